/*
 * Draws the stored string as wrapped multi-line text with a StaticLayout. The text is inset 100 px
 * from the canvas's top-left and wrapped to the canvas width minus 100 px. setText only stores the
 * string and does not invalidate, so new text shows on the next draw.
 */
package com.valvator.androidmpos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class MultiLineTextView extends View {


    /**
     * Null means nothing is drawn.
     */
    String mText;

    Paint paint;

    Context mContext;

    public MultiLineTextView(Context context) {
        super(context);

        paint = new Paint();
        mContext = context;
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        mContext = context;
    }

    public MultiLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        mContext = context;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);

        drawTextOnCanvas(canvas, mText);
    }

    private void drawTextOnCanvas(Canvas canvas, String text) {
        // A fresh TextPaint with default size and color each draw; the paint field is not used
        // here.
        TextPaint textPaint = new TextPaint();

        if (mText == null) {
            return;
        }

        // Math.max keeps the width non-negative: a canvas 80 px wide gives 80 − 100 = −20, clamped
        // to 0.
        StaticLayout mTextLayout = new StaticLayout(mText, textPaint, Math.max(0, canvas.getWidth() - 100),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        // save and restore keep the translate from shifting anything drawn after the text.
        canvas.save();

        // Offset the text by 100px from the top-left corner
        canvas.translate(100, 100);

        mTextLayout.draw(canvas);

        canvas.restore();
    }

    public void setText(String _text) {
        mText = _text;
    }



}
