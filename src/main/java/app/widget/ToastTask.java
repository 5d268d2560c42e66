package app.widget;

import com.blankj.utilcode.util.ToastUtils;

// Shows one app toast in the ToastStyle set when it was made (duration 1: long).
public class ToastTask implements Runnable {
    public final Object message;
    public final int duration;
    final int textSize = ToastStyle.textSize, gravity = ToastStyle.gravity, xOffset = ToastStyle.xOffset, yOffset = ToastStyle.yOffset;

    public ToastTask(Object message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.make().setGravity(gravity, xOffset, yOffset)
                .setTextSize(textSize).setDurationIsLong(duration == 1).show(String.valueOf(message));
    }
}
