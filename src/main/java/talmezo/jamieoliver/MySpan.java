/*
 * Sets a cached asset font and a colour on the text paint, for both measuring and drawing. The
 * static cache is shared by all instances and holds up to 12 typefaces by file name, so a font
 * file is read only when the first span asks for it.
 */
package talmezo.jamieoliver;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class MySpan extends MetricAffectingSpan {

    private static LruCache<String, Typeface> sTypefaceCache =
            new LruCache<String, Typeface>(12);

    private Context context;

    private Typeface mTypeface;
    
    private int color;

    public MySpan(Context context, String typefaceName,int color) {
        // A cache miss loads fonts/<name> from the app's assets through the application context.
        mTypeface = sTypefaceCache.get(typefaceName);

        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("fonts/%s", typefaceName));

            // Cache the loaded Typeface
            sTypefaceCache.put(typefaceName, mTypeface);
        }
        this.color=color;
        this.context = context;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
        p.setColor(color);
        p.setColor(color);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        tp.setColor(color);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
