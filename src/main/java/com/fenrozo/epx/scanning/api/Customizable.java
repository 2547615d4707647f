package com.fenrozo.epx.scanning.api;

/**
 * An object of the scanning API (setting group, setting, symbology, error, status) known by a
 * long id that the scan service and the clients share.
 */
public interface Customizable {
    long getId();

    String getName();

    String getDescription();

    String getShortDescription();
}
