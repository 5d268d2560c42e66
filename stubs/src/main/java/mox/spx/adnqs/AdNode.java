// Stand-in for the obfuscated ad library package mox.spx.adnqs: AdNode, a loaded ad entry with its source (b) and kind flags.
package mox.spx.adnqs;

public class AdNode {
    /** Flag bit of a native (view) ad node, and of a full-screen (reward/interstitial) ad node. */
    public static final int NATIVE = 0x10000000, FULL_SCREEN = 0x20000000;
    public Source b;
    public int flags;

    public int a() {
        return flags;
    }

    public int getFlags() {
        return flags;
    }

    /** The ad source an ad node came from. */
    public static class Source {
        public final String mName;

        public Source(String name) {
            mName = name;
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
