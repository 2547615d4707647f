/*
 * Binds BaseResponse to DeviceInfo with no members of its own.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.device;

import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;

public class DeviceInfoResponse extends BaseResponse<DeviceInfo> {

}
