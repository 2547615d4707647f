/*
 * Event wrapping a list of `Exceptions` entries. The list reference is stored and returned as
 * given, not copied, and `setExcep` can replace it.
 */
package com.valvator.androidmpos.event;

import com.valvator.androidmpos.model.response.syncupdate.Exceptions;

import java.util.List;

public class MultipleValidation {

    private List<Exceptions> excep;

    public MultipleValidation(List<Exceptions> excep) {

        this.excep = excep;
    }

    public List<Exceptions> getExcep() {
        return excep;
    }

    public void setExcep(List<Exceptions> excep) {
        this.excep = excep;
    }
}
