/*
 * Keys the per-type printer preferences, such as model, IP address and port.
 */
package com.valvator.androidmpos.printing;

public enum PrinterType {
    RECEIPT,
    TICKET,
    NONE
}
