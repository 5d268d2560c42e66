/*
 * A PagerSnapHelper makes pages snap into place. The snapped page is reported to the adapter when
 * scrolling stops and at layout. playing remembers the reported position so the same page is not
 * reported twice.
 */
package com.dl.zuimei.desk.icon.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

// Vertical one-page-at-a-time list; tells its VideoPlayAdapter which page to play.
public class VideoPlayRecyclerView extends RecyclerView {
    final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Stays -1 until the first page is reported; onLayout keeps trying while it is still -1.
     */
    int playing = -1;

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) playCurrent();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (playing == -1) playCurrent();
    }

    void playCurrent() {
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view == null || !(getAdapter() instanceof VideoPlayAdapter)) return;
        int position = getChildAdapterPosition(view);
        // Returning on the current position avoids restarting playback when a scroll settles on
        // the same page.
        if (position == NO_POSITION || position == playing) return;
        playing = position;
        ((VideoPlayAdapter<?>) getAdapter()).playVideo(position, view);
    }
}
