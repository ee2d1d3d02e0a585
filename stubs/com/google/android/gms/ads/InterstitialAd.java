// Stand-in for Google Mobile Ads (AdMob; ad service, not rebuilt): the interstitial. Each load is
// answered on the main looper; a shown ad is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = !AdRequest.noFill;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Displays nothing here, unlike AdMob, which opens the ad.
	 */
	public void show() {
		loaded = false;
	}
}
