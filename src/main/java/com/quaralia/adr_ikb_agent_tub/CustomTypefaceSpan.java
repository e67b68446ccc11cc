/*
 * Text span that sets one fixed Typeface both when text is drawn and when it is measured, so
 * measured widths match what is painted.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

// Span untuk menggambar dan mengukur teks dengan typeface tertentu
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        // The family name only reaches the superclass; neither override calls super, so newType
        // alone decides the typeface.
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(newType);
    }
}
