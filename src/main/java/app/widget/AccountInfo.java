/*
 * One instance through SingletonHolder; getDeviceId reads ANDROID_ID from the secure settings on
 * each call, using the app context's content resolver.
 */
package app.widget;

import android.provider.Settings;

public class AccountInfo {
    public static class SingletonHolder {
        public static final AccountInfo instance = new AccountInfo();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppContext.Holder.instance.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
