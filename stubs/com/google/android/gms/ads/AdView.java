// Stand-in for Google Mobile Ads (AdMob; ad service, not rebuilt): the banner, a placeholder that
// shows. Each load is answered on the main looper through the listener it holds by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
		setText("AdMob banner");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF2E7D32);
		setMinHeight(100);
	}

	/**
	 * The ID is ignored here, while AdMob throws on loadAd without it.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (AdRequest.noFill) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				} else {
					listener.onAdLoaded();
				}
			}
		});
	}
}
