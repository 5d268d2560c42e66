/*
 * On the selected tab, makes the title bold and shows the indicator; on the tab that was left,
 * both go back.
 */
package app.widget;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dl.zuimei.desk.R;
import com.google.android.material.tabs.TabLayout;

// Bold title and indicator on the selected tab of a tab page.
public class TitleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mark(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mark(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public static void mark(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs without a custom view are skipped. A tab that has one needs both ids in it, or
        // findViewById returns null.
        if (view == null) return;
        TextView title = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE, not GONE, keeps the indicator's space, so the tab does not change size.
        view.findViewById(R.id.voice_view_layout_voice_list_view_scroll).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
