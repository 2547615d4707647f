package com.fenrozo.epx.scanning.api;

/**
 * A scanner that the scan service reports.
 */
public interface ScannerInfo {
    long getId();

    String getName();
}
