// Stand-in for Google Play services (sign-in service, not rebuilt): the Google+ client, built but
// never connected.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient {
	public static class Builder {
		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener listener) {
		}

		public Builder setActions(String... actions) {
			return this;
		}

		/**
		 * The callbacks are dropped here, so none is ever called.
		 */
		public PlusClient build() {
			return new PlusClient();
		}
	}
}
