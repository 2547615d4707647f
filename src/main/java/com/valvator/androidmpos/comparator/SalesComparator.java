package com.valvator.androidmpos.comparator;

import com.valvator.androidmpos.model.response.syncupdate.SalesItem;

import java.util.Comparator;

/**
 * This Class sort the List according to the sales item id
 */

public class SalesComparator implements Comparator<SalesItem> {
    @Override
    public int compare(SalesItem o1, SalesItem o2) {
        return Integer.compare(o1.getSalesItemID(),o2.getSalesItemID());
    }
}
