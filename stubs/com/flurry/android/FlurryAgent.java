// Stand-in for the Flurry Analytics SDK (analytics service, not rebuilt): keeps the names of the
// events logged, in order.
package com.flurry.android;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
	public static final List<String> loggedEvents = new ArrayList<String>();

	public static void logEvent(String eventId) {
		// Only recorded here; the real SDK sends the event to Flurry.
		loggedEvents.add(eventId);
	}
}
