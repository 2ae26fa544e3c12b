/*
 * Robolectric tests of SampleActivity as a whole. start builds the activity through resume and
 * caches its toolbar, drawer layout, drawer list and WebView. setUp calls start before each test;
 * a test that needs another starting state (no network, a stored URL) changes that state and calls
 * start again, which replaces the cached fields. The helpers mimic user actions: clickDrawer opens
 * the drawer and taps a list position, settle lets drawer animations finish, scrollTo delivers
 * scroll callbacks, and setOnline changes the network the app sees.
 */
package talmezo.jamieoliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {
	/**
	 * The start page used when nothing is stored, so a fresh start loads it.
	 */
	private static final String WIKI = "http://en.wikipedia.org/wiki/Jamie_Oliver";
	private SampleActivity activity;
	private Toolbar toolbar;
	private DrawerLayout drawerLayout;
	private ListView drawer;
	private WebView webView;

	@Before
	public void setUp() {
		start();
	}

	private void start() {
		// setup runs create, start, postCreate, resume and visible, so the layout is attached and
		// the first page load has been requested before any test looks.
		activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
		toolbar = (Toolbar) activity.findViewById(R.id.my_awesome_toolbar);
		drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		webView = (WebView) activity.findViewById(R.id.webView);
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String loadedUrl() {
		// Null until the activity has asked the WebView to load something.
		return shadowOf(webView).getLastLoadedUrl();
	}

	/** The title and colour of drawer row i (0 is Home), as the list draws it. */
	private TextView drawerTitle(int i) {
		// The adapter position is i + 1 because the header sits at 0. A null convertView gives a
		// freshly drawn row whose colour reflects the current selection.
		return (TextView) drawer.getAdapter().getView(i + 1, null, drawer).findViewById(R.id.title);
	}

	/** Opens the drawer and taps the row at the list position (0 is the header). */
	private void clickDrawer(int position) {
		drawerLayout.openDrawer(drawer);
		settle();
		// The position counts the header, so 1 is Home and 5 is About; the clicked view is null
		// and the id simply repeats the position.
		drawer.performItemClick(null, position, position);
		// Settling again lets the drawer finish closing after the tap, so isDrawerOpen reads
		// false.
		settle();
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection; the connected Wi-Fi info makes it
		// see a connection again.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	private static ArrayList<View> findText(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matching ignores case and accepts contained text, and callers take the first hit.
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	/** Lets the drawer's slide run to its end, as frames would. */
	private void settle() {
		// 30 steps of 20 ms advance 600 ms of looper time. computeScroll is called by hand on each
		// step because no frames are drawn here, and the drawer moves only when its scroller is
		// advanced.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			drawerLayout.computeScroll();
		}
	}

	private void scrollTo(int y) {
		webView.scrollTo(0, y);
		// Scroll listeners normally run when a frame is drawn, which never happens here, so the
		// observer's hidden dispatchOnScrollChanged is called by reflection to reach the
		// activity's listener.
		ReflectionHelpers.callInstanceMethod(webView.getViewTreeObserver(), "dispatchOnScrollChanged");
	}

	private Menu optionsMenu() {
		Menu menu = toolbar.getMenu();
		// Called by hand so that whatever the activity sets while preparing the menu, such as its
		// spanned titles, is in place before the test reads it.
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	@Test
	public void startShowsHomeDrawerAndStoredSite() {
		CharSequence title = toolbar.getTitle();
		assertEquals("Home", title.toString());
		// The title is a Spanned that carries one MySpan, the styling that Utility.getCustomString
		// adds.
		assertEquals(1, ((Spanned) title).getSpans(0, title.length(), MySpan.class).length);

		assertEquals(1, drawer.getHeaderViewsCount());
		// One header plus six entries gives a count of 7.
		assertEquals(7, drawer.getCount());
		String[] titles = activity.getResources().getStringArray(R.array.nav_drawer_items);
		int[] icons = { R.drawable.ic_home, R.drawable.ic_rate, R.drawable.ic_share,
				R.drawable.ic_more_apps, R.drawable.ic_about, R.drawable.ic_donate };
		for (int i = 0; i < 6; i++) {
			// getAdapter returns a header-aware adapter, so each item also sits one position past
			// its index.
			ItemNavDrawer item = (ItemNavDrawer) drawer.getAdapter().getItem(i + 1);
			assertEquals(titles[i], item.getTitle());
			assertEquals(icons[i], item.getIcon());
			assertEquals(titles[i], drawerTitle(i).getText().toString());
		}
		int gold = activity.getResources().getColor(R.color.gold);
		// On start, Home is the selected row and is drawn in gold.
		assertEquals(gold, drawerTitle(0).getCurrentTextColor());

		assertEquals(WIKI, loadedUrl());
		// While the first page loads, both the progress bar and the floating button show.
		assertEquals(View.VISIBLE, view(R.id.progressBarWeb).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.buttonFloat).getVisibility());

		// The bar follows the page's progress and hides when it is done.
		ProgressBar bar = (ProgressBar) view(R.id.progressBarWeb);
		// The activity's WebChromeClient is called directly, as a loading page would call it. The
		// bar mirrors each value, and 100 counts as finished and hides the bar with GONE.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(40, bar.getProgress());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void siteItemStoresAndLoadsItsUrlAndNextStartLoadsIt() {
		Menu menu = optionsMenu();
		MenuItem sites = menu.getItem(0);
		// The first action is the sites submenu, which has 12 entries.
		assertEquals(12, sites.getSubMenu().size());
		assertTrue(menu.findItem(R.id.menuExit) != null);
		MenuItem youtube = menu.findItem(R.id.menuYoutube);
		assertTrue(youtube.getTitle() instanceof Spanned);
		// The title is a Spanned for styling, while the condensed title keeps plain text that the
		// test can compare.
		assertEquals("YouTube", youtube.getTitleCondensed().toString());

		activity.onOptionsItemSelected(youtube);
		String url = "http://www.youtube.com/user/JamieOliver";
		assertEquals(url, loadedUrl());
		// Picking a site both loads its URL and stores it, and the later start reads that stored
		// value.
		assertEquals(url, new MyPreferences(activity).getSearchedString());

		// A new activity replaces the old one and loads the stored URL instead of the default.
		start();
		assertEquals(url, loadedUrl());

		// A site picked while About shows replaces About with the page.
		clickDrawer(5);
		// Position 5 has just opened About; picking a site must switch back to the web page.
		activity.onOptionsItemSelected(optionsMenu().findItem(R.id.menuWiki));
		assertEquals(WIKI, loadedUrl());
		assertEquals(View.GONE, view(R.id.layoutAbout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.layoutWebview).getVisibility());
	}

	@Test
	public void offlineShowsRetryAndRetryLoadsOnceOnline() {
		setOnline(false);
		start();
		// With no active network the activity shows this toast and the retry layout, hides the
		// floating button and the progress bar, and loads nothing.
		assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.layoutReTry).getVisibility());
		assertEquals(View.GONE, view(R.id.buttonFloat).getVisibility());
		assertEquals(View.GONE, view(R.id.progressBarWeb).getVisibility());
		assertNull(loadedUrl());

		setOnline(true);
		// Connectivity is checked again when the tap happens, so going online first makes retry
		// load the stored page and bring back the web view's controls.
		view(R.id.ivRetry).performClick();
		assertEquals(WIKI, loadedUrl());
		assertEquals(View.GONE, view(R.id.layoutReTry).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.buttonFloat).getVisibility());
	}

	@Test
	public void drawerOpensClosesAndSwitchesSections() {
		// A menu item with android.R.id.home is what the toolbar's home button sends; each call
		// toggles the drawer.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle();
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		// While the drawer is open, the toolbar shows the app's title rather than the section's.
		assertEquals("Jamie Oliver", toolbar.getTitle().toString());
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle();
		assertFalse(drawerLayout.isDrawerOpen(drawer));

		// The toolbar's navigation button is the drawer toggle.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// When the toolbar has one ImageButton child, clicking it taps the navigation button,
			// which toggles the drawer just as the home item did.
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		settle();
		assertTrue(drawerLayout.isDrawerOpen(drawer));

		clickDrawer(5);
		// Tapping a row also closes the drawer.
		assertFalse(drawerLayout.isDrawerOpen(drawer));
		assertEquals("About Us", toolbar.getTitle().toString());
		assertEquals(View.VISIBLE, view(R.id.layoutAbout).getVisibility());
		// About hides the web page with GONE rather than leaving it behind.
		assertEquals(View.GONE, view(R.id.layoutWebview).getVisibility());
		int gold = activity.getResources().getColor(R.color.gold);
		int white = activity.getResources().getColor(R.color.white);
		// The selected row (About, index 4) turns gold, and the previous one, Home, goes back to
		// white.
		assertEquals(gold, drawerTitle(4).getCurrentTextColor());
		assertEquals(white, drawerTitle(0).getCurrentTextColor());

		clickDrawer(1);
		assertEquals("Home", toolbar.getTitle().toString());
		assertEquals(View.GONE, view(R.id.layoutAbout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.layoutWebview).getVisibility());
		// Returning to Home brings back the web page and the floating button.
		assertEquals(View.VISIBLE, view(R.id.buttonFloat).getVisibility());

		clickDrawer(2);
		// getNextStartedActivity removes the intent it returns, so each check sees only the intent
		// from its own tap; Rate opens the app's own store page.
		assertEquals("market://details?id=talmezo.jamieoliver",
				shadowOf(activity).getNextStartedActivity().getDataString());
		clickDrawer(3);
		Intent share = shadowOf(activity).getNextStartedActivity();
		// Share sends plain text through ACTION_SEND.
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		clickDrawer(4);
		// More apps opens a store search by publisher.
		assertEquals("market://search?q=pub:ExampleDev",
				shadowOf(activity).getNextStartedActivity().getDataString());
		clickDrawer(6);
		// The last row opens another app's store page.
		assertEquals("market://details?id=talmezo.xfermodlivewallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutTextSendsEmailChooser() {
		view(R.id.tvAboutUs).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Tapping the About text wraps an rfc822 email intent in a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
	}

	@Test
	public void floatingButtonReloadsAndHidesWhileScrolledDown() {
		View button = view(R.id.buttonFloat);
		button.performClick();
		// Each tap reloads the WebView once.
		assertEquals(1, shadowOf(webView).getReloadInvocations());

		scrollTo(10);
		assertEquals(View.VISIBLE, button.getVisibility());
		scrollTo(1000);
		// Far down the page the button is hidden with INVISIBLE, which keeps its space in the
		// layout; at 10 px it still shows, and at the top it comes back.
		assertEquals(View.INVISIBLE, button.getVisibility());
		scrollTo(0);
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void backClosesDrawerLeavesAboutStepsBackThenExitsOnSecondPress() {
		drawerLayout.openDrawer(drawer);
		settle();
		activity.onBackPressed();
		settle();
		// With the drawer open, back only closes it.
		assertFalse(drawerLayout.isDrawerOpen(drawer));

		clickDrawer(5);
		activity.onBackPressed();
		assertEquals(View.GONE, view(R.id.layoutAbout).getVisibility());
		assertEquals("Home", toolbar.getTitle().toString());
		// Back from About returns to Home, with Home drawn gold again and the web page showing.
		assertEquals(activity.getResources().getColor(R.color.gold), drawerTitle(0).getCurrentTextColor());

		shadowOf(webView).setCanGoBack(true);
		activity.onBackPressed();
		// When the page has history, back goes back in the WebView instead of leaving.
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		shadowOf(webView).setCanGoBack(false);

		// Back on a task's root activity only moves the task back; as a pushed screen it finishes.
		shadowOf(activity).setIsTaskRoot(false);
		activity.onBackPressed();
		assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
		// The first press without history only warns with a toast and keeps the activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// The second press, with no looper time in between, finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAsksFirstThenCancelDismissesAndAcceptFinishes() {
		activity.onOptionsItemSelected(optionsMenu().findItem(R.id.menuExit));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Exit asks through a dialog instead of closing at once.
		assertTrue(dialog.isShowing());
		assertEquals("Jamie Oliver", shadowOf(dialog).getTitle().toString());
		assertEquals(1, findText(dialog, "Want to close the app?").size());
		findText(dialog, "Cancel").get(0).performClick();
		// Cancel dismisses the dialog and leaves the activity running.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onOptionsItemSelected(optionsMenu().findItem(R.id.menuExit));
		// Each exit request shows a new dialog, so the latest one is fetched again.
		dialog = ShadowDialog.getLatestDialog();
		findText(dialog, "Accept").get(0).performClick();
		assertFalse(dialog.isShowing());
		// Accept both dismisses the dialog and finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
