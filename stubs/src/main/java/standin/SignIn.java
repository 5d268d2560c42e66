// Stand-in for the outside sign-in (account) provider: when the user asks, it signs in a local account.
package standin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public final class SignIn {
    public interface Callback {
        void onSignedIn(String userId);
    }

    static Callback pending;

    public static void request(Context context, Callback callback) {
        pending = callback;
        context.startActivity(new Intent(context, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void confirm(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("standin_sign_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.valueOf(10000000 + new Random().nextInt(89999999));
            prefs.edit().putString("user_id", userId).apply();
        }
        if (pending != null) {
            pending.onSignedIn(userId);
            pending = null;
        }
    }
}
