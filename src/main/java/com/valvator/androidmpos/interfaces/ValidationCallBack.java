/*
 * Reports a successful validation through one of three methods, each taking its own event type:
 * single, multiple or sales-item validation.
 */
package com.valvator.androidmpos.interfaces;

import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.event.SalesItemEventListner;

public interface ValidationCallBack {
    void onSingleValidationSuccess(CalculateValidationAmount calculateValidationAmount);

    void onMultipleValidationSuccess(MultipleValidation multipleValidation);
    void onSalesValidationSuccess(SalesItemEventListner salesItemEventListner);
}
