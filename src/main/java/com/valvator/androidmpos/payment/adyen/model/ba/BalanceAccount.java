/*
 * Plain holder for one balance account entry: lot and rag ids, a split type, an int default flag,
 * an account id, an account string and two amounts. It has no logic beyond getters, setters and
 * toString.
 */
package com.valvator.androidmpos.payment.adyen.model.ba;

public class BalanceAccount {

	private int lotId;
	private int ragId;
	private String splitType;
	private int isDefault;
	private String balanceAccountId;
	private double amount;
	/**
	 * Neither constructor sets this field, so it stays 0.0 until setCalculatedAmount is called,
	 * and it is kept apart from the amount passed in.
	 */
	private double calculatedAmount;
	private String account;
	
	public BalanceAccount() {}

	/**
	 * Fills every field except calculatedAmount, while the no-argument constructor leaves all
	 * fields at 0, 0.0 or null.
	 */
	public BalanceAccount(int lotId, int ragId, String splitType, int isDefault, String balanceAccountId, double amount, String account) {
		this.lotId = lotId;
		this.ragId = ragId;
		this.splitType = splitType;
		this.isDefault = isDefault;
		this.balanceAccountId = balanceAccountId;
		this.amount = amount;
		this.account = account;
	}

	public int getLotId() {
		return lotId;
	}

	public void setLotId(int lotId) {
		this.lotId = lotId;
	}

	public int getRagId() {
		return ragId;
	}

	public void setRagId(int ragId) {
		this.ragId = ragId;
	}

	public String getSplitType() {
		return splitType;
	}

	public void setSplitType(String splitType) {
		this.splitType = splitType;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public String getBalanceAccountId() {
		return balanceAccountId;
	}

	public void setBalanceAccountId(String balanceAccountId) {
		this.balanceAccountId = balanceAccountId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public double getCalculatedAmount() {
		return calculatedAmount;
	}

	public void setCalculatedAmount(double calculatedAmount) {
		this.calculatedAmount = calculatedAmount;
	}

	@Override
	public String toString() {
		// Prints only the ids, the split type and the default flag, and leaves amount,
		// calculatedAmount and account out of the text.
		return "BalanceAccount{" +
				"lotId=" + lotId +
				", ragId=" + ragId +
				", splitType='" + splitType + '\'' +
				", isDefault=" + isDefault +
				", balanceAccountId='" + balanceAccountId + '\'' +
				'}';
	}
}
