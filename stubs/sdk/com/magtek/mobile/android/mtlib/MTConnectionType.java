/*
 * Stand-in for MagTek's card reader library for running the app here: how the reader is
 * reached. See MTSCRA.
 */
package com.magtek.mobile.android.mtlib;

public enum MTConnectionType {
    BLEEMV
}
