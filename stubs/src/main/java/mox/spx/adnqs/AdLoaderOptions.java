// Stand-in for the obfuscated ad library package mox.spx.adnqs: AdLoaderOptions.
package mox.spx.adnqs;

public class AdLoaderOptions {
    public int adType;

    public static class Builder {
        public int adType;

        public AdLoaderOptions build() {
            AdLoaderOptions o = new AdLoaderOptions();
            o.adType = adType;
            return o;
        }
    }
}
