/*
 * Callback that receives a failed request's tag and its Volley error.
 */
package com.valvator.androidmpos.network;

import com.android.volley.VolleyError;

public interface VolleyErrorListener<T> {

    void onErrorResponse(Object tag, VolleyError error);
}
