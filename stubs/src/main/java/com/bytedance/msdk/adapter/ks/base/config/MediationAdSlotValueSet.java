// Stand-in for the GroMore mediation SDK: the Kuaishou adapter's MediationAdSlotValueSet.
package com.bytedance.msdk.adapter.ks.base.config;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlotValueSet {
    private final Map<String, Object> extra = new HashMap<>();

    public Map<String, Object> getExtraObject() {
        return extra;
    }
}
