/*
 * Draws one font-icon glyph, read from a string resource, as a Drawable. The constructor picks a
 * typeface from FontCache, centres the text alignment and sets a default size. draw() then places
 * the glyph at the centre of whatever bounds the host gives it. The setters change the shared
 * TextPaint and call invalidateSelf so the host redraws, and the intrinsic size follows the
 * current text size, so it changes after setTextSize.
 */
package com.b2c.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A Font Awesome glyph as a drawable. iconCode is the string resource holding the glyph.
 */
public class FontDrawable extends Drawable {

    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    private final String mText;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DisplayMetrics mMetrics;

    public FontDrawable(Context context, int iconCode, boolean solid, boolean brand) {
        mText = context.getString(iconCode);
        mMetrics = context.getResources().getDisplayMetrics();
        // Brand wins over solid: brand=true picks the brands font whatever solid is; otherwise
        // solid=true picks the solid font and false picks regular.
        int font = brand ? FontCache.FA_FONT_BRANDS : solid ? FontCache.FA_FONT_SOLID : FontCache.FA_FONT_REGULAR;
        // When FontCache returns null the paint keeps its default typeface.
        Typeface typeface = FontCache.get(context, font);
        if (typeface != null)
            mPaint.setTypeface(typeface);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(DEFAULT_TEXT_SIZE_SP);
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(int size) {
        // Converts sp to pixels with the display metrics, so the size follows the user's font
        // scale; e.g. 16 sp at a scaled density of 2 gives 32 px.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, mMetrics));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // The width is at least the text size, so a narrow glyph still gets a square box; e.g. a
        // 20 px wide glyph at 32 px text size reports 32.
        return (int) Math.ceil(Math.max(mPaint.measureText(mText), mPaint.getTextSize()));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(mPaint.getTextSize());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // CENTER alignment makes x the glyph's horizontal middle. For y, ascent is negative, so
        // subtracting half of descent plus ascent puts the baseline below the centre; e.g. ascent
        // -24 and descent 6 give centreY + 9.
        float x = bounds.exactCenterX();
        // centre the glyph vertically on the bounds
        float y = bounds.exactCenterY() - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(mText, x, y, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyph's pixels are painted and the rest of the
        // bounds is left clear.
        return PixelFormat.TRANSLUCENT;
    }
}
