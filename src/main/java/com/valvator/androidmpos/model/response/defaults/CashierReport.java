/*
 * Wraps a single cashier report string behind a getter, with no setter.
 */
package com.valvator.androidmpos.model.response.defaults;

public class CashierReport {
    private String cashierReport;

    public String getCashierReport() {
        return cashierReport;
    }
}
