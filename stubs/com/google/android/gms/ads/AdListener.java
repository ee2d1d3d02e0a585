// Stand-in for Google Mobile Ads (AdMob; ad service, not rebuilt): hears how a banner load ended.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}
}
