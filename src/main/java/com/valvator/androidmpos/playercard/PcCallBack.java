/*
 * A callback with two outcomes: success with EntryDetails, or a failure message.
 */
package com.valvator.androidmpos.playercard;

import com.valvator.androidmpos.playercard.models.EntryDetails;

public interface PcCallBack {
    void onEntrySuccess(EntryDetails details);
    void onFailure(String message);
}
