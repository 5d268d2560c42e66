// Stand-in for the Kuaishou ad SDK: AdExposureFailedReason.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
}
