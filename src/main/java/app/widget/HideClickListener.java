/*
 * Hides the given SetStaticWallView with GONE, so it also stops taking layout space, whichever
 * view was clicked.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.ui.dialog.SetStaticWallView;

public class HideClickListener implements View.OnClickListener {
    public final SetStaticWallView view;
    public HideClickListener(SetStaticWallView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
    }
}
