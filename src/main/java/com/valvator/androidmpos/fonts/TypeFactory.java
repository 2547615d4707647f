package com.valvator.androidmpos.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The type faces of the app's text views, loaded once per factory from the font files in
 * assets/fonts (the regular, light, medium and bold faces that CustomTextView picks from).
 */
public class TypeFactory {

    private static final String REGULAR = "fonts/DejaVuSans.ttf";
    private static final String LIGHT = "fonts/DejaVuSans-ExtraLight.ttf";
    private static final String MEDIUM = "fonts/DejaVuSans.ttf";
    private static final String BOLD = "fonts/DejaVuSans-Bold.ttf";

    final Typeface robotoRegular;
    final Typeface robotoLight;
    final Typeface robotoMedium;
    final Typeface robotoBold;

    public TypeFactory(Context context) {
        robotoRegular = Typeface.createFromAsset(context.getAssets(), REGULAR);
        robotoLight = Typeface.createFromAsset(context.getAssets(), LIGHT);
        robotoMedium = Typeface.createFromAsset(context.getAssets(), MEDIUM);
        robotoBold = Typeface.createFromAsset(context.getAssets(), BOLD);
    }
}
