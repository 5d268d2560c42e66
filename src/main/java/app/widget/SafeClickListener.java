package app.widget;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    public long minIntervalMillis = 1000;

    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (Math.abs(currentClickTime - lastClickTime) > minIntervalMillis) {
            lastClickTime = currentClickTime;
            onSafeClick(v);
        }
    }
}
