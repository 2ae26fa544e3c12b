/*
 * A plain ListView whose only addition is the shared colour; because the field is static, a change
 * reaches every list and every adapter that reads it, including rows drawn later.
 */
package com.gc.matarialdisign.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The drawer's list, filled by {@link NavigationAdapter}.
 */
public class NavigationListView extends ListView {

	/**
	 * Title and icon colour of the selected row, shared by every list.
	 */
	public static int mSelectedColour = 0xFF1976D2;

	public NavigationListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
