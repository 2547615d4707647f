/*
 * Records the outcome of one reservation barcode scan and maps it to JSON through Gson. Annotated
 * fields go out under lowercase keys such as clientScanId and scandatetime, and unannotated ones
 * keep their field names. The three transient fields, reportTo, reported and isSynced, never reach
 * JSON and hold local state. The no-arg constructor fills the string fields with empty text except
 * RawBarCode, which stays null.
 */
package com.valvator.androidmpos.model.defaults;

import com.google.gson.annotations.SerializedName;

public class ReservationScanStatus {

	/**
	 * Neither constructor sets this id, so it is 0 until setScanstatus_id runs, and 0 is then what
	 * goes out as clientScanId.
	 */
	@SerializedName("clientScanId")
	private int scanstatus_id;
	
	private String res_Id;
	
	@SerializedName("scandatetime")
	private String scanDateTime;

	@SerializedName("userid")
	private int userId;

	@SerializedName("machineid")
	private int machineId;
	
	private String result;
	private String sequence_number;
	
	@SerializedName("eventid")
	private int eventId;
	
	@SerializedName("lotid")
	private int lotId;
	
	@SerializedName("laneid")
	private int laneId;
	
	/**
	 * Transient, like reported and isSynced below, so Gson neither writes nor reads it;
	 * reportedTo, by contrast, is serialized.
	 */
	private transient String reportTo = "";

	/**
	 * Starts at 0, and no constructor changes it; only setReported does.
	 */
	private transient int reported;
	
	private String reportedTo = "";
	
	/**
	 * Unannotated, so it is serialized under its capitalized field name RawBarCode.
	 */
	private String RawBarCode;
	
	public String getRawBarCode() {
		return RawBarCode;
	}


	public void setRawBarCode(String rawBarCode) {
		RawBarCode = rawBarCode;
	}


	/**
	 * Transient flag: the no-arg constructor sets it to 0 and the full constructor copies its sync
	 * argument; it never leaves the device through JSON.
	 */
	private transient int isSynced;
	
	public int getIsSynced() {
		return isSynced;
	}


	public void setIsSynced(int isSynced) {
		this.isSynced = isSynced;
	}


	private String rejectReason;
	
	
	
	public String getRejectReason() {
		return rejectReason;
	}


	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}


	public ReservationScanStatus(){
		
		this.res_Id ="";
		this.scanDateTime= "";

		this.result ="";
		this.sequence_number="";
		this.reportTo ="";
		this.reportedTo = "";
		this.rejectReason ="";
		this.isSynced = 0;
	}
	
	
	/**
	 * The argument order does not follow the field order: LId fills lotId, the later lId fills
	 * laneId, and sNU comes before rawBarCode; swapping the same-typed int ids compiles silently.
	 */
	public ReservationScanStatus(String RId, String dt, int UId, int MId, String dataMsg, int EId, int LId,  String sNU, String rawBarCode, int lId, int sync, String rejection){
		
		this.reportTo = "";
		this.reportedTo = "";
		this.res_Id = RId;
		this.scanDateTime= dt;
		this.userId = UId;
		this.machineId = MId;
		this.result =dataMsg;
		this.eventId = EId;
		this.lotId = LId;
		this.RawBarCode = rawBarCode;
		this.sequence_number=sNU;
		this.laneId = lId;
		this.isSynced = sync;
		this.rejectReason = rejection;
	}
	
	
	
	
	public int getScanstatus_id() {
		return scanstatus_id;
	}
	public void setScanstatus_id(int scanstatus_id) {
		this.scanstatus_id = scanstatus_id;
	}
	public String getRes_Id() {
		return res_Id;
	}
	public void setRes_Id(String res_Id) {
		this.res_Id = res_Id;
	}
	public String getScanDateTime() {
		return scanDateTime;
	}
	public void setScanDateTime(String scanDateTime) {
		this.scanDateTime = scanDateTime;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getMachineId() {
		return machineId;
	}
	public void setMachineId(int machineId) {
		this.machineId = machineId;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getSequence_number() {
		return sequence_number;
	}
	public void setSequence_number(String sequence_number) {
		this.sequence_number = sequence_number;
	}
	public int getEventId() {
		return eventId;
	}
	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
	public int getLotId() {
		return lotId;
	}
	public void setLotId(int lotId) {
		this.lotId = lotId;
	}
	public int getLaneId() {
		return laneId;
	}
	public void setLaneId(int laneId) {
		this.laneId = laneId;
	}


	public String getReportTo() {
		return reportTo;
	}


	public void setReportTo(String reportTo) {
		this.reportTo = reportTo;
	}


	public int getReported() {
		return reported;
	}


	public void setReported(int reported) {
		this.reported = reported;
	}


	public String getReportedTo() {
		return reportedTo;
	}


	public void setReportedTo(String reportedTo) {
		this.reportedTo = reportedTo;
	}
	
	
	
	
}
