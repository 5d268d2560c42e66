// Stand-in for the GroMore mediation SDK: the GDT adapter's MediationAdSlotValueSet.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationAdSlotValueSet {
    public String slotId;
}
