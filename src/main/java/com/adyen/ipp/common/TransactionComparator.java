/*
 * Comparator whose compare method is native; it implements the raw Comparator type, so compare
 * accepts plain Objects whatever T is.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Comparator;

public final class TransactionComparator<T> implements Comparator {
    static {
        Loader.l(1793210222);
    }

    @Override
    public final native int compare(Object first, Object second);
}
