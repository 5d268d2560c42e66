/*
 * Declares a final DownloadProgressListener that adds no members of its own beyond the interface.
 */
package app.widget;

public final class DefaultListener implements DownloadProgressListener {
}
