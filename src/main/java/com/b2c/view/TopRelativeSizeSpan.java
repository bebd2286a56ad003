package com.b2c.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Raises the text by a share of its own ascent, so a small currency sign lines up with the top of
 * larger digits beside it (1.0 = one ascent).
 */
public class TopRelativeSizeSpan extends MetricAffectingSpan {

    private final double mShift;

    public TopRelativeSizeSpan(double shift) {
        mShift = shift;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.baselineShift += (int) (paint.ascent() * mShift);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) (paint.ascent() * mShift);
    }
}
