/*
 * Lifecycle states of a stored offline payment, recorded by name.
 */
package com.valvator.androidmpos.payment.selnebex;

public enum PaymentStatus {
    PENDING,
    AUTH_PENDING,
    SUCCESS,
    FAILED
}
