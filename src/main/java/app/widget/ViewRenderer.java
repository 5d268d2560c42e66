package app.widget;

import android.view.ViewGroup;

/**
 * Puts a loaded ad's view into a container.
 */
public interface ViewRenderer {
    void render(ViewGroup container);
}
