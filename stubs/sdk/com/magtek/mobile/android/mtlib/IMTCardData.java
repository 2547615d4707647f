/*
 * Stand-in for MagTek's card reader library for running the app here: the card data that the
 * reader sends with message 2; the track data is read from the MTSCRA. See MTSCRA.
 */
package com.magtek.mobile.android.mtlib;

public interface IMTCardData {
}
