/*
 * Response whose payload is a list of SecretInfo records. It adds nothing to BaseResponse.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.offline;

import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;

import java.util.List;

public class OfflineSecretResponse extends BaseResponse<List<SecretInfo>> {

    public OfflineSecretResponse() {
        super();
    }

}
