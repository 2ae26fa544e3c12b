/*
 * Runs MyDatabase on a fresh Robolectric application, so each test starts with an empty table.
 * getAllMyBeans returns titles in insertion order and keeps duplicates. Update and delete match
 * titles without regard to case and return how many rows they changed.
 */
package talmezo.jamieoliver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

	/**
	 * Reduces beans to their titles so whole lists can be compared with equals, which MyBean does
	 * not override.
	 */
	private static List<String> titles(MyDatabase db) {
		List<String> titles = new ArrayList<String>();
		for (MyBean bean : db.getAllMyBeans()) {
			titles.add(bean.getTitle());
		}
		return titles;
	}

	@Test
	public void addListRenameDeleteIgnoringCase() {
		MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
		assertEquals(0, db.getAllMyBeans().size());
		db.addMyBean(new MyBean("Soup"));
		db.addMyBean(new MyBean("Pie"));
		db.addMyBean(new MyBean("PIE"));
		assertEquals(java.util.Arrays.asList("Soup", "Pie", "PIE"), titles(db));

		// updateMyQuote takes the new title first and the old one second: "SOUP" matches "Soup",
		// so one row becomes "Stew".
		assertEquals(1, db.updateMyQuote("Stew", "SOUP"));
		// A title that matches nothing changes no rows and returns 0 rather than failing.
		assertEquals(0, db.updateMyQuote("Tart", "Cake"));
		// "pie" matches both "Pie" and "PIE", so 2 rows are removed.
		assertEquals(2, db.deleteMyBean(new MyBean("pie")));
		assertEquals(java.util.Arrays.asList("Stew"), titles(db));

		db.addMyBean(new MyBean("Cake"));
		// Clears the table and returns the number of rows removed: "Stew" and "Cake" make 2.
		assertEquals(2, db.deleteMyBeans());
		assertEquals(0, db.getAllMyBeans().size());
	}
}
