/*
 * Contract for a controller that keeps a sale's validation state. That state covers the total,
 * rate and validation amounts, the VIP id and the licence plate. It also holds lists of
 * exceptions, selected validations, sales items and `AdtSales`. Results arrive through three
 * callbacks, one each for single, multiple and sales-item validation events.
 */
package com.valvator.androidmpos.fragment.events.Controllers;

import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.event.SalesItemEventListner;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.AdtSales;

import java.util.List;

public interface Validation {
    int getVIPId();
    double getTotalAmount();

    String getAsValidations();

    LicensePlateData getLicensePlateData();

    void setLicensePlateData(LicensePlateData licensePlateData);

    boolean isUnusedPass(String name);

    void onMultipleValidationSuccess(MultipleValidation multipleValidation);

    void resetSaleAmount();

    boolean checkForRefresh();

    boolean isAnyClicked();

    void onSalesValidationSuccess(SalesItemEventListner salesItemEventListner);

    /**
     * Overloaded: this form takes no argument, and the other form takes an explicit amount.
     */
    void setInitialAmount();

    List<Exceptions> getExcceptionsList();

    List<GetSelectedValidation> getValidationList();

    void setInitialAmount(double amount);

    /**
     * A separate total from `getTotalAmount`; the interface sets no relation between the two.
     */
    double getTotalAmountValet();

    void clearVipValidation();

    void onSingleValidationSuccess(CalculateValidationAmount calculateValidationAmount);

    List<AdtSales> getAdtSales();

    Exceptions getExceptions();

    void updateTotalAmount();

    List<SalesItem> getSalesItem();

    double getRateAmount();

    double getValidationValue();

    boolean isAnyValidationApplied();

    void initialize();

    /**
     * Declared together with `unRegisterReceiver`, which undoes it.
     */
    void registerReceiver();

    void unRegisterReceiver();
}
