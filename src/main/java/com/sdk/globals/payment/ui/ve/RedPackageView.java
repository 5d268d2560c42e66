/*
 * Red-packet view with a countdown label at its bottom. A tap acquires a coupon through
 * CouponManager and shows RedPackageSuccessDialog, but only while the view is available,
 * CouponManager reports no coupon available and the context is an Activity. shouldShow requires
 * that RedPackageHelper opens the config, the coupon is unused and the user is not VIP.
 */
package com.sdk.globals.payment.ui.ve;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.RedPackageConfig;

import app.widget.RedPackageSuccessDialog;
import app.widget.Tracker;
import app.widget.core.CouponManager;

public class RedPackageView extends FrameLayout {
    public static final String TAG = "RedPackageView";
    public final TextView countDownText;
    public boolean isCountingDown;
    public boolean available = true;

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countDownText = new TextView(context);
        addView(countDownText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(v -> {
            if (available && !CouponManager.instance.isAvailable() && getContext() instanceof Activity) {
                CouponManager.instance.acquire();
                RedPackageSuccessDialog.show((Activity) getContext(), TAG);
            }
        });
    }

    public boolean shouldShow(RedPackageConfig config) {
        return RedPackageConfig.RedPackageHelper.open(config) && !CouponManager.instance.isUsed() && !Tracker.isVip();
    }

    public void setAvailable(boolean available) {
        this.available = available;
        // An unavailable view is drawn half transparent, and the click listener ignores its taps.
        setAlpha(available ? 1f : 0.5f);
    }
}
