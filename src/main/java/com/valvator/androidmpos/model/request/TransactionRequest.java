/*
 * Combines a list of key-value objects, an AdtSalesRequest and a list of selected validations into
 * one request; getters return the stored references and setters replace them without copying, so
 * edits to a returned list change this request.
 */
package com.valvator.androidmpos.model.request;

import java.util.ArrayList;
import java.util.List;

public class TransactionRequest {

    private List<KeyValueObject> asHashTable;

    private AdtSalesRequest adtSales;

    private ArrayList<GetSelectedValidation> SelectedValidations;


    public List<KeyValueObject> getAsHashTable() {
        return asHashTable;
    }

    public void setAsHashTable(List<KeyValueObject> asHashTable) {
        this.asHashTable = asHashTable;
    }

    public AdtSalesRequest getAdtSales() {
        return adtSales;
    }

    public void setAdtSales(AdtSalesRequest adtSale) {
        this.adtSales = adtSale;
    }

    public ArrayList<GetSelectedValidation> getSelectedValidations() {
        return SelectedValidations;
    }

    public void setSelectedValidations(ArrayList<GetSelectedValidation> selectedValidations) {
        SelectedValidations = selectedValidations;
    }
}
