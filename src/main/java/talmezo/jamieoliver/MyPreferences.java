/*
 * Keeps a few app settings in a private preferences file: the last searched address, the selected
 * menu index and a first-run flag. One editor is made up front and reused, and every setter
 * commits at once.
 */
package talmezo.jamieoliver;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {

	private final SharedPreferences preferences;

	private final SharedPreferences.Editor editor;
	private final String SEARCHED_STRING = "searched_string";
	private final String CURRENT_SELECTED_MENU = "current_selected_menu";
	private final String IS_FIRST_TIME = "is_first_time";

	public MyPreferences(Context context) {
		preferences = context.getSharedPreferences("tg_preferemces",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.commit();
	}

	public void setSearchedString(String url) {
		editor.putString(SEARCHED_STRING, url);
		editor.commit();
	}

	/**
	 * Falls back to a fixed web page address until one has been saved.
	 */
	public String getSearchedString() {
		return preferences.getString(SEARCHED_STRING,
				"http://en.wikipedia.org/wiki/Jamie_Oliver");
	}

	public void setFirstTime(boolean isFirstTime) {
		editor.putBoolean(IS_FIRST_TIME, isFirstTime);
		editor.commit();
	}

	/**
	 * Reports true until setFirstTime(false) has been saved.
	 */
	public boolean isFirstTime() {
		return preferences.getBoolean(IS_FIRST_TIME, true);
	}

	public int getCurrentMenu() {
		return preferences.getInt(CURRENT_SELECTED_MENU, 0);
	}

	public void setCurrentMenu(int currentSelectedMenu) {
		editor.putInt(CURRENT_SELECTED_MENU, currentSelectedMenu);
		editor.commit();
	}

}
