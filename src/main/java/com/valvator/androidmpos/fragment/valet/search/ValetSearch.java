/*
 * Contract for an object that builds and submits a valet ticket search.
 */
package com.valvator.androidmpos.fragment.valet.search;

public interface ValetSearch {
    void createRequest();
}
