package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.ScannerInfo;

import java.io.Serializable;

/**
 * A scanner as a driver reports it: its name, id and type, with the details of the device.
 */
public class ScannerInfoImpl implements ScannerInfo, Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final long id;
    private final int type;

    public String model;
    public String manufacturer;
    public String serial;
    public int idVendor;
    public int idProduct;

    public ScannerInfoImpl(String name, long id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
