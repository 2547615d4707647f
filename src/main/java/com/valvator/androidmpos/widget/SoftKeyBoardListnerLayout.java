/*
 * Infers soft keyboard visibility from the height this layout is measured with. It keeps the
 * largest height seen, and on each measure compares the new height with it. Listeners hear only
 * changes between shown and hidden, and they are called before the normal LinearLayout measurement
 * runs.
 */
package com.valvator.androidmpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyBoardListnerLayout extends LinearLayout {
    private static final String TAG = SoftKeyBoardListnerLayout.class.getSimpleName();
    private      List<SoftKeyboardLsner> lsners     = new ArrayList<>();
    /**
     * Only ever grows, so a layout that permanently shrinks counts as keyboard shown.
     */
    private      float                 layoutMaxH = 0;
    private      boolean                 isKeyboardShown = false;

    private static final float DETECT_ON_SIZE_PERCENT = 0.8f;

    public SoftKeyBoardListnerLayout(Context context) {
        super(context);
    }

    public SoftKeyBoardListnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyBoardListnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure: widthMeasureSpec = " + widthMeasureSpec + ", heightMeasureSpec = " + heightMeasureSpec);
        int newH = MeasureSpec.getSize(heightMeasureSpec);

        Log.d(TAG, "onMeasure: newH = " + newH + ", layoutMaxH = " + layoutMaxH + ", isKeyboard = " + isKeyboardShown);
        if (newH > layoutMaxH){
            layoutMaxH = newH;
        }
        // Skips the ratio while no positive height has been seen, which avoids 0/0.
        if (layoutMaxH != 0){
            // The keyboard is treated as shown while the height is at most DETECT_ON_SIZE_PERCENT of the largest height seen
            float ratio = newH / layoutMaxH;
            // With a maximum of 1000, a height of 800 gives 0.8 and counts as shown, while 801
            // gives 0.801 and counts as hidden.
            if (!isKeyboardShown && ratio <= DETECT_ON_SIZE_PERCENT){
                isKeyboardShown = true;
                for (SoftKeyboardLsner lsner:lsners){
                    lsner.onSoftKeyboardShow();
                }

            } else if(isKeyboardShown && ratio > DETECT_ON_SIZE_PERCENT) {
                isKeyboardShown = false;
                for (SoftKeyboardLsner lsner:lsners){
                    lsner.onSoftKeyboardHide();
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface SoftKeyboardLsner{
        void onSoftKeyboardShow();
        void onSoftKeyboardHide();
    }
    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public void addSoftKeyboardLsner(SoftKeyboardLsner lsner){
        lsners.add(lsner);
    }

    /**
     * Removes only one occurrence of the listener.
     */
    public void removeSoftKeyboardLsner(SoftKeyboardLsner lsner){
        lsners.remove(lsner);
    }
}
