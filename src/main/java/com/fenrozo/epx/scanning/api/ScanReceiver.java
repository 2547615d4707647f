package com.fenrozo.epx.scanning.api;

/**
 * A receiver of scan events, listed as a setting of the RECEIVERS group; its value tells
 * whether it is enabled.
 */
public interface ScanReceiver extends Setting {
}
