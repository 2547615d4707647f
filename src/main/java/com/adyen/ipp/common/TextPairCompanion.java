package com.adyen.ipp.common;

/**
 * Type of TextPair.Companion, which the native static initialiser of TextPair assigns.
 */
public final class TextPairCompanion {
}
