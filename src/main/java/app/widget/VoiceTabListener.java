/*
 * Restyles a TabLayout tab's custom view whenever the selection changes. A selected tab gets a
 * bold title, the selected color and a visible indicator. An unselected tab gets a regular title,
 * the other color and an invisible indicator that still keeps its layout space. Tabs without a
 * custom view are left unchanged, and reselecting a tab does nothing. Both colors come from
 * StringHelper strings parsed by Color.parseColor, which throws IllegalArgumentException for text
 * it cannot parse.
 */
package app.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dl.zuimei.desk.R;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

public final class VoiceTabListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // A null tab is ignored on selection, whereas onTabUnselected requires a non-null tab
        // through checkNotNull.
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView != null) {
            Preconditions.checkNotNull(customView, StringHelper.getString(""));
            TextView tvTitle = customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View ivIndicator = customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            Preconditions.checkNotNull(tvTitle, StringHelper.getString(""));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.parseColor(StringHelper.getString("")));
            Preconditions.checkNotNull(ivIndicator, StringHelper.getString(""));
            ivIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        Preconditions.checkNotNull(tab);
        View customView = tab.getCustomView();
        if (customView != null) {
            Preconditions.checkNotNull(customView, StringHelper.getString(""));
            TextView tvTitle = customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View ivIndicator = customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            tvTitle.setTextColor(Color.parseColor(StringHelper.getString("")));
            Preconditions.checkNotNull(ivIndicator, StringHelper.getString(""));
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size does not
            // change between states.
            ivIndicator.setVisibility(View.INVISIBLE);
            Preconditions.checkNotNull(tvTitle, StringHelper.getString(""));
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) { }
}
