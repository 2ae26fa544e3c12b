/*
 * A support-library hamburger/arrow icon that reads its layout direction again on every draw and
 * points the arrow to match.
 */
package talmezo.jamieoliver;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;

/**
 * The drawer's hamburger/arrow icon. isLayoutRtl decides which way the arrow points when it draws.
 */
public class DrawerArrowDrawable extends android.support.v7.graphics.drawable.DrawerArrowDrawable {

	public DrawerArrowDrawable(Context context) {
		super(context);
	}

	public boolean isLayoutRtl() {
		return DrawableCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
	}

	@Override
	public void draw(Canvas canvas) {
		// The direction is chosen on each draw rather than once, so a layout direction that
		// changes after creation still flips the arrow: right-to-left gives ARROW_DIRECTION_RIGHT,
		// and anything else gives ARROW_DIRECTION_LEFT.
		setDirection(isLayoutRtl() ? ARROW_DIRECTION_RIGHT : ARROW_DIRECTION_LEFT);
		super.draw(canvas);
	}
}
