package app.widget;

import android.content.Context;

// A vendor's device-id (OAID) service helper; the vendor service is not on this device, so it is not supported.
public class SamsungHelper extends RomHelper {
    public final Context context;

    public SamsungHelper(Context context) {
        this.context = context;
    }
}
