/*
 * A ProgressBar forced to the platform's horizontal style and set to indeterminate, so it animates
 * without any progress values.
 */
package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// Thin loading bar under a preview video.
public class VideoLoadingProgressbar extends ProgressBar {
    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
