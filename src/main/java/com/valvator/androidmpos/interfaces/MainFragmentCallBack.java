/*
 * A single callback that passes a validation exception type and quantity for an amount
 * calculation.
 */
package com.valvator.androidmpos.interfaces;

import com.valvator.androidmpos.model.response.syncupdate.Exceptions;

public interface MainFragmentCallBack {
    void calculateValidationAmount(Exceptions type, int quantity);
}
