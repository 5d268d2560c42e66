/*
 * Reports the outcome and timing of a GDT ad SDK start to the adapter configuration. Both
 * callbacks pass notifyInitTime the start time given at construction and the current time, with 1
 * for success and 0 for failure.
 */
package app.widget;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public class GdtInitListener implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration configuration;
    public final long startTime;

    public GdtInitListener(GdtInitTask initTask, GdtAdapterConfiguration gdtAdapterConfiguration, long startTime) {
        this.configuration = gdtAdapterConfiguration;
        this.startTime = startTime;
    }

    @Override
    public void onStartSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        this.configuration.notifyInitTime(1, this.startTime, currentTimeMillis);
    }

    @Override
    public void onStartFailed(Exception exc) {
        long currentTimeMillis = System.currentTimeMillis();
        this.configuration.notifyInitTime(0, this.startTime, currentTimeMillis);
    }
}
