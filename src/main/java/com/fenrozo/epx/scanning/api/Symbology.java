package com.fenrozo.epx.scanning.api;

import com.fenrozo.epx.scanning.internal.SettingGroupImpl;

/**
 * A barcode symbology: a setting group whose settings (enable, check digits ...) configure it.
 * The constants are in {@link Constants.Symbologies}.
 */
public class Symbology extends SettingGroupImpl {
    private static final long serialVersionUID = 1L;

    Symbology(long id, String name, String description) {
        super(id, name, description, null);
    }
}
