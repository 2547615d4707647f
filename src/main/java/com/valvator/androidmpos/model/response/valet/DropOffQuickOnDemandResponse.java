/*
 * Groups the lists one response may carry: transactions, critical errors, errors, print data and
 * Err entries. Each list stays null unless filled, and only err can be replaced after construction
 * through its setter.
 */
package com.valvator.androidmpos.model.response.valet;

import java.util.List;

public class DropOffQuickOnDemandResponse {

    private List<Xaction> xaction;
    private List<CriticalError> criticalErr;
    /**
     * Error here resolves to this package's Error class, not java.lang.Error, because same-package
     * types shadow the implicit java.lang import.
     */
    private List<Error> error;
    private List<ValetPrint> print;
    private List<Err> err;

    public List<Xaction> getXaction() {
        return xaction;
    }

    public List<CriticalError> getCriticalErr() {
        return criticalErr;
    }

    public List<Error> getError() {
        return error;
    }

    public List<ValetPrint> getPrint() {
        return print;
    }

    public List<Err> getErr() {
        return err;
    }

    public void setErr(List<Err> err) {
        this.err = err;
    }
}
