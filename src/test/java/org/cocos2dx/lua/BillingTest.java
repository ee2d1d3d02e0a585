/*
 * Each test sets what the store owns and pays for with IabHelper.setStore before launch(). It then
 * buys or restores the premium item through AppActivity.startPurchaseProduct and checks the alert
 * shown and whether the banners stay hidden. The ad record lives in the game's database, so
 * removal is checked again after a relaunch.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amazon.device.ads.AdLayout;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The remove-ads purchase, its restore, and billing that is not set up. */
public class BillingTest extends GameTestBase {
	private static final Set<String> NONE = Collections.<String>emptySet();
	private static final Set<String> PREMIUM = Collections.singleton("premium");

	@Test
	public void paidPurchaseRemovesTheAdsForGood() {
		// Billing is available, nothing is owned and premium is paid, so an OK result makes the
		// store own premium and report success.
		IabHelper.setStore(false, NONE, PREMIUM);
		launch();
		AppActivity.showAdWith(1);
		idle();
		finishPurchase();
		assertEquals("purchase product Success.", dialogMessage());
		assertBannersHidden();

		AppActivity.showAdWith(1);
		idle();
		assertBannersHidden();
		// The new activity opens the same database. SQLiteOpenHelper.onCreate runs only for a new
		// database file, so the deleted ad record is not inserted again.
		launch();
		AppActivity.showAdWith(1);
		idle();
		assertBannersHidden();
	}

	@Test
	public void unpaidPurchaseFailsAndKeepsTheAds() {
		// The store set up before each test pays for nothing, so handleActivityResult reports an
		// error and the ad record stays.
		launch();
		finishPurchase();
		assertEquals("purchase product error", dialogMessage());
		assertTrue(FlurryAgent.loggedEvents.contains("GP_NumSmarsh_purchase_remove_ad_failure"));
		AppActivity.showAdWith(1);
		idle();
		assertEquals(View.VISIBLE, onScreen(AdLayout.class).getVisibility());
	}

	@Test
	public void ownedItemIsRestoredWithoutAPurchase() {
		// Premium is already owned, so the inventory query is expected to restore it, and no
		// purchase flow may start.
		IabHelper.setStore(false, PREMIUM, NONE);
		launch();
		AppActivity.startPurchaseProduct();
		idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("Restore Success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		AppActivity.showAdWith(1);
		idle();
		assertBannersHidden();
	}

	@Test
	public void purchaseBeforeBillingIsSetUpAsksToLogIn() {
		// Setup answers with billing unavailable (response 3), so the purchase is expected to ask
		// for a login instead.
		IabHelper.setStore(true, NONE, NONE);
		launch();
		AppActivity.startPurchaseProduct();
		idle();
		assertEquals("plase login google play frist.", dialogMessage());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	/** Buys the item, and the store's answer comes back through the activity. */
	private void finishPurchase() {
		AppActivity.startPurchaseProduct();
		idle();
		IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
		// 10001 is the code AppActivity.onActivityResult offers to billing before anything else.
		assertEquals(10001, flow.requestCode);
		shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_OK, new Intent());
		// Drains work posted after the purchase answer, such as the alert dialog.
		idle();
	}

	private static CharSequence dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	private void assertBannersHidden() {
		assertEquals(View.INVISIBLE, onScreen(AdLayout.class).getVisibility());
		assertEquals(View.INVISIBLE, onScreen(AdView.class).getVisibility());
	}
}
