/*
 * Comparator whose compare is native; class loading runs Loader.l first.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Comparator;

public final class ObjectComparator<T> implements Comparator {
    static {
        Loader.l(-986091054);
    }

    @Override
    public final native int compare(Object o1, Object o2);
}
