package com.fenrozo.epx.scanning.api;

/**
 * Thrown by the scanning API with the {@link ScanError} that made the call fail.
 */
public class ScanException extends Exception {
    private static final long serialVersionUID = 1L;

    private final ScanError scanError;

    public ScanException(ScanError scanError) {
        super(scanError == null ? null : scanError.getName() + ": " + scanError.getDescription());
        this.scanError = scanError;
    }

    public ScanError getScanError() {
        return scanError;
    }
}
