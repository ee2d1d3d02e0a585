// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the share dialog, started for
// result on the activity with the name, description and link it shares.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;

public class FacebookDialog {
	static final int DIALOG_REQUEST_CODE = 0xfacf;

	private final Activity activity;
	private final Intent intent;

	FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public PendingCall present() {
		activity.startActivityForResult(intent, DIALOG_REQUEST_CODE);
		return new PendingCall(DIALOG_REQUEST_CODE);
	}

	public static class PendingCall {
		private final int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent("com.facebook.platform.action.request.FEED_DIALOG");

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			intent.putExtra("name", name);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			intent.putExtra("description", description);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			intent.putExtra("link", link);
			return this;
		}

		/**
		 * Builds with no check that the dialog can be shown, whereas the Facebook SDK's build
		 * throws a FacebookException when no installed Facebook app can handle it.
		 */
		public FacebookDialog build() {
			return new FacebookDialog(activity, intent);
		}
	}
}
