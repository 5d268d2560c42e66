package app.widget;

import java.util.Collections;
import java.util.Map;

// Default upload options: no extra request headers.
public final class CosDefaults {
    public static final Map<String, String> DEFAULT_OPTIONS = Collections.emptyMap();
}
