/*
 * Two constants, `SINGLE` and `BOTH`, with no fields or behaviour attached.
 */
package com.valvator.androidmpos.enums;

public enum PairMode {
    SINGLE,
    BOTH
}
