/*
 * Checks MyPreferences on a fresh application. Unset values fall back to defaults: a fixed start
 * page, first-time true and menu 0. Values set through one instance are read by a new instance on
 * the same context, so they are written to storage rather than kept in the object.
 */
package talmezo.jamieoliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPreferencesTest {

	@Test
	public void storesUrlFirstTimeFlagAndMenuWithDefaults() {
		MyPreferences preferences = new MyPreferences(RuntimeEnvironment.getApplication());
		assertEquals("http://en.wikipedia.org/wiki/Jamie_Oliver", preferences.getSearchedString());
		assertTrue(preferences.isFirstTime());
		assertEquals(0, preferences.getCurrentMenu());

		preferences.setSearchedString("http://www.jamieoliver.com");
		preferences.setFirstTime(false);
		preferences.setCurrentMenu(4);
		MyPreferences reopened = new MyPreferences(RuntimeEnvironment.getApplication());
		assertEquals("http://www.jamieoliver.com", reopened.getSearchedString());
		assertFalse(reopened.isFirstTime());
		assertEquals(4, reopened.getCurrentMenu());
	}
}
