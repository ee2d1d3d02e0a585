// Stand-in for Google Play services (sign-in service, not rebuilt): the +1 button, a placeholder
// that shows; it keeps the URL it was initialized with as its tag.
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PlusOneButton extends TextView {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFFC62828);
		setPadding(40, 20, 40, 20);
	}

	/**
	 * activityRequestCode is ignored here; the real button uses it when clicked.
	 */
	public void initialize(String url, int activityRequestCode) {
		setTag(url);
	}
}
