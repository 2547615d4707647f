/*
 * Stand-in for the sticky-header RecyclerView library for running the app here: gives the layout
 * manager the adapter's data, whose StickyHeader items are the header rows.
 */
package com.arun.stickyrecycler.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
