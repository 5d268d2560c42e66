/*
 * A LinearLayoutManager tied to the pay activity that never scrolls vertically. Returning false
 * blocks vertical scrolling whatever orientation is passed in.
 */
package app.widget.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sdk.globals.payment.ui.PayActivity2;

public class FunctionLayoutManager extends LinearLayoutManager {
    public final PayActivity2 activity;

    public FunctionLayoutManager(Context context, PayActivity2 activity, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
