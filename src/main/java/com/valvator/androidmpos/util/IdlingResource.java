package com.valvator.androidmpos.util;

import androidx.test.espresso.idling.CountingIdlingResource;

/**
 * A Singleton which manages {@link CountingIdlingResource}, used by Espresso-UI tests
 * to determine when an asynchronous operation has been completed
 */
public class IdlingResource {

    public static volatile IdlingResource mInstance;
    /**
     * Counter named DATA_LOADER. Espresso waits while its count is above zero, so every increment
     * needs a matching decrement.
     */
    CountingIdlingResource idlingResource = new CountingIdlingResource("DATA_LOADER");
    /**
     * Returns the sole instance of the {@link IdlingResource} instance.
     */
    public static IdlingResource getInstance() {
        if (null == mInstance) {
            synchronized (IdlingResource.class) {
                if (null == mInstance) {
                    mInstance = new IdlingResource();
                }
            }
        }
        return mInstance;
    }

    public CountingIdlingResource getIdlingResource() {
        return idlingResource;
    }
}
