// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): the interstitial. Each load
// is answered on the main looper; a shown ad is no longer ready.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private DefaultAdListener listener = new DefaultAdListener();
	private boolean ready = false;

	public InterstitialAd(Context context) {
	}

	public void setListener(DefaultAdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = !AdRegistration.noFill;
				if (ready) {
					listener.onAdLoaded(InterstitialAd.this, new AdProperties());
				} else {
					listener.onAdFailedToLoad(InterstitialAd.this, new AdError("NO_FILL", "No interstitial to show"));
				}
			}
		});
		return true;
	}

	/**
	 * Displays nothing and only reports and clears readiness, unlike the SDK, which opens the ad.
	 */
	public boolean showAd() {
		boolean shown = ready;
		ready = false;
		return shown;
	}
}
