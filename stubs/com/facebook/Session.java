// Stand-in for the Facebook SDK (sign-in service, not rebuilt): no one is ever logged in.
package com.facebook;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
