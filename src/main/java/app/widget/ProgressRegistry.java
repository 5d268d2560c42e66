package app.widget;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProgressRegistry {

    public interface ProgressCallback {
        void onProgress(float progress);
    }

    public boolean started = false;

    public final Set<ProgressCallback> listeners = new ArraySet<>();
    public final Map<String, ValueTracker> handlers = new HashMap<>();

}
