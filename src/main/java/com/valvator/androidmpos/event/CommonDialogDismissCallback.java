/*
 * Event holding an optional dialog type string, fixed at construction.
 */
package com.valvator.androidmpos.event;

public class CommonDialogDismissCallback {
    private final String dialogType;

    /**
     * Leaves `dialogType` null, so readers of `getDialogType` must handle null.
     */
    public CommonDialogDismissCallback() {
        this(null);
    }

    public CommonDialogDismissCallback(String dialogType) {
        this.dialogType = dialogType;
    }

    public String getDialogType() {
        return dialogType;
    }
}
