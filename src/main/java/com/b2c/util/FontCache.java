/*
 * Caches Typeface objects by font resource id in a static Hashtable, so each font is loaded once
 * per process and then shared.
 */
package com.b2c.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.b2c.R;

import java.util.Hashtable;

public class FontCache {

    public final static int FA_FONT_BRANDS = R.font.fa_brands_400;
    public final static int FA_FONT_REGULAR = R.font.fa_regular_400;
    public final static int FA_FONT_SOLID = R.font.fa_solid_900;
    private static Hashtable<Integer, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(Context context, int id)
    {
        Typeface tf = fontCache.get(id);
        if (tf == null) {
            // A failed load returns null without caching anything, so the next call for that id
            // tries again.
            try {
                tf = ResourcesCompat.getFont(context, id);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(id, tf);
        }
        return tf;
    }
}
