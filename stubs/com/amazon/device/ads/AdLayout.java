// Stand-in for the Amazon Mobile Ads SDK (ad service, not rebuilt): the banner, a placeholder
// that shows. Each load is answered on the main looper through the listener it holds by then.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdLayout extends TextView implements Ad {
	private DefaultAdListener listener = new DefaultAdListener();

	public AdLayout(Context context) {
		super(context);
		setText("Amazon banner");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFF9900);
		setMinHeight(100);
	}

	public void setListener(DefaultAdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (AdRegistration.noFill) {
					listener.onAdFailedToLoad(AdLayout.this, new AdError("NO_FILL", "No banner to show"));
				} else {
					listener.onAdLoaded(AdLayout.this, new AdProperties());
				}
			}
		});
		return true;
	}
}
