/*
 * Maps each URL to a file in dir through FileFetcher. getProxyUrl returns that file's path when it
 * exists. Otherwise it saves the URL on a new thread and returns the URL itself for streaming.
 * When the save yields a path, the listener registered for that exact URL is told on that
 * background thread.
 */
package app.widget;

import java.io.File;
import java.util.HashMap;

// Plays a video from its cached file when there is one; else streams it and caches it behind.
public class VideoProxy {
    public interface CacheListener {
        void onCacheAvailable(File file, String url);
    }

    public final File dir;
    public final HashMap<String, CacheListener> listeners = new HashMap<>();

    public VideoProxy(File dir) {
        this.dir = dir;
    }

    File fileOf(String url) {
        return FileFetcher.fileFor(url, dir);
    }

    public boolean isCached(String url) {
        return fileOf(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        // Only one listener is kept per URL, so registering again for the same URL replaces the
        // earlier one.
        listeners.put(url, listener);
    }

    public String getProxyUrl(String url) {
        if (isCached(url)) return fileOf(url).getAbsolutePath();
        new Thread(() -> {
            String path = FileFetcher.save(url, dir);
            CacheListener listener = listeners.get(url);
            if (path != null && listener != null) listener.onCacheAvailable(new File(path), url);
        }).start();
        return url;
    }
}
