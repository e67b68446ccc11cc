/*
 * Applies a custom typeface to an EditText, taken from the fontName attribute set in XML. Every
 * constructor sends its attribute set to init. The code-only constructor sends null, so fields
 * created in code keep the default font.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Class to set font to EditText in custom fonts.
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomEditText(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
            String fontName = a.getString(R.styleable.CustomEditText_fontName);
            if (fontName != null) {
                // Matched case-insensitively: "thin" and "bold" both load arlrdbd.ttf and differ
                // only in the style passed, normal or bold. Any other value leaves the theme font.
                if(fontName.equalsIgnoreCase("thin")) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/arlrdbd.ttf");
                    setTypeface(myTypeface, Typeface.NORMAL);
                } else if(fontName.equalsIgnoreCase("bold")) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/arlrdbd.ttf");
                    setTypeface(myTypeface, Typeface.BOLD);
                }
            }
            // Returns the TypedArray to the shared pool once fontName has been read, so it must
            // stay after that read.
            a.recycle();
        }
    }
}
