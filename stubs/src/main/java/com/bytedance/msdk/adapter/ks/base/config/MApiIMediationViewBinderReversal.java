// Stand-in for the GroMore mediation SDK: MApiIMediationViewBinderReversal (reads view ids from the host's value set).
package com.bytedance.msdk.adapter.ks.base.config;

import android.util.SparseArray;
import java.util.Map;
import java.util.function.Function;

public class MApiIMediationViewBinderReversal {
    private final SparseArray<Object> values = new SparseArray<>();

    public MApiIMediationViewBinderReversal(Function<SparseArray<Object>, Object> function) {
        Object o = function.apply(values);
        if (o instanceof SparseArray) {
            SparseArray<?> s = (SparseArray<?>) o;
            for (int i = 0; i < s.size(); i++) values.put(s.keyAt(i), s.valueAt(i));
        }
    }

    private int id(int key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public int getLayoutId() { return id(1); }
    public int getTitleId() { return id(2); }
    public int getDecriptionTextId() { return id(3); }
    public int getCallToActionId() { return id(4); }
    public int getIconImageId() { return id(5); }
    public int getMainImageId() { return id(6); }
    public int getMediaViewId() { return id(7); }
    public int getSourceId() { return id(8); }
    public int getGroupImage1Id() { return id(9); }
    public int getGroupImage2Id() { return id(10); }
    public int getGroupImage3Id() { return id(11); }
    public int getLogoLayoutId() { return id(12); }
    public int getShakeViewContainerId() { return id(13); }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getExtras() {
        Object v = values.get(14);
        return v instanceof Map ? (Map<String, Object>) v : new java.util.HashMap<>();
    }
}
