/*
 * Keeps SaleErrorTask's display: the tenths digit of the remaining time in one view.
 */
package app.widget.core;

import android.widget.TextView;

public class ReBackErrorTask extends SaleErrorTask {
    public ReBackErrorTask(int id, long millisInFuture, int interval, TextView textView) {
        super(id, millisInFuture, interval, textView);
    }
}
