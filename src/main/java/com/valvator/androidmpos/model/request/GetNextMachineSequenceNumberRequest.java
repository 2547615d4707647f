/*
 * Carries only a machine id, fixed at construction, with no getter.
 */
package com.valvator.androidmpos.model.request;

public class GetNextMachineSequenceNumberRequest {
	
	private int _MachineID;
	
	public GetNextMachineSequenceNumberRequest(int Machineid){
		this._MachineID = Machineid;
	}

}
