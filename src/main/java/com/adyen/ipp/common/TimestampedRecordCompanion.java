package com.adyen.ipp.common;

/**
 * Type of TimestampedRecord.Companion, which the native static initialiser of TimestampedRecord assigns.
 */
public final class TimestampedRecordCompanion {
}
