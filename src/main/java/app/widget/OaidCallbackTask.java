/*
 * A Runnable that, when run, hands a stored oaid string to the listener cast to
 * OaidUtils$ResultListener; the OaidClient argument is not kept.
 */
package app.widget;

import com.galbenex.utils.OaidUtils$ResultListener;

public class OaidCallbackTask implements Runnable {
    public final OaidListener callback;
    public final String oaid;

    public OaidCallbackTask(OaidClient oaidClient, OaidListener oaidListener, String oaid) {
        this.callback = oaidListener;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        ((OaidUtils$ResultListener) this.callback).onOaidResult(this.oaid);
    }
}
