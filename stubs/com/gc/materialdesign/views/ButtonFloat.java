/*
 * Stand-in for the outside widget library's ButtonFloat, which no registry serves: a round
 * button placed from a layout; taps reach its OnClickListener as on any View.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFloat extends Button {

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		// This stub always uses this blue and shows no icon; the library's ButtonFloat takes both
		// from layout attributes.
		circle.setColor(0xFF1976D2);
		setBackground(circle);
		setTextColor(Color.WHITE);
	}
}
