/*
 * Hosts a WebView browser for a fixed list of sites, with a navigation drawer and an About screen.
 * Choosing a site in the options menu stores its URL through MyPreferences, and loadStoredSite
 * then reads that URL back and loads it; when there is no network it shows the retry layout
 * instead, and tapping the retry image calls loadStoredSite again. The web, About and retry
 * layouts share one screen and are switched by visibility. The floating button reloads the page
 * and hides while the page is scrolled down. The toolbar title follows currentMenu whenever the
 * drawer closes.
 */
package talmezo.jamieoliver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonFloat;
import com.gc.materialdesign.views.ProgressBarDetermininate;
import com.gc.materialdesign.widgets.Dialog;

import java.util.ArrayList;

public class SampleActivity extends ActionBarActivity implements ViewTreeObserver.OnScrollChangedListener {
	private ImageView ivRetry;
	private WebView webview;
	private View vWebview, vAboutView, vRetryView;
	private ProgressBarDetermininate progressBar;
	private ButtonFloat btnFloat;
	private String[] navMenuTitles;
	private TextView tvAbout;
	/**
	 * Indexed by onOptionsItemSelected: menu cases in order map to indices 0 through 11, so
	 * reordering this array changes which page each menu item opens.
	 */
	private String[] sites = { "http://en.wikipedia.org/wiki/Jamie_Oliver",
			"http://www.youtube.com/user/JamieOliver",
			"https://www.facebook.com/jamieoliver",
			"https://twitter.com/jamieoliver",
			"https://instagram.com/jamieoliver",
			"https://plus.google.com/+JamieOliver",
			"http://www.jamieoliver.com",
			"http://www.jamieoliver.com/recipes/",
			"http://www.jamieoliver.com/restaurants/",
			"http://www.jamieoliver.com/recipes/category/books/",
			"http://www.jamieoliverfoodfoundation.org.uk/",
			"http://www.jamieoliver.com/us/foundation/jamies-food-revolution/home" };
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Time in milliseconds of the last back press that reached the exit check. It is static, so it
	 * starts at 0 and is shared by every instance in the process.
	 */
	private static long back_pressed;
	private MyPreferences preferences;
	private ListView mDrawerList;
	private TypedArray navMenuIcons;
	private ArrayList<ItemNavDrawer> itemNavDrawers;
	private NavDrawerListAdapter adapter;
	private ActionBar mActionBar;
	/**
	 * Scroll threshold in pixels for hiding the floating button, read once from the theme's
	 * actionBarSize.
	 */
	private float mActionBarHeight;
	private Context context;
	private DrawerArrowDrawable drawerArrow;
	private boolean drawerArrowColor;
	/**
	 * Title shown when the drawer closes. Only "Home" and "About Us" are ever stored, so actions
	 * that launch other apps leave the previous title in place.
	 */
	private String currentMenu = "Home";
	Toolbar toolbar;
	private Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);
		vWebview = findViewById(R.id.layoutWebview);
		vAboutView = findViewById(R.id.layoutAbout);
		vRetryView = findViewById(R.id.layoutReTry);
		ivRetry = (ImageView) findViewById(R.id.ivRetry);
		ivRetry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadStoredSite();
			}
		});
		tvAbout = (TextView) findViewById(R.id.tvAboutUs);
		tvAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				operationMail();

			}
		});
		toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		setSupportActionBar(toolbar);

		mActionBar = getSupportActionBar();
		// The theme attribute is read through a TypedArray, which must be recycled once the
		// dimension is taken; 0 is used if the attribute is absent.
		final TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();

		// Registered on the web layout's tree, so the listener fires for scrolls anywhere in that
		// tree and then reads the WebView's own offset.
		vWebview.getViewTreeObserver().addOnScrollChangedListener(this);
		preferences = new MyPreferences(SampleActivity.this);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		final View draView = getLayoutInflater().inflate(R.layout.drawer_header, null, false);
		// The header takes list position 0, so ListView positions run one ahead of itemNavDrawers
		// indices: position 1 is item 0, which is why Home is selected as position 1 below.
		mDrawerList.addHeaderView(draView);
		// adding nav drawer items to array
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		itemNavDrawers = new ArrayList<ItemNavDrawer>();
		// Titles and icons are paired by index from two parallel resource arrays; a missing icon
		// gives the resource id -1.
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[0], navMenuIcons
				.getResourceId(0, -1)));
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[1], navMenuIcons
				.getResourceId(1, -1)));
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[2], navMenuIcons
				.getResourceId(2, -1)));
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[3], navMenuIcons
				.getResourceId(3, -1)));
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[4], navMenuIcons.getResourceId(4, -1)));
		itemNavDrawers.add(new ItemNavDrawer(navMenuTitles[5], navMenuIcons
				.getResourceId(5, -1)));
		// Icon ids are already copied into the items, so the array can be released here.
		navMenuIcons.recycle();

		// The arrow drawable is told the layout is never right-to-left, so it always animates as
		// for a left-side drawer.
		drawerArrow = new DrawerArrowDrawable(SampleActivity.this) {
			@Override
			public boolean isLayoutRtl() {
				return false;
			}
		};
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				drawerArrow, R.string.app_name,
				R.string.app_name , toolbar) {
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				// The title is rebuilt from currentMenu on every close, so it shows the section
				// chosen while the drawer was open.
				toolbar.setTitle(Utility.getCustomString(SampleActivity.this, currentMenu,
						getResources().getColor(R.color.white)));
			}

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				toolbar.setTitle(Utility.getCustomString(SampleActivity.this, "Jamie Oliver",
						getResources().getColor(R.color.white)));
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
		mDrawerToggle.setAnimateEnabled(true);
		mActionBar.setTitle(Utility.getCustomString(SampleActivity.this, "Tech Guru",
				getResources().getColor(R.color.white)));

		adapter = new NavDrawerListAdapter(getApplicationContext(),
				itemNavDrawers);
		mDrawerList.setAdapter(adapter);
		// Preselects Home, using position 1 because of the header offset.
		adapter.setSelectedPosition(1);
		mDrawerList.setItemChecked(1, true);
		mDrawerList.setSelection(1);

		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.setSelectedPosition(position);
				mDrawerList.setItemChecked(position, true);
				mDrawerList.setSelection(position);

				// Positions 2, 3, 4 and 6 start other apps and leave the visible layout unchanged;
				// only positions 1 and 5 swap between the web and About layouts.
				switch (position) {

				case 1:
					currentMenu = "Home";
					mDrawerLayout.closeDrawer(mDrawerList);
					// The swap happens only if About is showing; the current page is kept and not
					// reloaded.
					if (vAboutView.getVisibility() == View.VISIBLE) {
						vAboutView.setVisibility(View.GONE);
						vWebview.setVisibility(View.VISIBLE);
						btnFloat.setVisibility(View.VISIBLE);
					}
					break;
				case 2:
					mDrawerLayout.closeDrawer(mDrawerList);
					actionRateUs();
					break;
				case 3:
					mDrawerLayout.closeDrawer(mDrawerList);
					actionShare();
					break;
				case 4:
					mDrawerLayout.closeDrawer(mDrawerList);
					actionMoreApps();
					break;
				case 5:
					currentMenu = "About Us";
					mDrawerLayout.closeDrawer(mDrawerList);
					// The floating button is hidden with the web layout, so it can't trigger a
					// reload while About is on screen.
					if (vAboutView.getVisibility() == View.GONE) {
						vWebview.setVisibility(View.GONE);
						vAboutView.setVisibility(View.VISIBLE);
						btnFloat.setVisibility(View.GONE);
					}
					break;
				case 6:
					mDrawerLayout.closeDrawer(mDrawerList);
					actionDonateUs();
					break;
				}
			}
		});
		
		
		context = this;
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/b.ttf");
		
		btnFloat = (ButtonFloat) findViewById(R.id.buttonFloat);
		btnFloat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field stays null until loadStoredSite has run its online branch at least
				// once.
				if (webview != null) {
					webview.reload();
				}

			}
		});
		// Calling the close handler directly sets the toolbar title from currentMenu ("Home") at
		// startup, replacing the title set on the action bar above.
		mDrawerToggle.onDrawerClosed(draView);
		// Loads whatever URL MyPreferences already holds, so the last chosen site reopens at
		// startup.
		loadStoredSite();
	}

	/**
	 * Sends a plain-text share with a fixed subject and the app's store link; the system lets the
	 * user pick the target app.
	 */
	private void actionShare() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT,
				"Jamie Oliver");
		intent.putExtra(Intent.EXTRA_TEXT,
				"http://play.google.com/store/apps/details?id=talmezo.jamieoliver");
		startActivity(intent);
	}

	/**
	 * Opens a store search by publisher through the market: scheme.
	 */
	private void actionMoreApps() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://search?q=pub:ExampleDev"));
		startActivity(browserIntent);
	}

	private void actionRateUs() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=talmezo.jamieoliver"));
		startActivity(browserIntent);
	}

	/**
	 * Opens the store page of a different package.
	 */
	private void actionDonateUs() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=talmezo.xfermodlivewallpaper"));
		startActivity(browserIntent);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadStoredSite() {
		if (Utility.isNetworkConnected(SampleActivity.this)) {
			vRetryView.setVisibility(View.GONE);
			// A site picked while About shows must come into view, so the page layout replaces it.
			vAboutView.setVisibility(View.GONE);
			vWebview.setVisibility(View.VISIBLE);
			btnFloat.setVisibility(View.VISIBLE);
			webview = (WebView) findViewById(R.id.webView);
			progressBar = (ProgressBarDetermininate) findViewById(R.id.progressBarWeb);
			progressBar.setVisibility(View.VISIBLE);
			// Clearing history right before the load means back navigation can't return to a
			// previously chosen site, only to pages reached inside this one.
			webview.clearCache(true);
			webview.clearHistory();
			webview.clearFormData();
			// A plain WebViewClient keeps link clicks inside this WebView instead of handing them
			// to an external browser.
			webview.setWebViewClient(new WebViewClient());
			webview.setWebChromeClient(new WebChromeClient() {
				// Progress arrives as 0 to 100; the bar is shown again on each update, so a new
				// navigation brings it back, and it hides when a load reaches 100.
				public void onProgressChanged(WebView view, int progress) {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(progress);
					if (progress == 100) {
						progressBar.setVisibility(View.GONE);
					}
				}
			});

			webview.loadUrl(preferences.getSearchedString());
			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);

		} else {

			Toast.makeText(SampleActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
			vRetryView.setVisibility(View.VISIBLE);
			btnFloat.setVisibility(View.GONE);
			// Looked up here too, because this branch can run before the online branch has ever
			// set progressBar.
			progressBar = (ProgressBarDetermininate) findViewById(R.id.progressBarWeb);
			progressBar.setVisibility(View.GONE);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared. Each submenu title is copied into its condensed
		// title and then replaced with a span-styled copy in the dark color. toString drops
		// earlier spans, so styling is rebuilt from plain text each time rather than stacked.
		for (int j = 0; j < menu.size(); j++) {
			MenuItem menuItem = menu.getItem(j);
			if (menuItem.hasSubMenu()) {
				SubMenu sb = menuItem.getSubMenu();
				Log.e("sizeSub", sb.size() + "");
				for (int i = 0; i < sb.size(); i++) {
					// A failure on one item is logged and the loop goes on to the next item.
					try {
						MenuItem sbi = sb.getItem(i);
						sbi.setTitleCondensed(sbi.getTitle());
						sbi.setTitle(Utility.getCustomString(SampleActivity.this, sbi.getTitle().toString(), getResources().getColor(R.color.dark)));
					} catch (Exception e1) {
						Log.e("Bar", e1.getMessage());
					}
				}
			}
		}
		return true;
	} 
	public void operationMail() {
		Intent email = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL takes an array of recipient addresses, even for a single recipient.
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"dev@mail.example"});
		email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		email.putExtra(Intent.EXTRA_TEXT, "Feedback");
		// limits the chooser to email clients
		email.setType("message/rfc822");

		startActivity(Intent.createChooser(email, "Choose an Email client:"));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The home button toggles the drawer. Its id matches no case below, so it then falls
		// through to default.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		switch (item.getItemId()) {
		// Each site case follows the same pattern: store sites[i], then load it.
		case R.id.menuWiki:
			// loadStoredSite loads whatever preferences return, so the chosen URL must be stored
			// before the call.
			preferences.setSearchedString(sites[0]);
			loadStoredSite();
			break;
		case R.id.menuYoutube:
			preferences.setSearchedString(sites[1]);
			loadStoredSite();
			break;

		case R.id.menuFacebook:
			preferences.setSearchedString(sites[2]);
			loadStoredSite();
			break;

		case R.id.menuTwitter:
			preferences.setSearchedString(sites[3]);
			loadStoredSite();
			break;

		case R.id.menuInstagram:
			preferences.setSearchedString(sites[4]);
			loadStoredSite();
			break;

		case R.id.menuGoogle:
			preferences.setSearchedString(sites[5]);
			loadStoredSite();
			break;

		case R.id.menuHome:
			preferences.setSearchedString(sites[6]);
			loadStoredSite();
			break;
		case R.id.menuRecipes:
			preferences.setSearchedString(sites[7]);
			loadStoredSite();
			break;
			
		case R.id.menuRestaurants:
			preferences.setSearchedString(sites[8]);
			loadStoredSite();
			break;
			
		case R.id.menuBooks:
			preferences.setSearchedString(sites[9]);
			loadStoredSite();
			break;
			
		case R.id.menuFoundation:
			preferences.setSearchedString(sites[10]);
			loadStoredSite();
			break;
			
		case R.id.menuFoodRevolution:
			preferences.setSearchedString(sites[11]);
			loadStoredSite();
			break;
		case R.id.menuExit:
			showExitDialog();

			break;

		default:
			break;
		}

		// The superclass result is returned for every item, including ones handled here.
		return super.onOptionsItemSelected(item);
	}

	private void showExitDialog() {
		final Dialog dialog = new Dialog(SampleActivity.this, "Jamie Oliver", "\n"
				+ "  Want to close the app?" + "\n");
		dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before finish so its window is closed before the
				// activity goes away.
				dialog.dismiss();
				finish();
			}
		});
		dialog.setOnCancelButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the drawer toggle can refresh its indicator for the new configuration.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {

		// Back is handled in priority order: close the drawer, leave About for the web layout,
		// step back in web history, and only then the two-press exit.
		if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.closeDrawer(mDrawerList);
		} else if (vAboutView.getVisibility() == View.VISIBLE) {
			vAboutView.setVisibility(View.GONE);
			vWebview.setVisibility(View.VISIBLE);
			btnFloat.setVisibility(View.VISIBLE);
			currentMenu = "Home";
			toolbar.setTitle(Utility.getCustomString(SampleActivity.this, currentMenu,
					getResources().getColor(R.color.white)));
			// Restores the Home selection at position 1, matching the header offset used in
			// onCreate.
			adapter.setSelectedPosition(1);
			mDrawerList.setItemChecked(1, true);
			mDrawerList.setSelection(1);

		} else {
			if (webview != null && webview.canGoBack()) {
				webview.goBack();
			} else {
				// A second press within 2000 ms exits. For example, a press at 10,000 ms shows the
				// toast and stores 10,000; a press at 11,500 exits because 12,000 > 11,500, while
				// a press at 12,500 shows the toast again. Because the field starts at 0, the
				// first press never exits.
				if (back_pressed + 2000 > System.currentTimeMillis()){
					super.onBackPressed();
				}else{
					Toast.makeText(getBaseContext(), "Press again to exit.",
							Toast.LENGTH_SHORT).show();
				} 
				back_pressed = System.currentTimeMillis();
			}
		}
	}

	@Override
	public void onScrollChanged() {
		if (webview != null) {
			float y = webview.getScrollY();
			Log.e("Y", "" + y);
			// Hysteresis: the button hides once the scroll reaches the action bar height and
			// reappears only at exactly 0. With a height of 168 px, scrolling to 200 hides it,
			// returning to 100 keeps it hidden, and reaching 0 shows it. A GONE button (About or
			// offline) matches neither test and stays GONE.
			if (y >= mActionBarHeight && btnFloat.getVisibility() == View.VISIBLE)
				btnFloat.setVisibility(View.INVISIBLE);
			else if (y == 0 && btnFloat.getVisibility() == View.INVISIBLE)
				btnFloat.setVisibility(View.VISIBLE);
		}
	}
}
