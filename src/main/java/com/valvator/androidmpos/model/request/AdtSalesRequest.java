/*
 * Wraps a list of AdtSales items as SalesItems; the list is null until set, and the setter keeps
 * the caller's own list.
 */
package com.valvator.androidmpos.model.request;

import com.valvator.androidmpos.model.response.transaction.AdtSales;

import java.util.List;

public class AdtSalesRequest {

	
	private List<AdtSales> SalesItems;
	

	public List<AdtSales> getSalesItems() {
		return SalesItems;
	}

	public void setSalesItems(List<AdtSales> salesItems) {
		SalesItems = salesItems;
	}
	
	
}
