/*
 * Describes one parking lot's name, space count, receipt text and integer feature switches, plus a
 * selection flag set by callers. Gson annotations read the lsEmode key into lseMode and
 * merchantAccountId into mcAccId. It can be built empty or through a constructor that takes every
 * stored value except rb_selected. toString returns the lot name.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.google.gson.annotations.SerializedName;

public class ParkingLot {
	private int lot_id;
	private String lot_name = "";
	private int valet_spaces;
	/**
	 * The key's casing differs from the field's, so the annotation is what links them, and
	 * renaming the key breaks the match.
	 */
	@SerializedName("lsEmode")
	private String lseMode = "";
	/**
	 * Three fixed receipt text slots rather than a list; each starts empty.
	 */
	private String receiptText1 = "";
	private String receiptText2 = "";
	private String receiptText3 = "";
	/**
	 * The int fields from here to printPassesForSales are read as plain numbers; this class gives
	 * no meaning to 0 or 1.
	 */
	private int useBarcodedReceipts;
	private int sales;
	private int parking;
	private int validations;
	private int vips;
	private int printClaimCheck;
	private int acceptPayments;
	private int printPassesForSales;
	/**
	 * This lot id is separate from lot_id, and the two are never compared here.
	 */
	private int cnpLotId;
	/**
	 * Maps the merchantAccountId key; the constructor fills this field from its mc_acc_id
	 * argument.
	 */
	@SerializedName("merchantAccountId")
	private int mcAccId;
	/**
	 * The constructor has no parameter for this flag, so a newly built lot starts unselected until
	 * setRb_selected is called.
	 */
	private boolean rb_selected;


    public ParkingLot() {
	}

	/**
	 * Parameters follow field order, with mc_acc_id last; swapping two adjacent int arguments
	 * still compiles, because many of them share the int type.
	 */
	public ParkingLot(int lot_id, String lot_name, int valet_spaces,
                      String lseMode, String receiptText1, String receiptText2,
                      String receiptText3, int useBarcodedReceipts, int sales,
                      int parking, int validations, int vips, int printClaimCheck,
                      int acceptPayments, int printPassesForSales, int cnpLotId, int mc_acc_id) {
		super();
		this.lot_id = lot_id;
		this.lot_name = lot_name;
		this.valet_spaces = valet_spaces;
		this.lseMode = lseMode;
		this.receiptText1 = receiptText1;
		this.receiptText2 = receiptText2;
		this.receiptText3 = receiptText3;
		this.useBarcodedReceipts = useBarcodedReceipts;
		this.sales = sales;
		this.parking = parking;
		this.validations = validations;
		this.vips = vips;
		this.printClaimCheck = printClaimCheck;
		this.acceptPayments = acceptPayments;
		this.printPassesForSales = printPassesForSales;
		this.cnpLotId = cnpLotId;
		this.mcAccId = mc_acc_id;
	}

	public int getLot_id() {
		return lot_id;
	}

	public void setLot_id(int lot_id) {
		this.lot_id = lot_id;
	}

	public String getLot_name() {
		return lot_name;
	}

	public void setLot_name(String lot_name) {
		this.lot_name = lot_name;
	}

	public int getValet_spaces() {
		return valet_spaces;
	}

	public void setValet_spaces(int valet_spaces) {
		this.valet_spaces = valet_spaces;
	}

	public String getLseMode() {
		return lseMode;
	}

	public void setLseMode(String lseMode) {
		this.lseMode = lseMode;
	}

	public String getReceiptText1() {
		return receiptText1;
	}

	public void setReceiptText1(String receiptText1) {
		this.receiptText1 = receiptText1;
	}

	public String getReceiptText2() {
		return receiptText2;
	}

	public void setReceiptText2(String receiptText2) {
		this.receiptText2 = receiptText2;
	}

	public String getReceiptText3() {
		return receiptText3;
	}

	public void setReceiptText3(String receiptText3) {
		this.receiptText3 = receiptText3;
	}

	public int getUseBarcodedReceipts() {
		return useBarcodedReceipts;
	}

	public void setUseBarcodedReceipts(int useBarcodedReceipts) {
		this.useBarcodedReceipts = useBarcodedReceipts;
	}

	public int getSales() {
		return sales;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public int getParking() {
		return parking;
	}

	public void setParking(int parking) {
		this.parking = parking;
	}

	public int getValidations() {
		return validations;
	}

	public void setValidations(int validations) {
		this.validations = validations;
	}

	public int getVips() {
		return vips;
	}

	public void setVips(int vips) {
		this.vips = vips;
	}

	public int getPrintClaimCheck() {
		return printClaimCheck;
	}

	public void setPrintClaimCheck(int printClaimCheck) {
		this.printClaimCheck = printClaimCheck;
	}

	public int getAcceptPayments() {
		return acceptPayments;
	}

	public void setAcceptPayments(int acceptPayments) {
		this.acceptPayments = acceptPayments;
	}

	public int getPrintPassesForSales() {
		return printPassesForSales;
	}

	public void setPrintPassesForSales(int printPassesForSales) {
		this.printPassesForSales = printPassesForSales;
	}

	public int getCnpLotId() {
		return cnpLotId;
	}

	public void setCnpLotId(int cnpLotId) {
		this.cnpLotId = cnpLotId;
	}

	/**
	 * Returns lot_name as given, so an empty name yields empty text.
	 */
	@Override
	public String toString() {
		return lot_name;
	}

	public boolean isRb_selected() {
		return rb_selected;
	}

	public void setRb_selected(boolean rb_selected) {
		this.rb_selected = rb_selected;
	}

	/**
	 * Read under the field's short name while the incoming key stays merchantAccountId.
	 */
	public int getMcAccId() {
		return mcAccId;
	}

	public void setMcAccId(int mcAccId) {
		this.mcAccId = mcAccId;
	}
}
