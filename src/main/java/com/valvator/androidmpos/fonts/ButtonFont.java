/*
 * Gives a button one of four type faces, picked from the font_name attribute. Each constructor
 * reads that attribute and then loads the chosen face through a new TypeFactory.
 */
package com.valvator.androidmpos.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valvator.androidmpos.R;

/**
 * Button with the app's type face, chosen like CustomTextView's by the font_name attribute
 * (regular when it is not set).
 */
public class ButtonFont extends AppCompatButton {

    /**
     * With no attributes, attrs is null, so font_name falls back to its default of 0.
     */
    public ButtonFont(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public ButtonFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public ButtonFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // Reads the CustomTextView styleable, so this button and CustomTextView share one
        // font_name attribute and one set of values.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
        int fontName;
        try {
            // When font_name is absent, 0 is returned.
            fontName = a.getInteger(R.styleable.CustomTextView_font_name, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading it throws.
            a.recycle();
        }
        // Runs only at run time; in the layout editor the button keeps its default face.
        if (!isInEditMode()) {
            // Each button builds its own factory, which loads all four faces from assets again.
            TypeFactory factory = new TypeFactory(context);
            switch (fontName) {
                case CustomTextView.Constants.R_BOLD:
                    setTypeface(factory.robotoBold);
                    break;
                case CustomTextView.Constants.R_LIGHT:
                    setTypeface(factory.robotoLight);
                    break;
                case CustomTextView.Constants.R_MEDIUM:
                    setTypeface(factory.robotoMedium);
                    break;
                // Any value that matches none of the three constants gets the regular face.
                default:
                    setTypeface(factory.robotoRegular);
            }
        }
    }
}
