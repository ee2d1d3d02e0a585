// Stand-in for the Facebook SDK (sign-in service, not rebuilt): app activation events, sent nowhere.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
	public static void activateApp(Context context) {
	}

	public static void deactivateApp(Context context) {
	}
}
