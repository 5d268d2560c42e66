/*
 * Acts only on the keyboard's search action, hiding the soft keyboard for the edited view and
 * consuming the event.
 */
package common.support.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

// The search key of the keyboard: hides the keyboard (the text watcher has already filtered).
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectLocalAppAct activity;

    public SearchEditorActionListener(SelectLocalAppAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // getSystemService can return null, in which case the hide is skipped. The action counts
        // as handled either way.
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }
}
