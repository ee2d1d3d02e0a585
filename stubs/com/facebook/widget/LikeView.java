// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the Like button, a placeholder
// that shows.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LikeView extends TextView {
	public enum Style {
		STANDARD, BUTTON, BOX_COUNT
	}

	public enum AuxiliaryViewPosition {
		BOTTOM, INLINE, TOP
	}

	public LikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Like");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF3B5998);
		setPadding(40, 20, 40, 20);
	}

	/**
	 * Ignored here; the SDK's button likes this object.
	 */
	public void setObjectId(String objectId) {
	}

	public void setLikeViewStyle(Style style) {
	}

	public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
	}
}
