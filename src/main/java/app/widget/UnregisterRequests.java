/*
 * Sends the account-deletion request with the signed-in user's id and the device id. When no user
 * is signed in, user_id is null.
 */
package app.widget;

import java.util.HashMap;
import java.util.Map;

public final class UnregisterRequests {
    public static void submit(RequestCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.currentUser());
        params.put("device_id", AccountInfo.SingletonHolder.instance.getDeviceId());
        HttpClient.instance.request(StringDecoder.decode(""), params, callback, null);
    }
}
