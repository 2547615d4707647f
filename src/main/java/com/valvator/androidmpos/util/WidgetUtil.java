package com.valvator.androidmpos.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Contains useful functions for using UI-widget components
 */

public final class WidgetUtil
{

    /**
     * Test if a {@link TextView} or one of its sub-classes is empty
     *
     * @param textview The {@link TextView} instance to be tested
     * @return true if the object is empty, false otherwise
     * @see {@link TextUtils#isEmpty(CharSequence)} for full details on the function used internally
     */

    public static boolean isEmpty (final TextView textview)
    {
        // Trimmed so that text made only of whitespace counts as empty. A null textview throws.
        return TextUtils.isEmpty(textview.getText().toString().trim());
    }


    /**
     * Useful function to test if a {@link android.view.View} instance is visible to the user
     *
     * @param view The {@link android.view.View} instance to be tested
     * @return true if the object is visible, false otherwise
     */
    public static boolean isVisible (final View view)
    {
        // A null view counts as not visible, and so do INVISIBLE and GONE.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
