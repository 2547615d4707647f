/*
 * Response for an offline upload. It uses BaseResponse raw, with no payload type, and adds no
 * members.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.offline;

import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;

public class OfflineUploadResponse extends BaseResponse {

    public OfflineUploadResponse() {
        super();
    }

}
