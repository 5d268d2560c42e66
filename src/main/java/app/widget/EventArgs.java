package app.widget;

import android.util.SparseArray;

/**
 * The event a mediation adapter passes to its host: the event code and the result class under their keys.
 */
public final class EventArgs {
    public static void fill(int code, SparseArray<Object> data, int codeKey, int classKey, Object resultClass) {
        data.put(codeKey, code);
        data.put(classKey, resultClass);
    }
}
