/*
 * Stand-in for the sticky-header RecyclerView library for running the app here: marks an item of
 * the adapter's data as a header row. See StickyLayoutManager.
 */
package com.arun.stickyrecycler.exposed;

public interface StickyHeader {
}
