/*
 * Names the stages of a refund and of printing its customer and merchant copies, plus an idle
 * state.
 */
package com.valvator.androidmpos.fragment.refund.utils;

public enum RefundStates {

    REFUND_START, REFUND_FAILED, REFUND_IN_PROGRESS, REFUND_SUCCESS,
    CUSTOMER_COPY_PRINTING_START, CUSTOMER_COPY_PRINTING_FAILED, CUSTOMER_COPY_PRINTING_SUCCESS,
    MERCHANT_COPY_PRINTING_START, MERCHANT_COPY_PRINTING_FAILED, MERCHANT_COPY_PRINTING_SUCCESS, IDLE

}
