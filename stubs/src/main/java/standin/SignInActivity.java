// Stand-in for the outside sign-in screen: one button that signs in the local account.
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setId(android.R.id.button1);
        button.setText("Sign in (local account)");
        button.setOnClickListener(v -> {
            SignIn.confirm(this);
            finish();
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
    }
}
