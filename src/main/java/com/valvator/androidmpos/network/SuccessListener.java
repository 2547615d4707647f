package com.valvator.androidmpos.network;

/**
 * Callbacks.
 */

public interface SuccessListener<T> {
    /**
     * Called when a response is received.
     */
    void onResponse(Object tag, T data);
}
