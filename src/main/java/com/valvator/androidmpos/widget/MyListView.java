package com.valvator.androidmpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that is as tall as all of its rows, for lists placed inside a dialog or a scrolling
 * parent, where a list of its own would scroll inside a few lines.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
