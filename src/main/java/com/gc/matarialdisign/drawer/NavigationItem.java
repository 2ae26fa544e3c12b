/*
 * Holds the values a drawer row is drawn from, exactly as passed to the constructor; there are no
 * setters, so moving the selection means building new items.
 */
package com.gc.matarialdisign.drawer;

/**
 * One row of a {@link NavigationListView}: its title, its icon's drawable id and whether it is
 * the selected row.
 */
public class NavigationItem {
	private String mItem;
	private int mImg;
	private boolean mIsSelected;

	public NavigationItem(String _item, int _img, boolean _isSelected) {
		mItem = _item;
		mImg = _img;
		mIsSelected = _isSelected;
	}

	public String getItem() {
		return mItem;
	}

	public int getImg() {
		return mImg;
	}

	public boolean getIsSelected() {
		return mIsSelected;
	}
}
