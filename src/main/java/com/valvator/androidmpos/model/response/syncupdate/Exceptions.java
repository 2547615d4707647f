/*
 * Holds one exception entry with descriptive fields and numeric flags, plus selection, quantity
 * and pass values that a caller sets while working with it. A Gson annotation maps the lowercase
 * salesItemId key onto the capitalised SalesItemId field. toString yields the exception name, so
 * string conversion shows that name alone.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.google.gson.annotations.SerializedName;

public class Exceptions
{
	private int exception_id;
	private String exception_desc = "";
	private String exception_name = "";
	private String exception_type = "";
	/**
	 * exception_rate is an int while exception_number is a double, so fractional values survive
	 * only in the latter.
	 */
	private int exception_rate;
	private double exception_number;
	/**
	 * These int fields carry no range check; 0 is both their default and whatever 0 means to
	 * callers.
	 */
	private int exception_billToRoom;
	private int exception_manual;
	private int exception_units;
	private String exception_unitofmeasure = "";
	private String exception_dropoffpickup = "";
	private int exception_mandatory;
	private int exception_displayable;
	/**
	 * Without this annotation Gson's default naming would look for a SalesItemId key, because the
	 * field name starts with a capital.
	 */
	@SerializedName("salesItemId")
	private String SalesItemId = "";
	/**
	 * The annotation repeats the field's own name, so it leaves the key unchanged.
	 */
	@SerializedName("excludeFromEventStats")
	private int excludeFromEventStats;

	/**
	 * isSelected, quantity and passUsed have no counterpart among the exception_ fields; they
	 * start as false, 0 and empty.
	 */
	private boolean isSelected = false;
	private int exception_active;
	private int quantity = 0;
	private String passUsed = "";

	public int getException_id() {
		return exception_id;
	}
	public void setException_id(int exception_id) {
		this.exception_id = exception_id;
	}
	public int getException_active() {
		return exception_active;
	}
	public void setException_active(int exception_active) {
		this.exception_active = exception_active;
	}
	public int getException_displayable() {
		return exception_displayable;
	}
	public void setException_displayable(int exception_displayable) {
		this.exception_displayable = exception_displayable;
	}
	public int getException_mandatory() {
		return exception_mandatory;
	}
	public void setException_mandatory(int exception_mandatory) {
		this.exception_mandatory = exception_mandatory;
	}
	public String getException_desc() {
		return exception_desc;
	}
	public void setException_desc(String exception_desc) {
		this.exception_desc = exception_desc;
	}
	public String getException_name() {
		return exception_name;
	}
	public void setException_name(String exception_name) {
		this.exception_name = exception_name;
	}
	public String getException_type() {
		return exception_type;
	}
	public void setException_type(String exception_type) {
		this.exception_type = exception_type;
	}
	public int getException_rate() {
		return exception_rate;
	}
	public void setException_rate(int exception_rate) {
		this.exception_rate = exception_rate;
	}
	public double getException_number() {
		return exception_number;
	}
	public int getException_billToRoom() {
		return exception_billToRoom;
	}
	public void setException_billToRoom(int exception_billToRoom) {
		this.exception_billToRoom = exception_billToRoom;
	}
	public int getException_manual() {
		return exception_manual;
	}
	public void setException_manual(int exception_manual) {
		this.exception_manual = exception_manual;
	}
	public int getException_units() {
		return exception_units;
	}
	public void setException_units(int exception_units) {
		this.exception_units = exception_units;
	}
	public String getException_unitofmeasure() {
		return exception_unitofmeasure;
	}
	public void setException_unitofmeasure(String exception_unitofmeasure) {
		this.exception_unitofmeasure = exception_unitofmeasure;
	}
	public String getException_dropoffpickup() {
		return exception_dropoffpickup;
	}
	public void setException_dropoffpickup(String exception_dropoffpickup) {
		this.exception_dropoffpickup = exception_dropoffpickup;
	}

	/**
	 * Returns the selection flag, which starts false and changes only through setIsSelected.
	 */
	public boolean isSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getQuantity() {
		return quantity;
	}
	/**
	 * Stores any int, including negatives, with no bound.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getSalesItemId() {
		return SalesItemId;
	}

	public void setSalesItemId(String salesItemId) {
		this.SalesItemId = salesItemId;
	}

	/**
	 * This is the only setter for the double-valued exception_number, and it stores the value with
	 * no rounding.
	 */
	public void setException_number(double exception_number) {
		this.exception_number = exception_number;
	}

	/**
	 * Returns the name with no fallback, so an empty name shows as blank text.
	 */
	@Override
	public String toString() {
		return exception_name;
	}

	public String getPassUsed() {
		return passUsed;
	}

	public void setPassUsed(String passUsed) {
		this.passUsed = passUsed;
	}

	/**
	 * Read as an int; any nonzero test is left to callers.
	 */
	public int getExcludeFromEventStats() {
		return excludeFromEventStats;
	}

	public void setExcludeFromEventStats(int excludeFromEventStats) {
		this.excludeFromEventStats = excludeFromEventStats;
	}
}
