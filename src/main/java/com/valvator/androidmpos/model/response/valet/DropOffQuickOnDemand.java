/*
 * Package-private holder of one status string, visible only within this package.
 */
package com.valvator.androidmpos.model.response.valet;

class DropOffQuickOnDemand {

    private String status;

    public String getStatus() {
        return status;
    }
}
