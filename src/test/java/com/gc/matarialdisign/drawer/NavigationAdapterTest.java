/*
 * Checks that NavigationAdapter paints the selected row's title and icon in
 * NavigationListView.mSelectedColour, and every other row in the app's green. Each getView call
 * passes a null convertView, so a fresh row is inflated into a throwaway FrameLayout parent.
 * iconColour then reads the colour back out of the ColorMatrixColorFilter the adapter puts on the
 * icon.
 */
package com.gc.matarialdisign.drawer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NavigationAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** The fixed red, green and blue that the icon's filter paints. */
	private static float[] iconColour(View row) {
		ImageView img = (ImageView) row.findViewById(R.id.item_navigation_img);
		// The cast that follows throws ClassCastException or NullPointerException if the icon
		// carries another kind of filter or none at all.
		ColorMatrix matrix = new ColorMatrix();
		((ColorMatrixColorFilter) img.getDrawable().getColorFilter()).getColorMatrix(matrix);
		float[] m = matrix.getArray();
		// A ColorMatrix array is 4 rows of 5, row-major, so indexes 4, 9 and 14 hold the constants
		// added to red, green and blue; a flat-colour filter puts its channels there.
		return new float[] { m[4], m[9], m[14] };
	}

	@Test
	public void selectedRowTakesListColourOthersGreen() {
		ArrayList<NavigationItem> items = new ArrayList<NavigationItem>();
		// Icons come from the app's R, while the layout, ids and colours come from the library's
		// R, so both resource sets must be present.
		items.add(new NavigationItem("Home", talmezo.jamieoliver.R.drawable.ic_home, true));
		items.add(new NavigationItem("Share", talmezo.jamieoliver.R.drawable.ic_share, false));
		NavigationAdapter adapter = new NavigationAdapter(context, R.layout.item_navigation, items);
		FrameLayout parent = new FrameLayout(context);

		View selected = adapter.getView(0, null, parent);
		TextView title = (TextView) selected.findViewById(R.id.item_navigation_title);
		assertEquals("Home", title.getText().toString());
		int colour = NavigationListView.mSelectedColour;
		assertEquals(colour, title.getCurrentTextColor());
		float[] rgb = iconColour(selected);
		// Each shift picks one byte: for 0xFF1976D2, (>>16) & 0xFF is 0x19 = 25, (>>8) & 0xFF is
		// 0x76 = 118, and & 0xFF is 0xD2 = 210.
		assertEquals((colour >> 16) & 0xFF, rgb[0], 0);
		assertEquals((colour >> 8) & 0xFF, rgb[1], 0);
		assertEquals(colour & 0xFF, rgb[2], 0);

		View other = adapter.getView(1, null, parent);
		title = (TextView) other.findViewById(R.id.item_navigation_title);
		// The green is read from resources rather than written as a constant, so the check follows
		// that colour if it changes.
		int green = context.getResources().getColor(R.color.green);
		assertEquals("Share", title.getText().toString());
		assertEquals(green, title.getCurrentTextColor());
		assertEquals(green & 0xFF, iconColour(other)[2], 0);
	}
}
