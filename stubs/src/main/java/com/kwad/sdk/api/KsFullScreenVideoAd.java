// Stand-in for the Kuaishou ad SDK: KsFullScreenVideoAd.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd {
}
