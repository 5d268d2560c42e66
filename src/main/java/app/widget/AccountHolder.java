/*
 * Current session's user id, or empty text when no user is signed in.
 */
package app.widget;

import com.sdk.globals.payment.bean.UserInfo;

public final class AccountHolder {
    public static String getAccount() {
        UserInfo user = UserSession.current();
        return user == null ? "" : user.getUserId();
    }
}
