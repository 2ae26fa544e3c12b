package com.gc.matarialdisign.drawer;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.R;

import java.util.ArrayList;

/**
 *
 * @description Custom adapter for the ListView from the {@link NavigationListView} object
 *
 */
public class NavigationAdapter extends ArrayAdapter<NavigationItem> {

	/**
	 * Holds the same list handed to ArrayAdapter, so rows are read from it by position.
	 */
	private ArrayList<NavigationItem> mNavigationItems = new ArrayList<NavigationItem>();
	private Context mContext;

	/**
	 * Default constructor
	 * 
	 * @param _context {@link Context} object required by the constructor of {@link ArrayAdapter}
	 * @param _layoutResId {@link int} identifier of layout file that will be used
	 * by this adapter
	 * @param _navigationItems {@link ArrayList} list with items that will be shown
	 * in the ListView object
	 */
	public NavigationAdapter(Context _context, int _layoutResId,
			ArrayList<NavigationItem> _navigationItems) {
		super(_context, _layoutResId, _navigationItems);
		mContext = _context;
		mNavigationItems = _navigationItems;
	}

	/**
     * Builds the row view for the item at the given position
     * @return View shown in the ListView object
     */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			// Rows always inflate item_navigation; the layout id given to the constructor only
			// reaches ArrayAdapter.
			v = vi.inflate(R.layout.item_navigation, null);
		}

		NavigationItem navigationItem = mNavigationItems.get(position);
		Typeface typeface=Typeface.createFromAsset(mContext.getResources().getAssets(),"fonts/b.ttf");
			
		TextView itemView = (TextView) v.findViewById(R.id.item_navigation_title);
		ImageView imgView = (ImageView) v.findViewById(R.id.item_navigation_img);
		itemView.setText(navigationItem.getItem());
		// Icon and title get the same colour: NavigationListView's shared selected colour when the
		// item is selected, otherwise green.
		imgView.setImageDrawable(getColouredDrawable(mContext.getResources().getDrawable(navigationItem.getImg()),
				navigationItem.getIsSelected()));
		itemView.setTextColor(navigationItem
				.getIsSelected() ? NavigationListView.mSelectedColour : mContext.getResources().getColor(R.color.green));
		itemView.setTypeface(typeface);
		return v;
	}

    /** 
     * @param _drawable {@link Drawable} object to be applied a colour filter
     * @param _isSelected boolean identifying if the Item is selected
     * @return {@link Drawable} object coloured with the selected or default colour
     */
	private Drawable getColouredDrawable(Drawable _drawable, boolean _isSelected) {
		// Tints the whole drawable with one colour and returns the same instance it was given.
		int colour;
		
		if (_isSelected) {
			colour = NavigationListView.mSelectedColour;
		} else {
			colour =  mContext.getResources().getColor(R.color.green);
		}

		// Splits the packed colour into 0-255 channels, e.g. 0xFF336699 gives red 0x330000 /
		// 0xFFFF = 51, green 0x6600 / 0xFF = 102, blue 0x99 = 153. The alpha byte is not used.
		int red = (colour & 0xFF0000) / 0xFFFF;
		int green = (colour & 0xFF00) / 0xFF;
		int blue = colour & 0xFF;

		// All colour coefficients are zero, so each pixel's red, green and blue become these fixed
		// offsets while alpha passes through; the icon keeps its shape and turns one flat colour.
		float[] matrix = { 0, 0, 0, 0, red
						 , 0, 0, 0, 0, green
						 , 0, 0, 0, 0, blue
						 , 0, 0, 0, 1, 0 };

		ColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
		_drawable.setColorFilter(colorFilter);
		
		return _drawable; 
	}
}
