/*
 * Text view that reads an integer `font_name` attribute from XML and sets the matching typeface
 * from a `TypeFactory`. Each constructor ends in `applyCustomFont`, which reads the attribute,
 * recycles the `TypedArray` and then maps the number through `getTypeFace`. The factory is created
 * only when a typeface is first requested and then reused. In the layout editor no typeface is
 * set.
 */
package com.valvator.androidmpos.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvator.androidmpos.R;

/**
 * Text view that applies a Roboto type face chosen by the font_name attribute in the XML,
 * using the values {@link Constants#R_REGULAR}, {@link Constants#R_LIGHT}, {@link Constants#R_MEDIUM} and {@link Constants#R_BOLD}.
 */

public class CustomTextView extends AppCompatTextView {
    /**
     * Created on the first `getTypeFace` call and reused for later calls on this view.
     */
    private TypeFactory mFontFactory;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    /**
     * With no XML attributes the regular Roboto face is applied.
     */
    public CustomTextView(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the attribute is absent and the
        // default 0 is read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
        int fontName;
        try {
            fontName = a.getInteger(R.styleable.CustomTextView_font_name, 0);
        } finally {
            // Recycling in `finally` releases the `TypedArray` even if reading throws; `fontName`
            // is used only afterwards.
            a.recycle();
        }
        // Skipped in edit mode, so layout previews keep the default typeface and no `TypeFactory`
        // is built.
        if (!isInEditMode()) {
            setTypeface(getTypeFace(fontName));
        }
    }

    /**
     * Any value other than 1, 2, 3 or 4 returns the regular face, the same as 4; for example, the
     * default 0 gives regular.
     */
    public Typeface getTypeFace(int style) {
        if (mFontFactory == null) {
            mFontFactory = new TypeFactory(getContext());

        }
        switch (style) {
            case Constants.R_BOLD:
                return mFontFactory.robotoBold;
            case Constants.R_LIGHT:
                return mFontFactory.robotoLight;
            case Constants.R_MEDIUM:
                return mFontFactory.robotoMedium;
            case Constants.R_REGULAR:
                return mFontFactory.robotoRegular;
            default:
                return mFontFactory.robotoRegular;
        }
    }

    /**
     * A `font_name` value selects a face only when it equals one of these numbers; the numbers do
     * not follow weight order.
     */
    public interface Constants {
        int R_REGULAR = 4;
        int R_LIGHT = 2;
        int R_MEDIUM = 3;
        int R_BOLD = 1;
    }
}
