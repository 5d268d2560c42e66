package app.widget;

import android.util.SparseArray;

/**
 * The result a mediation adapter passes to its host: the result code and class under their keys.
 */
public final class SparseArrayUtils {
    public static void putResult(int code, SparseArray<Object> data, int codeKey, int classKey, Object resultClass) {
        data.put(codeKey, code);
        data.put(classKey, resultClass);
    }
}
