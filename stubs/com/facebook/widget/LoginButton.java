// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the Log in button, a placeholder
// that shows.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.model.GraphUser;

public class LoginButton extends TextView {
	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Log in");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF263238);
		setPadding(40, 20, 40, 20);
	}

	/**
	 * Ignored here; the SDK starts login through this fragment.
	 */
	public void setFragment(Fragment fragment) {
	}
}
