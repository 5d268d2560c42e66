package lib.common.util;

import app.widget.BitMasks;

/**
 * masks[n] keeps the lowest n bits.
 */
public final class MaskTable {
    public static final int[] masks = BitMasks.masks;
}
