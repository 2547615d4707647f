/*
 * Result holder for print requests: setFields ignores whatever fields arrive and always reports
 * result code 0.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.zcpaymentapi.IExtensibleEnum;

public class MSCPrintResults extends MSCResults
{
	public MSCPrintResults(IExtensibleEnum requestType)
	{
		super(requestType);
	}
	
	@Override
	public ResponseBase setFields(String[] fields)
	{		
		return new ResponseBase(0);
	}
}
