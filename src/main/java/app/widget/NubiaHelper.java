package app.widget;

import android.content.Context;

// A vendor's device-id (OAID) service helper; the vendor service is not on this device, so it is not supported.
public class NubiaHelper extends RomHelper {
    public final Context context;

    public NubiaHelper(Context context) {
        this.context = context;
    }
}
