/*
 * Each test calls launch() and then drives AppActivity only through its static methods. It checks
 * views on screen, intents started for result, recorded Flurry events and printed output. Results
 * are fed back with receiveResult, so they take the same route through
 * AppActivity.onActivityResult as a real answer would.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amazon.device.ads.AdLayout;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusShare;
import com.telvazo.numsmash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Start, sharing, the like area, Tapjoy, activity results and exit, through AppActivity. */
public class AppActivityTest extends GameTestBase {
	/**
	 * Text the tests expect on standard output once a result reaches the Google and Facebook
	 * fragment. Whether it appears shows where onActivityResult routed a request code.
	 */
	private static final String FRAGMENT_RESULT = "onActivity--------ResultonActivityResult--------";

	@Test
	public void startsWithAdsAndLikeAreaHiddenAndBillingSetUp() {
		launch();
		assertEquals(View.INVISIBLE, onScreen(AdLayout.class).getVisibility());
		assertEquals(View.INVISIBLE, onScreen(AdView.class).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.like_add_view).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.login_button).getVisibility());
		assertTrue(printed().contains("pHelperHandle Setup successful."));
	}

	@Test
	public void connectsTapjoyAtStart() {
		launch();
		assertTrue(printed().contains("TapjoyConnect------connectSuccess"));
	}

	@Test
	public void sharesToGoogleFromTheFragment() {
		launch();
		AppActivity.shareInfomationToGoogle();
		idle();
		IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_SEND, share.intent.getAction());
		assertEquals("text/plain", share.intent.getType());
		assertTrue(share.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Num Smash is"));
		assertEquals(Uri.parse("http://share.example/game"), share.intent.getParcelableExtra(PlusShare.EXTRA_CONTENT_URL));
		// request code 0, started from the fragment
		assertEquals(0, share.requestCode & 0xffff);
		assertNotEquals(0, share.requestCode >> 16);
		assertTrue(FlurryAgent.loggedEvents.contains("GP_NumSmarsh_user_clicked_share_to_google+"));

		// FragmentActivity unpacks the high bits and hands code 0 to the fragment through super,
		// so the marker appears without AppActivity's own forwarding.
		shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
		assertTrue(printed().contains(FRAGMENT_RESULT));
	}

	@Test
	public void sharesToFacebookAndHandsItsResultToTheFragment() {
		launch();
		AppActivity.shareInfomationToFacebook();
		idle();
		IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("Num Smash", share.intent.getStringExtra("name"));
		assertTrue(share.intent.getStringExtra("description").startsWith("Num Smash is"));
		assertEquals("http://share.example/game", share.intent.getStringExtra("link"));
		assertTrue(FlurryAgent.loggedEvents.contains("GP_NumSmarsh_user_clicked_share_to_facebook"));

		// The dialog is started on the activity with 0xfacf, whose high 16 bits are zero, so only
		// AppActivity's explicit forwarding brings this result to the fragment.
		shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
		assertTrue(printed().contains(FRAGMENT_RESULT));
	}

	@Test
	public void showsAndHidesTheLikeArea() {
		launch();
		View likeArea = activity.findViewById(R.id.like_add_view);
		// No idle() is needed here, because the test runs on the main thread, where runOnUiThread
		// runs the action at once. Codes 2 and 3 are expected to show the like area; 1 hides it
		// and the login button.
		AppActivity.showAddBtnViewWith(2);
		assertEquals(View.VISIBLE, likeArea.getVisibility());
		assertEquals("https://market.android.com/details?id=com.telvazo.numsmash",
				activity.findViewById(R.id.plus_one_button).getTag());
		AppActivity.showAddBtnViewWith(1);
		assertEquals(View.INVISIBLE, likeArea.getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.login_button).getVisibility());
		AppActivity.showAddBtnViewWith(3);
		assertEquals(View.VISIBLE, likeArea.getVisibility());
	}

	@Test
	public void keepsBillingResultsFromTheFragmentAndReleasesBillingOnExit() {
		launch();
		// 10001 >> 16 is 0, so the fragment would also receive this code unless billing claims it
		// first. Code 5 is not billing's and reaches the fragment.
		activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
		assertFalse(printed().contains(FRAGMENT_RESULT));
		activity.onActivityResult(5, Activity.RESULT_CANCELED, null);
		assertTrue(printed().contains(FRAGMENT_RESULT));

		// destroy() runs onDestroy, which releases billing before closing the database; the test
		// expects the helper field cleared.
		controller.pause().stop().destroy();
		assertNull(activity.gameBilling.pHelperHandle);
	}
}
