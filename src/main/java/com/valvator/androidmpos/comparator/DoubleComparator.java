package com.valvator.androidmpos.comparator;

import com.valvator.androidmpos.model.response.syncupdate.Exceptions;

import java.util.Comparator;

/**
 * This Class sort the List according to the exception number
 */

public class DoubleComparator implements Comparator<Exceptions> {
    @Override
    public int compare(Exceptions o1, Exceptions o2) {
        return Double.compare(o1.getException_number(),o2.getException_number() );
    }
}
