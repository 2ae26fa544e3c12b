/*
 * Stand-in for the outside widget library's ProgressBarDetermininate, which no registry serves:
 * Android's horizontal ProgressBar, placed from a layout, showing setProgress from 0 to 100.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarDetermininate extends ProgressBar {

	public ProgressBarDetermininate(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		// Max is fixed at 100 here; the library's bar reads max from layout attributes.
		setMax(100);
	}
}
