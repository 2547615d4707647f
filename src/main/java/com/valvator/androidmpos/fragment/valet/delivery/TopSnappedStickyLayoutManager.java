/*
 * Sticky-header layout manager whose programmatic scrolls always put the target row at the top of
 * the list.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import android.content.Context;

import com.arun.stickyrecycler.StickyLayoutManager;
import com.arun.stickyrecycler.exposed.StickyHeaderHandler;

public final class TopSnappedStickyLayoutManager extends StickyLayoutManager {

    TopSnappedStickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, headerHandler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 aligns the row's top with the top of the list.
        super.scrollToPositionWithOffset(position, 0);
    }
}
