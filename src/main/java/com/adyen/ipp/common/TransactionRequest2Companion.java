package com.adyen.ipp.common;

/**
 * Type of TransactionRequest2.Companion, which the native static initialiser of TransactionRequest2 assigns.
 */
public final class TransactionRequest2Companion {
}
