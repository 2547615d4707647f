/*
 * Immutable holder carrying one long value, fixed when constructed.
 */
package com.adyen.ipp.devicerules;

public final class LongHolder {
  public final long value;

  public LongHolder(long j) {
    this.value = j;
  }
}
