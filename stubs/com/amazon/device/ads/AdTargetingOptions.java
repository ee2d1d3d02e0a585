// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): options of a banner request.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
