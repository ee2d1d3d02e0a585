package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.view.View;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Banner and interstitial ads from the two networks, as the game's scripts ask for them. */
public class AdsTest extends GameTestBase {

	@Test
	public void showsTheLoadedAmazonBannerAndHidesBoth() {
		launch();
		AppActivity.showAdWith(1);
		idle();
		assertEquals(View.VISIBLE, onScreen(AdLayout.class).getVisibility());
		assertEquals(View.INVISIBLE, onScreen(AdView.class).getVisibility());
		// once for the show, once more as the reloaded ad fills the visible banner
		assertEquals(2, logged("GP_NumSmarsh_Show_Amazon_Banner"));

		AppActivity.hideAdWith(1);
		idle();
		assertEquals(View.INVISIBLE, onScreen(AdLayout.class).getVisibility());
		assertEquals(View.INVISIBLE, onScreen(AdView.class).getVisibility());
	}

	@Test
	public void bannerFallsBackToAdmobWhenAmazonHasNoAd() {
		launch();
		AdRegistration.noFill = true;
		AppActivity.showAdWith(1); // Amazon's loaded banner shows; its reload fails
		idle();
		AppActivity.showAdWith(1);
		idle();
		// The second call finds Amazon without an ad, so the AdMob banner takes its place.
		assertEquals(View.INVISIBLE, onScreen(AdLayout.class).getVisibility());
		assertEquals(View.VISIBLE, onScreen(AdView.class).getVisibility());
		assertEquals(1, logged("GP_NumSmarsh_Show_Admob_Banner"));
	}

	@Test
	public void failedBannerLoadsRetryFiveTimesOnAmazonAndTenOnAdmob() {
		launch(); // loads that succeed set both failure counts back to zero
		AdRegistration.noFill = true;
		AdRequest.noFill = true;
		// This launch starts with both networks failing. failures() counts the warnings logged
		// under each network's tag during it.
		launch();
		assertEquals(5, failures("amazon banner"));
		assertEquals(10, failures("admob banner"));
	}

	@Test
	public void showsTheAdmobInterstitialAndReloadsIt() {
		launch();
		// Kind 2 is the interstitial. AdMob is tried first, and its reload after the first show
		// fills it for the second.
		AppActivity.showAdWith(2);
		idle();
		AppActivity.showAdWith(2);
		idle();
		assertEquals(2, logged("GP_NumSmarsh_Show_Admob_Interstitial"));
		assertEquals(0, logged("GP_NumSmarsh_Show_Amazon_Interstitial"));
	}

	@Test
	public void interstitialFallsBackToAmazonAndHideReloadsTheNetworkShownLast() {
		launch();
		AdRequest.noFill = true;
		AppActivity.showAdWith(2); // AdMob's loaded ad shows; its reload fails
		idle();
		AppActivity.showAdWith(2);
		idle();
		assertEquals(1, logged("GP_NumSmarsh_Show_Amazon_Interstitial"));

		AdRequest.noFill = false;
		AppActivity.hideAdWith(2); // reloads Amazon only, so AdMob still has no ad
		idle();
		AppActivity.showAdWith(2);
		idle();
		assertEquals(2, logged("GP_NumSmarsh_Show_Amazon_Interstitial"));
		assertEquals(1, logged("GP_NumSmarsh_Show_Admob_Interstitial"));
	}

	/**
	 * Counts every occurrence, so repeated shows of one ad add up.
	 */
	private static int logged(String event) {
		return Collections.frequency(FlurryAgent.loggedEvents, event);
	}

	/**
	 * Only WARN entries count; other levels under the same tag are ignored.
	 */
	private static int failures(String tag) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == Log.WARN) {
				count++;
			}
		}
		return count;
	}
}
