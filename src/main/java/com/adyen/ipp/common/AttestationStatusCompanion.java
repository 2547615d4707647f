package com.adyen.ipp.common;

/**
 * The type of AttestationStatus's companion, as EnumOrdinalMapping reads it.
 */
public abstract class AttestationStatusCompanion {
}
