/*
 * The screen side of feedback: it shows a sampled picture for a slot index from a file path.
 */
package app.widget.common;

public interface FeedBackView {
    void showSampledPicImage(int index, String filePath);
}
