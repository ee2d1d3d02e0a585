// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): an ad that a listener hears of.
package com.amazon.device.ads;

public interface Ad {
}
