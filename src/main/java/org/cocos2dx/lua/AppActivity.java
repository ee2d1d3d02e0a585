package org.cocos2dx.lua;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The game's activity. The Lua scripts reach Java only through its static methods, each of which
 * hands the call on to the objects this activity created, on the UI thread.
 */
public class AppActivity extends FragmentActivity {

	/**
	 * Set only in onCreate. Every static entry point dereferences it, so a call before the first
	 * onCreate throws NullPointerException.
	 */
	private static AppActivity sActivity = null;

	final ShowAdFactory adFactory = new ShowAdFactory();
	final GameInAppBilling gameBilling = new GameInAppBilling();
	final TapjoyCtrl tapjoyCtrl = new TapjoyCtrl();
	final GoogleFacebookCtrl googleFacebookCtrl = new GoogleFacebookCtrl();

	//ads stay on while this record is in the game's own database
	private static final String ASSION_TABLE = "assion";
	private static final String ASSION_AD = "ad";
	private SQLiteDatabase assionDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sActivity = this;

		// The table and its one ad record are written only when the database file is first
		// created. Deleting the record therefore turns ads off for every later launch. At version
		// 1, onUpgrade never runs.
		assionDb = new SQLiteOpenHelper(this, "numsmash.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + ASSION_TABLE + " (name TEXT PRIMARY KEY)");
				db.execSQL("INSERT INTO " + ASSION_TABLE + " (name) VALUES (?)", new Object[] { ASSION_AD });
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();

		adFactory.initFactory(this);
		gameBilling.initGameBilling(this);
		tapjoyCtrl.initTapjoy(this);
		// commit only schedules the add; the fragment is attached when the main looper next runs.
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, googleFacebookCtrl).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing sees each result first, and a result it claims goes neither to super nor to the
		// fragment.
		if (gameBilling.onActivityResult(requestCode, resultCode, data)) {
			return;
		}
		// The fragment's own requests reach it through super; those started on the activity
		// (the Facebook share dialog) are handed to it here.
		super.onActivityResult(requestCode, resultCode, data);
		// FragmentActivity puts the fragment's index plus one in the upper 16 bits of a fragment's
		// request and routes those itself. Codes with zero upper bits, like the Facebook dialog's,
		// would otherwise never reach the fragment.
		if ((requestCode >> 16) == 0) {
			googleFacebookCtrl.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		gameBilling.onReleaseHandle();
		assionDb.close();
		super.onDestroy();
	}

	//remove ads after the purchase or its restore
	public void removeAssionFromSqlite() {
		// Deleting an absent row does nothing, so a repeated restore is harmless. The shown banner
		// is hidden here because later show calls are refused.
		assionDb.delete(ASSION_TABLE, "name = ?", new String[] { ASSION_AD });
		adFactory.hideAdWith(1);
	}

	private boolean showsAds() {
		// name is the primary key, so the count is 0 or 1.
		return DatabaseUtils.queryNumEntries(assionDb, ASSION_TABLE, "name = ?", new String[] { ASSION_AD }) > 0;
	}

	// Called by the Lua scripts.
	public static void showAdWith(final int kind) {
		// The record is read when the action runs, not when Lua calls.
		sActivity.runOnUiThread(() -> {
			if (sActivity.showsAds()) {
				sActivity.adFactory.showAdWith(kind);
			}
		});
	}

	public static void hideAdWith(final int kind) {
		sActivity.runOnUiThread(() -> sActivity.adFactory.hideAdWith(kind));
	}

	public static void startPurchaseProduct() {
		sActivity.runOnUiThread(() -> sActivity.gameBilling.startPurchaseProduct());
	}

	public static void shareInfomationToFacebook() {
		sActivity.runOnUiThread(() -> sActivity.googleFacebookCtrl.shareInfomationToFacebook());
	}

	public static void shareInfomationToGoogle() {
		sActivity.runOnUiThread(() -> sActivity.googleFacebookCtrl.shareInfomationToGoogle());
	}

	public static void showAddBtnViewWith(final int code) {
		sActivity.runOnUiThread(() -> sActivity.googleFacebookCtrl.showAddBtnViewWith(code));
	}
}
