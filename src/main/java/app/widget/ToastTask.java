package app.widget;

import com.blankj.utilcode.util.ToastUtils;

// Shows one app toast in the current ToastStyle (duration 1: long).
public class ToastTask implements Runnable {
    public final Object message;
    public final int duration;

    public ToastTask(Object message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.make().setGravity(ToastStyle.gravity, ToastStyle.xOffset, ToastStyle.yOffset)
                .setTextSize(ToastStyle.textSize).setDurationIsLong(duration == 1).show(String.valueOf(message));
    }
}
