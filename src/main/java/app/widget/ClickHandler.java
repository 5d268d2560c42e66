/*
 * Click listener whose only action is to log an event; the owner passed to the constructor is not
 * kept.
 */
package app.widget;

import android.view.View;

public class ClickHandler extends SafeClickListener {
    public ClickHandler(ClickHost owner) {
    }

    @Override
    public void onSafeClick(final View view) {
        AppUtils.logEvent(StringHelper.decode(""));
    }
}
