/*
 * Same shape as DeviceInfoResponse: BaseResponse typed to DeviceInfo, adding nothing.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.device;

import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;

public class DeviceInitResponse extends BaseResponse<DeviceInfo>  {

}
