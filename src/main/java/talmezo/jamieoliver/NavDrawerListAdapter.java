/*
 * Turns navigation drawer entries into rows of icon and title and highlights one of them.
 * setSelectedPosition stores the row to mark and refreshes the list; getView then tints that row's
 * icon and text gold and all other rows white. Tinting swaps each icon for a flat-coloured
 * drawable taken from a fixed array indexed by row.
 */
package talmezo.jamieoliver;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ItemNavDrawer> itemNavDrawers;
	private int selectedPos;
	/**
	 * Each array holds six icons and getView indexes imageNormal by row, so the drawer can show at
	 * most six entries without an out-of-bounds error.
	 */
	private int[] imageNormal=new int[]{R.drawable.ic_home_selected,R.drawable.ic_rate_selected,R.drawable.ic_share_selected,R.drawable.ic_more_apps_selected,R.drawable.ic_about_selected,R.drawable.ic_donate_selected};
	private int[] imageSelected=new int[]{R.drawable.ic_home,R.drawable.ic_rate,R.drawable.ic_share,R.drawable.ic_more_apps,R.drawable.ic_about,R.drawable.ic_donate};
	public NavDrawerListAdapter(Context context, ArrayList<ItemNavDrawer> itemNavDrawers) {
		this.context = context;
		this.itemNavDrawers = itemNavDrawers;
	}
	/**
	 * Takes a one-based position: setSelectedPosition(1) marks row 0. Before any call selectedPos
	 * is 0, so the first row starts highlighted.
	 */
	public void setSelectedPosition(int pos){
		this.selectedPos = pos-1;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return itemNavDrawers.size();
	}

	@Override
	public Object getItem(int position) {
		return itemNavDrawers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drawer_list_item, null);
		}

		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);

		// This icon is replaced just below by the tinted drawable.
		imgIcon.setImageResource(itemNavDrawers.get(position).getIcon());
		txtTitle.setText(itemNavDrawers.get(position).getTitle());
		if(selectedPos==position){
			imgIcon.setImageDrawable(getColouredDrawable(context.getResources().getDrawable(imageNormal[position])
					,context.getResources().getColor(R.color.gold)));
			txtTitle.setTextColor(context.getResources().getColor(R.color.gold));
		}else{
			imgIcon.setImageDrawable(getColouredDrawable(context.getResources().getDrawable(imageNormal[position])
					,context.getResources().getColor(R.color.white)));
			txtTitle.setTextColor(context.getResources().getColor(R.color.white));		
		}
		return convertView;
	}
	/**
	 * The matrix sets each output channel to a fixed offset and keeps the source alpha, giving a
	 * solid silhouette. For 0xFF123456, red is 0x120000 / 0xFFFF = 18, green is 0x3400 / 0xFF = 52
	 * and blue is 0x56 = 86.
	 */
	private Drawable getColouredDrawable(Drawable _drawable, int color) {
		int red = (color & 0xFF0000) / 0xFFFF;
		int green = (color & 0xFF00) / 0xFF;
		int blue = color & 0xFF;

		float[] matrix = { 0, 0, 0, 0, red
						 , 0, 0, 0, 0, green
						 , 0, 0, 0, 0, blue
						 , 0, 0, 0, 1, 0 };

		ColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
		_drawable.setColorFilter(colorFilter);
		
		return _drawable; 
	}

}
