/*
 * Callback that receives the downloaded Bitmap, or null on failure.
 */
package com.valvator.androidmpos.network;

import android.graphics.Bitmap;

public interface HttpsImageComplete<T> {
    void onHttpsImageComplete(Bitmap response);
}
