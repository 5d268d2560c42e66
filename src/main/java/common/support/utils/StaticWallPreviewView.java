/*
 * Lets the wallpaper presenter close the preview screen once the wallpaper has been set.
 */
package common.support.utils;

public interface StaticWallPreviewView {
    void closePreview();
}
