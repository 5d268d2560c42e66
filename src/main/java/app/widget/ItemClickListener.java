/*
 * Click callback that passes the clicked item's ad info, creative and track config together.
 */
package app.widget;

public interface ItemClickListener {

    void onItemClick(AdInfo adInfo, AdCreative creative, TrackConfig extra);
}
