/*
 * Callback receiving an action identifier together with the View it came from.
 */
package app.widget;

import android.view.View;

public interface ViewActionListener {
    void onAction(int actionId, View v);
}
