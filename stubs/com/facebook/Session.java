// Stand-in for the Facebook SDK (sign-in service, not rebuilt): no one is ever logged in, so there
// is no active session.
package com.facebook;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static Session getActiveSession() {
		return null;
	}
}
