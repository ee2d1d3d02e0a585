// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): app registration, and the
// switch by which a test makes Amazon's loads fail.
package com.amazon.device.ads;

public final class AdRegistration {
	/** Loads succeed unless a test sets this: then every Amazon load fails with no fill. */
	public static boolean noFill = false;

	/**
	 * Ignores the key, which the SDK registers for its ad requests.
	 */
	public static void setAppKey(String appKey) {
	}
}
