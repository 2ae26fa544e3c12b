/*
 * Subclasses the support-library toggle so the caller supplies the icon drawable and can switch
 * off its morphing. The constructor reorders its arguments for the parent, which takes the toolbar
 * before the two description ids.
 */
package talmezo.jamieoliver;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

/**
 * Ties the drawer to the toolbar's navigation button, drawing the given arrow drawable.
 */
public class ActionBarDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
			DrawerArrowDrawable drawerImage, int openDrawerContentDescRes,
			int closeDrawerContentDescRes, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		// Set after super returns, so the given drawable replaces the one the parent toggle builds
		// for itself.
		setDrawerArrowDrawable(drawerImage);
	}

	/**
	 * Whether the icon morphs between hamburger and arrow as the drawer slides.
	 */
	public void setAnimateEnabled(boolean enabled) {
		setDrawerSlideAnimationEnabled(enabled);
	}
}
