/*
 * Draws a divider drawable beneath each child currently attached to a RecyclerView, stretched
 * across the list's width inside its horizontal padding. Drawing happens in onDrawOver, so the
 * line is painted after the items and on top of them.
 */
package com.valvator.androidmpos.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration
{
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context)
    {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin and is as tall as the drawable.
            // Example: bottom 200, margin 8 and height 2 give a line from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
