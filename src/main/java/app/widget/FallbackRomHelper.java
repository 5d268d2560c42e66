package app.widget;

import android.content.Context;

// A vendor's device-id (OAID) service helper; the vendor service is not on this device, so it is not supported.
public class FallbackRomHelper extends RomHelper {
    public final Context context;

    public FallbackRomHelper(Context context) {
        this.context = context;
    }
}
