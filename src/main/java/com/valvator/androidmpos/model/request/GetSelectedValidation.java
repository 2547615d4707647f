/*
 * Describes one validation with its amounts, ordering and type, mapped to capitalized JSON keys
 * through Gson. The amounts and the percentage are primitive doubles, while the id, coupon flag,
 * order and type are boxed, so those four can be null when absent from JSON, whereas the doubles
 * fall back to 0.0.
 */
package com.valvator.androidmpos.model.request;

import com.google.gson.annotations.SerializedName;

public class GetSelectedValidation{

	@SerializedName("Id")
	private Integer id;
	
	@SerializedName("Amount")
	private double amount;
	
	@SerializedName("Description")
	private String description;
	
	@SerializedName("AppliedAmount")
	private double appliedAmount;
	
	@SerializedName("IsCouponType")
	private Boolean isCouponType;
	
	/**
	 * Boxed, so unboxing it while it is null, as in a comparison against an int, throws
	 * NullPointerException.
	 */
	@SerializedName("OrderOfApplication")
	private Integer orderOfApplication;
	
	@SerializedName("TypeOfValidation")
	private Integer typeOfValidation;
	
	@SerializedName("PctAmountApplied")
	private double pctAmountApplied;

	@SerializedName("PassUsed")
	private String passUsed;

	/**
	 * Not annotated, so Gson uses the field name xActionId as its key; as a long it can hold ids
	 * larger than an int, unlike the String version in AddPayment.
	 */
	private long xActionId;

	public long getxActionId() {
		return xActionId;
	}

	public void setxActionId(long xActionId) {
		this.xActionId = xActionId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getAppliedAmount() {
		return appliedAmount;
	}

	public void setAppliedAmount(double appliedAmount) {
		this.appliedAmount = appliedAmount;
	}

	/**
	 * Returns the boxed Boolean, which may be null; using it directly in an if statement unboxes
	 * it and throws on null.
	 */
	public Boolean getIsCouponType() {
		return isCouponType;
	}

	public void setIsCouponType(Boolean isCouponType) {
		this.isCouponType = isCouponType;
	}

	public Integer getOrderOfApplication() {
		return orderOfApplication;
	}

	public void setOrderOfApplication(Integer orderOfApplication) {
		this.orderOfApplication = orderOfApplication;
	}

	public Integer getTypeOfValidation() {
		return typeOfValidation;
	}

	public void setTypeOfValidation(Integer typeOfValidation) {
		this.typeOfValidation = typeOfValidation;
	}

	public double getPctAmountApplied() {
		return pctAmountApplied;
	}

	public void setPctAmountApplied(double pctAmountApplied) {
		this.pctAmountApplied = pctAmountApplied;
	}

	public String getPassUsed() {
		return passUsed;
	}

	public void setPassUsed(String passUsed) {
		this.passUsed = passUsed;
	}
}
