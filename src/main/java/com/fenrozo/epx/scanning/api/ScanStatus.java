package com.fenrozo.epx.scanning.api;

/**
 * The outcome of a scan: the barcode read, or a failed scan.
 */
public interface ScanStatus {
    /** True when a barcode was read. */
    boolean isSuccess();

    /** The barcode read, or null. */
    String getData();
}
