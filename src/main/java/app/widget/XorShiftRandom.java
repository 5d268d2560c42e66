/*
 * Pseudo-random integer generator of the xorwow kind: a five-word xorshift state plus a counter
 * that grows by a fixed step. The generator is seeded from two ints and discards 64 outputs before
 * use.
 */
package app.widget;

public final class XorShiftRandom extends BaseRandom {
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    public int counter;

    public XorShiftRandom(int x, int y) {
        this.state0 = x;
        this.state1 = y;
        this.state2 = 0;
        this.state3 = 0;
        this.state4 = ~x;
        // The counter starts from a mix of both seeds rather than from zero.
        this.counter = (x << 10) ^ (y >>> 4);
        boolean nonZero = true;
        if ((x | y | 0 | 0 | ~x) == 0) {
            nonZero = false;
        }
        if (!nonZero) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        int i = 0;
        // Discarding the first 64 outputs spreads the seed bits across all five state words.
        for(; i < 64; ++i) {
            this.next();
        }
    }

    @Override
    public int next() {
        int t = this.state0;
        t ^= t >>> 2;
        this.state0 = this.state1;
        this.state1 = this.state2;
        this.state2 = this.state3;
        int v = this.state4;
        this.state3 = v;
        // The new fifth word combines the shifted oldest word with the previous fifth word. The
        // returned value adds a counter step of 362437, which wraps around on int overflow.
        int newV = t ^ t << 1 ^ v ^ v << 4;
        this.state4 = newV;
        return newV + (this.counter += 362437);
        
    }

    @Override
    public int nextBits(int x) {
        // Returns the top x bits of next(). (-x >> 31) is all ones for x from 1 to 32 and zero for
        // x = 0, so nextBits(0) gives 0 even though a Java shift by 32 shifts by nothing. Example:
        // x = 8 yields next() >>> 24, a value from 0 to 255.
        return (-x >> 31) & this.next() >>> (32 - x);
    }
}
