// Stand-in for Google Mobile Ads (AdMob; ad service, not rebuilt): an ad request, and the switch
// by which a test makes AdMob's loads fail.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;
	/** Loads succeed unless a test sets this: then every AdMob load fails with no fill. */
	public static boolean noFill = false;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
