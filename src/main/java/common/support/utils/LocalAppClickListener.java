package common.support.utils;

import com.dl.zuimei.desk.icon.ui.act.SelectLocalAppAct;

import app.widget.AppClickListener;

// Hands the picked app back to the screen that asked, and closes the picker.
public class LocalAppClickListener extends AppClickListener {
    public LocalAppClickListener(SelectLocalAppAct activity) {
        super(activity);
    }
}
