/*
 * View contract that gives its host activity and a way to dismiss itself.
 */
package app.widget;

import android.app.Activity;

public interface BaseView {
    Activity getActivity();

    void dismiss();
}
