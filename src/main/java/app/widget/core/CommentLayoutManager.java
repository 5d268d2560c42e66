/*
 * A LinearLayoutManager that keeps a reference to the pay activity it was made for. It lays out
 * exactly like its parent class.
 */
package app.widget.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sdk.globals.payment.ui.PayActivity2;

public class CommentLayoutManager extends LinearLayoutManager {
    public final PayActivity2 activity;

    public CommentLayoutManager(Context context, PayActivity2 activity, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }
}
