/*
 * Holds the details of one stored valet image: an id, the transaction and lane activity it belongs
 * to, its file name, URI, date text and picture number. It is a plain holder with no constructor,
 * so every field starts null or zero until its setter runs.
 */
package com.valvator.androidmpos.model.defaults;

public class ValetImage {

	private int _id;
	private String txId;
	private String fileName;
	private String dateStr;
	/**
	 * No range is checked on this number.
	 */
	private int picNum;
	private String laneActivityKey;
	private String zipUserId;
	private String imgUri;
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getTxId() {
		return txId;
	}
	public void setTxId(String txId) {
		this.txId = txId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	public int getPicNum() {
		return picNum;
	}
	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}
	public String getLaneActivityKey() {
		return laneActivityKey;
	}
	public void setLaneActivityKey(String laneActivityKey) {
		this.laneActivityKey = laneActivityKey;
	}
	public String getZipUserId() {
		return zipUserId;
	}
	public void setZipUserId(String zipUserId) {
		this.zipUserId = zipUserId;
	}
	public String getImgUri() {
		return imgUri;
	}
	public void setImgUri(String imgUri) {
		this.imgUri = imgUri;
	}
	
	
	
	
	
	
	
}
