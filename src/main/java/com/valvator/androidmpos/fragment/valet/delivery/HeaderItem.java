/*
 * Marks a delivery row as a section header: the StickyHeader marker makes RecyclerAdapter give it
 * view type 0.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import com.arun.stickyrecycler.exposed.StickyHeader;

public final class HeaderItem extends DeliveryItem implements StickyHeader {

    public HeaderItem(final String title) {
        super(title);
    }
}
