// Stand-in for the Tapjoy SDK (ad service, not rebuilt): the connect fails when the app ID or the
// secret key is empty, and succeeds otherwise.
package com.tapjoy;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

public final class TapjoyConnect {
	public static void requestTapjoyConnect(Context context, String appID, String secretKey,
			Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		// Answers at once on the calling thread; the real SDK answers after a network call.
		if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(secretKey)) {
			notifier.connectFail();
		} else {
			notifier.connectSuccess();
		}
	}
}
