/*
 * Checks the app's Utility on a 360 by 640 dp portrait screen at xhdpi: styled titles, the dialog
 * sizing helper, day-of-month suffixes, the formatted current time and dp/pixel conversion. The
 * screen qualifiers fix the numbers that the dialog and conversion checks expect.
 */
package talmezo.jamieoliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class UtilityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void customStringSpansWholeTextWithFontAndColour() {
		SpannableString text = Utility.getCustomString(context, "Home", 0xFFFFC107);
		MySpan[] spans = text.getSpans(0, text.length(), MySpan.class);
		assertEquals(1, spans.length);
		assertEquals(0, text.getSpanStart(spans[0]));
		// Start 0 and end 4 mean the span covers all of "Home".
		assertEquals(4, text.getSpanEnd(spans[0]));
		// The span is exclusive at both ends, so text typed at either edge would stay unstyled.
		assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(spans[0]));
		TextPaint paint = new TextPaint();
		spans[0].updateDrawState(paint);
		assertEquals(0xFFFFC107, paint.getColor());
		// updateDrawState sets a typeface as well as the colour; a null typeface would mean no
		// font was applied.
		assertNotNull(paint.getTypeface());
	}

	@Test
	public void dialogTakesHalfTheLongSideAndCannotBeCancelled() {
		// Portrait 720 x 1280 px.
		Dialog dialog = Utility.dialogHelper(new Dialog(context), context);
		// 360 × 640 dp at twice the density is 720 × 1280 px; half the longer side, 1280 ÷ 2,
		// gives the width of 640.
		assertEquals(640, dialog.getWindow().getAttributes().width);
		// The helper makes the dialog non-cancelable, so back does not close it.
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void dayOfMonthSuffixAndCurrentTime() {
		String[] expected = { "st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd", "th" };
		int[] days = { 1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 30 };
		for (int i = 0; i < days.length; i++) {
			// 11, 12 and 13 take "th" even though they end in 1, 2 and 3, while 21 to 23 go back
			// to "st", "nd" and "rd"; 30 shows the default.
			assertEquals("day " + days[i], expected[i], Utility.getDayOfMonthSuffix(days[i]));
		}
		// Only the shape is checked: a day with its suffix, a word, a comma, a four-digit year,
		// another comma, a two-digit hour and minute, and one final word.
		assertTrue(Utility.getCurrentTime().matches("\\d{1,2}(st|nd|rd|th) \\S+, \\d{4}, \\d\\d:\\d\\d \\S+"));
	}

	@Test
	public void dpAndPixelsUseTheDensity() {
		// xhdpi: 320 dpi, twice the default 160.
		Utility.initUtiliy(context);
		// 16 dp × 2 = 32 px, and 32 ÷ 2 = 16 dp going back.
		assertEquals(32, Utility.dpTOPixels(16));
		assertEquals(16, Utility.pixelsToDP(32));
	}
}
