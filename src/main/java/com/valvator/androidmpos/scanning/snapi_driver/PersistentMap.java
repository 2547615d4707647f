/*
 * Keeps one long in memory: put overwrites it and get returns the last value put, or zero before
 * any put, whatever key or id is passed.
 */
package com.valvator.androidmpos.scanning.snapi_driver;

import android.content.Context;

import java.util.UUID;

public class PersistentMap
{

    private long scannerId;

    public PersistentMap(Context context, String preferencePath, String key)
    {

    }

    public long get(String key, UUID id)
    {
        return scannerId;

    }

    public void put(String key, long index)
    {
        this.scannerId = index;
    }
}
