package app.widget;

import app.widget.core.CouponManager;

// When the last red packet was drawn, and whether its coupon still waits to be used.
public class RedPackageRecorder {
    public static final RedPackageRecorder instance = new RedPackageRecorder();

    public long getRecordTime() {
        return CouponManager.instance.getAcquireTime();
    }

    public boolean isPending() {
        return CouponManager.instance.isAvailable() && !CouponManager.instance.isUsed();
    }
}
