/*
 * Shows notes by title and narrows them by a search text. The list it shows is the caller's own
 * list, which filter clears and refills from a copy taken at construction, so the caller sees the
 * filtered contents too.
 */
package talmezo.jamieoliver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<MyBean> listMyQuote = null;
	private ArrayList<MyBean> arraylist;
	
	public ListViewAdapter(Context context, List<MyBean> listQuote) {
		this.mContext = context;
		this.listMyQuote = listQuote;
		inflater = LayoutInflater.from(mContext);
		// The snapshot is fixed here; beans added to the caller's list later are not in it and are
		// dropped by the next filter call.
		this.arraylist = new ArrayList<MyBean>();
		this.arraylist.addAll(listQuote);
	}

	public class ViewHolder {
		TextView quote;
	
	}

	@Override
	public int getCount() {
		return listMyQuote.size();
	}

	@Override
	public MyBean getItem(int position) {
		return listMyQuote.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A new row keeps its TextView in a ViewHolder stored as the tag, so recycled rows skip
		// the lookup.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_notes, null);
			// Locate the TextView in item_notes.xml
			holder.quote = (TextView) view.findViewById(R.id.tvNotes);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.quote.setText(listMyQuote.get(position).getTitle());
		
		return view;
		
	}

	// Keeps only the items whose title contains the text, ignoring case
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		listMyQuote.clear();
		// An empty search restores every bean from the snapshot.
		if (charText.length() == 0) {
			listMyQuote.addAll(arraylist);
		} 
		else 
		{
			for (MyBean bean : arraylist) 
			{
				if (bean.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) 
				{
					listMyQuote.add(bean);
				}
			}
		}
		notifyDataSetChanged();
	}

}
