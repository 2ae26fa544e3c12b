/*
 * Static helpers for styling a string with the custom font span, sizing dialogs, converting
 * between dp and pixels, formatting the current date and time, and checking connectivity. The
 * screen-size and dp helpers read displayMetrics, which stays null until initUtiliy is called, so
 * that call must come first.
 */
package com.gc.materialdesign.utils;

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
	public static DisplayMetrics displayMetrics;
	public static Context context;
	public static SpannableString getCustomString(Context ctx,String s,int color) {
		SpannableString spannableString = new SpannableString(s);
		spannableString.setSpan(new MySpan(ctx, "b.ttf",color), 0, spannableString.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * In landscape the dialog is half the screen width wide, in portrait it is half the screen
	 * height wide; height wraps the content and the dialog cannot be cancelled.
	 */
	public static Dialog dialogHelper(Dialog dialog,Context context){
		WindowManager.LayoutParams lp =new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    // Landscape
		    lp.width=dm.widthPixels/2;
		    lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
		    // Portrait
			lp.width=dm.heightPixels/2;
			lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
		}


		dialog.getWindow().setAttributes(lp);
		dialog.setCancelable(false);
		return dialog;
	}
	
	
	public static void initUtiliy(Context ctx){
		context=ctx;
		displayMetrics=ctx.getResources().getDisplayMetrics();
	}
	public static int getDeviceHeight(){
		return displayMetrics.heightPixels;
	}
	public static int getDeviceWidth(){
		return displayMetrics.widthPixels;
	}
	public static String getDate(){
		Calendar c = Calendar.getInstance(); 
		String date = ""+c.get(Calendar.DAY_OF_MONTH);
		return date;
	}

	/**
	 * Multiplying before dividing keeps integer precision: at 480 dpi, 10 dp gives 10 * 480 / 160
	 * = 30 pixels, and pixelsToDP turns 30 back into 10.
	 */
	public static int dpTOPixels(int dp){
		return dp * (displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
	}
	public static int pixelsToDP(int pixels){
		return pixels * DisplayMetrics.DENSITY_DEFAULT / (displayMetrics.densityDpi);
	}
	public static String getCurrentTime(){
		Calendar c = Calendar.getInstance(); 
		String month=new SimpleDateFormat("MMMM").format(c.getTime());
		String time =  new SimpleDateFormat("hh:mm aa").format(c.getTime());
		// Joins the day with its ordinal suffix, the full month name, the year and 12-hour time
		// with its AM/PM marker; month and marker follow the default locale.
		String date=c.get(Calendar.DAY_OF_MONTH)+getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH))+" "+month+", "+c.get(Calendar.YEAR)+", "+time;
		return date;
	}
	/**
	 * Eleven to thirteen are caught before the last-digit rule, so 12 gives th while 22 gives nd
	 * and 21 gives st.
	 */
	public static String getDayOfMonthSuffix(final int n) {
	    if (n >= 11 && n <= 13) {
	        return "th";
	    }
	    switch (n % 10) {
	        case 1:  return "st";
	        case 2:  return "nd";
	        case 3:  return "rd";
	        default: return "th";
	    }
	}
	public static boolean isNetworkConnected(Context context) {
		  ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		  // A null active network is reported as not connected.
		  NetworkInfo ni = cm.getActiveNetworkInfo();
		  if (ni != null) {
		   return ni.isConnected();
		  } else
		   return false;
		 }
}
