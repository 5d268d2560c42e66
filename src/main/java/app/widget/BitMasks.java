package app.widget;

/**
 * masks[n] keeps the lowest n bits.
 */
public final class BitMasks {
    public static final int[] masks = new int[32];

    static {
        for (int i = 0; i < 32; i++) masks[i] = (1 << i) - 1;
    }
}
