package com.fenrozo.epx.scanning.api;

import com.fenrozo.epx.scanning.internal.CustomizableImpl;

/**
 * An error of the scanning API; the constants are in {@link Constants.ScanErrors}.
 */
public class ScanError extends CustomizableImpl {
    private static final long serialVersionUID = 1L;

    ScanError(long id, String name, String description) {
        super(id, name, description, null);
    }
}
