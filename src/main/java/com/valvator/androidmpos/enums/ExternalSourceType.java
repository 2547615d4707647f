/*
 * Named set of external source kinds; the constants carry no fields or behaviour.
 */
package com.valvator.androidmpos.enums;

public enum ExternalSourceType {
    SG,
    TMOnline,
    TM,
    TMAV,
    GA,
    PK,
    AXS,
    UNIVERSE
}
