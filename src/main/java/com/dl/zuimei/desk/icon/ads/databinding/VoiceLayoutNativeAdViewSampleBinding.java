/*
 * Implements the ViewBinding interface, and its getRoot returns null rather than an inflated view.
 */
package com.dl.zuimei.desk.icon.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceLayoutNativeAdViewSampleBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
