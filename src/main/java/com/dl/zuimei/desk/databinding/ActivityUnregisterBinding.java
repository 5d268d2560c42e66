/*
 * Implements ViewBinding for the unregister screen; getRoot is the only member, and the class
 * keeps no view references.
 */
package com.dl.zuimei.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUnregisterBinding implements ViewBinding {
    @Override
    public @NonNull
    View getRoot() {
        return null;
    }
}
