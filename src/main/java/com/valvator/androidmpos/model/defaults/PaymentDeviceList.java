package com.valvator.androidmpos.model.defaults;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The payment devices found (name to address) and their types, for the device settings.
 */
public class PaymentDeviceList implements Serializable {

    private HashMap<String, String> deviceList;
    private HashMap<String, String> typeList;

    public HashMap<String, String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(HashMap<String, String> deviceList) {
        this.deviceList = deviceList;
    }

    public HashMap<String, String> getTypeList() {
        return typeList;
    }

    public void setTypeList(HashMap<String, String> typeList) {
        this.typeList = typeList;
    }

}
