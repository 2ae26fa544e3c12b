/*
 * Builds SampleActivity as the other tests do. It prints the toolbar title, each drawer row's
 * title and the URL the WebView was asked to load, then draws the whole window into a bitmap and
 * saves it. NATIVE graphics mode is what makes the drawing produce real pixels for the picture.
 */
package talmezo.jamieoliver;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone launches it, prints what the screen holds and writes its picture to
 * target/screen.png. Run with: mvn test -Dtest=Start (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.my_awesome_toolbar);
		System.out.println("Toolbar title: " + toolbar.getTitle());
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		// Starts at the header count so that only real entries are printed.
		for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
			View row = drawer.getAdapter().getView(i, null, drawer);
			System.out.println("Drawer row: " + ((TextView) row.findViewById(R.id.title)).getText());
		}
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		// Null when the activity started without loading a page, for example when offline.
		System.out.println("WebView loaded: " + shadowOf(webView).getLastLoadedUrl());

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
		// 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream does not create the
		// target folder, so that folder must already exist.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
			// stream even if compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file.getAbsolutePath());
	}
}
