// Stand-in for the GroMore mediation SDK: GdtAdapterConfiguration.
package com.bytedance.msdk.adapter.gdt;

public class GdtAdapterConfiguration {
    public int initResult = -1;

    public void notifyInitTime(int result, long start, long end) {
        initResult = result;
    }
}
