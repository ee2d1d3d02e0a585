// Stand-in for the Tapjoy SDK (ad service, not rebuilt): hears how the connect ended.
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
