/*
 * Fetches update info into an UpdateInfoBean. silent is stored on the callback before the request
 * starts, so the callback reads the right value.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.UpdateInfoBean;

public final class UpdateChecker {
    public static void check(String url, UpdateCallback callback, boolean silent) {
        callback.silent = silent;
        HttpClient.instance.request(url, null, callback, UpdateInfoBean.class);
    }
}
