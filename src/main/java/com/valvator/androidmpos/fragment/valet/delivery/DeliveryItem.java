/*
 * Base row model for the delivery list; its title is fixed at construction, and HeaderItem rows
 * display it.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

public class DeliveryItem {

    private String title;

    public DeliveryItem(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
