/*
 * Static helpers for screen metrics and dp/pixel conversion, date strings, styled titles, a
 * connectivity check and dialog sizing. The metric helpers read displayMetrics cached by
 * initUtiliy, so that call must come first.
 */
package talmezo.jamieoliver;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utility {
	public static Context context;
	public static DisplayMetrics displayMetrics;
	/*
	 * Sizes the dialog relative to the screen and makes it non-cancelable.
	 */
	public static Dialog dialogHelper(Dialog dialog, Context context) {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// In landscape the dialog is half the screen width; in portrait it is half the screen
		// height. The height wraps its content in both cases.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			layoutParams.width = displayMetrics.widthPixels / 2;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.width = displayMetrics.heightPixels / 2;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}
		dialog.getWindow().setAttributes(layoutParams);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Caches the context and its metrics in static fields used by the size and conversion helpers.
	 */
	public static void initUtiliy(Context context) {
		Utility.context = context;
		Utility.displayMetrics = context.getResources().getDisplayMetrics();
	}

	public static int getDeviceHeight() {
		return displayMetrics.heightPixels;
	}

	public static int getDeviceWidth() {
		return displayMetrics.widthPixels;
	}

	public static String getDate() {
		Calendar c = Calendar.getInstance();
		// Day of month as an unpadded number, for example "7".
		return "" + c.get(Calendar.DATE);
	}

	public static int dpTOPixels(int dp) {
		// Integer arithmetic truncates: with densityDpi 480, 10 dp gives 10*480/160 = 30 px.
		return dp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
	}

	public static int pixelsToDP(int px) {
		// Truncates toward zero: with densityDpi 480, 3 px gives 3*160/480 = 1 dp.
		return px * DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi;
	}

	public static String getCurrentTime() {

		String date = "";
		Calendar c = Calendar.getInstance();
		SimpleDateFormat month = new SimpleDateFormat("MMMM");
		String month_name = month.format(c.getTime());

		SimpleDateFormat time = new SimpleDateFormat("hh:mm aa");
		String timein = time.format(c.getTime());
		// Builds the day with its ordinal suffix, the full month name, the year, and 12-hour time
		// with an AM/PM marker, using the default locale.
		date = c.get(Calendar.DAY_OF_MONTH) + getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " "+ month_name + ", " + c.get(Calendar.YEAR) + ", " + timein;
		return date;
	}
	public static String getDayOfMonthSuffix(final int n) {
		String suffix;
		// 11, 12 and 13 take "th" before the last-digit rule, so 11 gives "th" while 21 gives "st"
		// and 22 gives "nd".
		if (n >= 11 && n <= 13) {
			suffix = "th";
		} else {
			switch (n % 10) {
			case 1:
				suffix = "st";
				break;
			case 2:
				suffix = "nd";
				break;
			case 3:
				suffix = "rd";
				break;
			default:
				suffix = "th";
				break;
			}
		}
		return suffix;
	}
	public static SpannableString getCustomString(Context context, String text, int customColor) {
		SpannableString s = new SpannableString(text);
		// One MySpan built from the font name and color covers the whole text, 0 to length; the
		// exclusive flags leave text inserted at either end uncovered.
		s.setSpan(new MySpan(context, "b.ttf",customColor), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService ( Context.CONNECTIVITY_SERVICE );
		NetworkInfo i = conMgr.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected.
		if (i == null)
			return false;
		if (!i.isConnected())
			return false;
		return true;
	}
}
