// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): properties of a loaded ad.
package com.amazon.device.ads;

public class AdProperties {
}
