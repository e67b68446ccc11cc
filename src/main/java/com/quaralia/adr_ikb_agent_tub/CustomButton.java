/*
 * Applies a custom typeface to a button, taken from the fontName attribute set in XML. Every
 * constructor sends its attribute set to init. The code-only constructor sends null, so buttons
 * created in code keep the default font.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Class to set font to button in custom fonts.
 */
public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
        init(null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled once reading is done, which the line after the font
            // checks does.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);
            String fontName = a.getString(R.styleable.CustomButton_fontName);
            if (fontName != null) {
                // Matched case-insensitively: "thin" loads muller_thin.ttf in normal style and
                // "bold" loads arlrdbd.ttf in bold. Any other value leaves the theme font in
                // place.
                if(fontName.equalsIgnoreCase("thin")) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/muller_thin.ttf");
                    setTypeface(myTypeface, Typeface.NORMAL);
                } else if(fontName.equalsIgnoreCase("bold")) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/arlrdbd.ttf");
                    setTypeface(myTypeface, Typeface.BOLD);
                }
            }
            // Returns the TypedArray to the shared pool, so it must come after the last read from
            // it.
            a.recycle();
        }
    }
}
