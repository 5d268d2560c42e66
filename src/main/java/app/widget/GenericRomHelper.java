package app.widget;

import android.content.Context;

// A vendor's device-id (OAID) service helper; the vendor service is not on this device, so it is not supported.
public class GenericRomHelper extends RomHelper {
    public final Context context;

    public GenericRomHelper(Context context) {
        this.context = context;
    }
}
