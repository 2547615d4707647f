/*
 * Stand-in for MagTek's card reader library for running the app here. See MTSCRA.
 */
package com.magtek.mobile.android.mtlib;

public enum MTCardDataState {
    DataNotReady, DataReady, DataError
}
