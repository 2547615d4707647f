/*
 * Event wrapping an `ArrayList` of `SalesItem` entries. The list is stored and returned by
 * reference, so a change made through either side is seen by both.
 */
package com.valvator.androidmpos.event;

import com.valvator.androidmpos.model.response.syncupdate.SalesItem;

import java.util.ArrayList;

public class SalesItemEventListner{
    private ArrayList<SalesItem> salesItems;

    public SalesItemEventListner(ArrayList<SalesItem>salesItems)
    {
        this.salesItems=salesItems;
    }

    public ArrayList<SalesItem> getSalesItems() {
        return salesItems;
    }
}
