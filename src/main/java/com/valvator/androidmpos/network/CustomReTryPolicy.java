package com.valvator.androidmpos.network;

import com.android.volley.DefaultRetryPolicy;

/**
 * Retry policy of the app's requests: initial timeout in milliseconds, number of retries (0 or less
 * means the request is sent once) and the backoff multiplier applied to the timeout on each retry.
 */
public class CustomReTryPolicy extends DefaultRetryPolicy {

    public CustomReTryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
