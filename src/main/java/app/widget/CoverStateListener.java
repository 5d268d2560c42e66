/*
 * Called when the wall video starts playing: it hides the current item's cover and its spinner.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.StaticWallAdapter;

// Hides the cover and the spinner once the video plays.
public class CoverStateListener {
    public final StaticWallAdapter adapter;

    public CoverStateListener(StaticWallAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPlaying() {
        // Does nothing when no item is current.
        if (adapter.currentHolder == null) return;
        // GONE removes the cover from layout, while INVISIBLE keeps the spinner's space.
        adapter.currentHolder.coverView.setVisibility(View.GONE);
        adapter.currentHolder.progressBar.setVisibility(View.INVISIBLE);
    }
}
