/*
 * Records the receiver-to-filter pairs passed to filterBy in insertion order. Passing the same
 * receiver again replaces its filter but keeps its original position.
 */
package com.adyen.ipp.core.api.android;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.LinkedHashMap;

public final class BroadcastRegistry implements BroadcastManager.RegisterSpec {

    public final LinkedHashMap<BroadcastReceiver, IntentFilter> receiverFilters = new LinkedHashMap<>();

    @Override
    public final void filterBy(BroadcastReceiver receiver, IntentFilter filter) {
        receiverFilters.put(receiver, filter);
    }
}
