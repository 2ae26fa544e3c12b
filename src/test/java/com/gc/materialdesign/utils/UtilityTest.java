/*
 * Checks the library's Utility. getCustomString wraps the whole text in a single MySpan that
 * carries the colour. The dp and pixel conversions use the density that initUtiliy reads from the
 * context, so initUtiliy must run before them.
 */
package com.gc.materialdesign.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class UtilityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void customStringSpansWholeTextWithColour() {
		SpannableString text = Utility.getCustomString(context, "Menu", 0xFF212121);
		// Searching the full length finds every span; exactly one must cover the text, ending at 4
		// for the four letters of "Menu".
		MySpan[] spans = text.getSpans(0, text.length(), MySpan.class);
		assertEquals(1, spans.length);
		assertEquals(4, text.getSpanEnd(spans[0]));
		TextPaint paint = new TextPaint();
		// The colour is read back from a fresh paint after updateMeasureState, so this holds only
		// if the span sets the colour on the measure pass too.
		spans[0].updateMeasureState(paint);
		assertEquals(0xFF212121, paint.getColor());
	}

	@Test
	public void dpAndPixelsUseTheDensity() {
		// hdpi: 240 dpi, one and a half times the default 160.
		Utility.initUtiliy(context);
		// 16 dp × 1.5 = 24 px, and 24 px ÷ 1.5 = 16 dp, so the two conversions undo each other at
		// this density.
		assertEquals(24, Utility.dpTOPixels(16));
		assertEquals(16, Utility.pixelsToDP(24));
	}
}
