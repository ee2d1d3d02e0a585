/*
 * Base class for the Robolectric tests. Before each test it resets the static switches and records
 * of the ad, billing and Flurry classes, since static fields keep values between tests. It also
 * diverts standard output into a buffer that printed() reads. launch() builds a resumed
 * AppActivity and then drains the main looper so posted load and setup answers have run.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches AppActivity with the stand-ins answering as they do by default, and keeps what it prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	@Before
	public void resetStandIns() {
		AdRegistration.noFill = false;
		AdRequest.noFill = false;
		IabHelper.setStore(false, Collections.<String>emptySet(), Collections.<String>emptySet());
		FlurryAgent.loggedEvents.clear();
		stdout = System.out;
		// Autoflush makes each println reach the buffer at once; restoreStdout puts the real
		// stream back after each test.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restoreStdout() {
		System.setOut(stdout);
	}

	protected AppActivity launch() {
		// setup() runs create, start, postCreate, resume and visible. A second launch() in one
		// test replaces controller and activity with the new instance.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	protected static void idle() {
		// Runs every task now due on the main looper, including ad loads and billing answers
		// posted through Handlers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected String printed() {
		return printed.toString();
	}

	/** The first view of the given type on the activity's screen. */
	protected <T extends View> T onScreen(Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	/**
	 * Searches depth-first in pre-order and returns the first match, or null if none. A missing
	 * view therefore surfaces as a NullPointerException in the caller.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
