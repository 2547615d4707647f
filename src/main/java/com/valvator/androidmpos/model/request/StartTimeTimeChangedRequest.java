/*
 * Package-private holder of one int field, which starts at 0.
 */
package com.valvator.androidmpos.model.request;

class StartTimeTimeChangedRequest {

    private int isStartTimeChanged;
}
