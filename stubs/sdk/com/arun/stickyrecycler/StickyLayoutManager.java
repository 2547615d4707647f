/*
 * Stand-in for the sticky-header RecyclerView library (com.arun.stickyrecycler), which no
 * registry serves; written for running the app here. A vertical linear layout of the adapter's
 * items; the items that are StickyHeader rows are laid out in their place like the others (the
 * stand-in does not pin the current header at the top while scrolling).
 */
package com.arun.stickyrecycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arun.stickyrecycler.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {

    /** The handler tells which items are headers; as nothing is pinned, it is not asked. */
    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
    }
}
