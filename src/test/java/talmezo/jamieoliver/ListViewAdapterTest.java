/*
 * Drives ListViewAdapter with three MyBean notes. getView binds a note's title into the tvNotes
 * view. filter keeps only titles that contain the query, ignoring case and keeping their original
 * order, and an empty query brings every note back.
 */
package talmezo.jamieoliver;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListViewAdapterTest {

	@Test
	public void rowsShowTitlesAndFilterKeepsMatchesIgnoringCase() {
		List<MyBean> notes = new ArrayList<MyBean>();
		notes.add(new MyBean("Pea soup"));
		notes.add(new MyBean("Apple pie"));
		notes.add(new MyBean("SOUP of the day"));
		ListViewAdapter adapter = new ListViewAdapter(RuntimeEnvironment.getApplication(), notes);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		// Position 1 is the second note; a null convertView makes the adapter inflate a new row.
		TextView row = (TextView) adapter.getView(1, null, parent).findViewById(R.id.tvNotes);
		assertEquals("Apple pie", row.getText().toString());

		// "Soup" matches "Pea soup" and "SOUP of the day" but not "Apple pie", which leaves 2 rows
		// in input order.
		adapter.filter("Soup");
		assertEquals(2, adapter.getCount());
		assertEquals("Pea soup", adapter.getItem(0).getTitle());
		assertEquals("SOUP of the day", adapter.getItem(1).getTitle());
		// A recycled row shows the new title.
		row = (TextView) adapter.getView(1, row, parent);
		// The earlier row is itself the tvNotes TextView; passed back as convertView, it is
		// returned rebound to the second note of the filtered list rather than of the original
		// list.
		assertEquals("SOUP of the day", row.getText().toString());

		adapter.filter("");
		// An empty query acts as no filter, so the count returns to all 3.
		assertEquals(3, adapter.getCount());
	}
}
