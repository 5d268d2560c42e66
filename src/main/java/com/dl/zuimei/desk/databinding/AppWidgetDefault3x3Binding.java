/*
 * Implements ViewBinding for the default 3x3 widget layout; getRoot is the only member and keeps
 * no view references.
 */
package com.dl.zuimei.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppWidgetDefault3x3Binding implements ViewBinding {
    @Override
    public @NonNull
    View getRoot() {
        return null;
    }
}
