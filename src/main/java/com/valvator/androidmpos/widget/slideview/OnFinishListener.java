package com.valvator.androidmpos.widget.slideview;

/**
 * Told when the thumb of a SlideView has been slid far enough to count as done.
 */
public interface OnFinishListener {
    void onFinish();
}
