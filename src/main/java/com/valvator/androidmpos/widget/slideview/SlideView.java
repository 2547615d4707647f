/*
 * Builds its two children in code: a label across the full width and a 48 dp square thumb at the
 * left, both 48 dp high. A drag moves the thumb only through its horizontal translation, measured
 * from where the finger went down. After a successful slide the finished flag blocks all touches
 * until reset clears it.
 */
package com.valvator.androidmpos.widget.slideview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvator.androidmpos.R;

/**
 * Slide-to-confirm control: a label over a track, and a thumb that the user drags from the left.
 * Released past slideSuccessPercent of the track, the slide finishes (and the listener is told);
 * otherwise the thumb goes back to the start. The SlideData attributes set the text, its colour
 * and size, the track background, the thumb image and the success percent.
 */
public class SlideView extends FrameLayout {

    private final TextView label;
    private final ImageView thumb;
    private OnFinishListener onFinishListener;
    /**
     * Defaults of 90 percent to finish and 200 ms for the return animation; the attributes can
     * override both.
     */
    private int successPercent = 90;
    private int duration = 200;
    /**
     * While this is true, touches are ignored, so the listener fires once per slide until reset.
     */
    private boolean finished;
    /**
     * Drag distance is measured from this point, so the thumb moves by how far the finger travels,
     * not to where the finger is.
     */
    private float downX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        thumb = new ImageView(context);
        // Converts 48 dp to pixels, for example 96 px on a screen of density 2.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.CENTER));
        addView(thumb, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        if (attrs != null) {
            // The attributes are read once here, and the finally block recycles the TypedArray
            // even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideData);
            try {
                label.setText(a.getString(R.styleable.SlideData_slideText));
                if (a.hasValue(R.styleable.SlideData_slideTextColor))
                    label.setTextColor(a.getColorStateList(R.styleable.SlideData_slideTextColor));
                if (a.hasValue(R.styleable.SlideData_slideTextSize))
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SlideData_slideTextSize, label.getTextSize()));
                Drawable background = a.getDrawable(R.styleable.SlideData_slideBackground);
                // Without the attribute, the view's default background stays.
                if (background != null) setBackground(background);
                thumb.setImageDrawable(a.getDrawable(R.styleable.SlideData_slideSrc));
                successPercent = a.getInt(R.styleable.SlideData_slideSuccessPercent, successPercent);
                duration = a.getInt(R.styleable.SlideData_duration, duration);
            } finally {
                a.recycle();
            }
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        // When disabled, the thumb is drawn at half opacity.
        thumb.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Puts the thumb back at the start, so the control can be slid again.
     */
    public void reset() {
        finished = false;
        // The flag is cleared before the animation, so touches work again at once while the thumb
        // is still sliding back.
        thumb.animate().translationX(0).setDuration(duration).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here leaves the event unconsumed.
        if (!isEnabled() || finished) {
            return false;
        }
        // How far the thumb can travel: with a width of 600 and a thumb of 96 that is 504. The
        // floor of 1 keeps the value positive before layout.
        float track = Math.max(1, getWidth() - thumb.getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes Android deliver the following move and up
                // events to this view.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The thumb is clamped between 0 and the end of the track.
                thumb.setTranslationX(Math.max(0, Math.min(track, event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                float slid = Math.max(0, Math.min(track, event.getX() - downX));
                // Compared in multiplied form: with a track of 504 and 90 percent, slid must reach
                // 453.6, so 454 px finishes and 453 does not.
                if (slid * 100 >= track * successPercent) {
                    finished = true;
                    // The thumb snaps to the end of the track.
                    thumb.setTranslationX(track);
                    if (onFinishListener != null) onFinishListener.onFinish();
                } else {
                    reset();
                }
                return true;
            // A cancelled gesture puts the thumb back, just like a short slide.
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        // Any other action goes to FrameLayout's own handling.
        return super.onTouchEvent(event);
    }
}
