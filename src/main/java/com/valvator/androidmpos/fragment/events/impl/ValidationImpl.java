/*
 * Keeps the running total of a parking sale, built from a lot rate plus the summed default prices
 * of sales items, then adjusted by validations. It has two modes. In single mode one clicked
 * exception replaces the total. In multiple mode, chosen by the EventModeMultipleValidations
 * setting, a list of exceptions is applied in a fixed order of type groups. Otto @Subscribe
 * handlers, active after registerReceiver, and the interface callbacks both feed these
 * calculations, and each recalculation ends by asking the view to refresh. Every sales update also
 * rebuilds the AdtSales records sent with the transaction.
 */
package com.valvator.androidmpos.fragment.events.impl;

import com.squareup.otto.Subscribe;
import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.comparator.DoubleComparator;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.ClearVip;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.event.SalesItemEventListner;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.AdtSales;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ValidationImpl implements Validation {

    /**
     * Read once in the constructor. It picks the multiple-list path or the single-selection path
     * in updateSalesAmount, and decides whether getValidationList sorts.
     */
    private boolean isEventMultipleValidation;
    private ArrayList<SalesItem> salesItems;
    private ArrayList<GetSelectedValidation> validationList;
    private Double rateAmount = 0.0;
    private Double salesAmount = 0.0;
    private Double totalAmountValet;
    private Double totalAmount = 0.0;
    private Exceptions excceptions;
    private int vipId = 0;
    private boolean isAnyClicked = false;
    /**
     * The amount by which the single selected validation differs from the unvalidated base. It is
     * reset to 0 whenever the selection is cleared.
     */
    private double validationValue = 0.0;
    private List<Exceptions> excceptionsList;
    private LicensePlateData licensePlateData;
    private List<AdtSales> adtSalesList;
    private ValidationView mView;

    /**
     * constructor initialization
     *
     * @param valdationView view
     */
    public ValidationImpl(ValidationView valdationView) {
        mView = valdationView;
        excceptionsList = new ArrayList<>();
        salesItems = new ArrayList<>();
        validationList = new ArrayList<>();
        // The setting is compared with "1" ignoring case; any other value selects
        // single-validation mode.
        isEventMultipleValidation = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations").equalsIgnoreCase("1");
    }

    /**
     * Replaces the stored item list and sums its prices from zero, so items priced 5.0 and 2.5
     * give 7.5 no matter what the earlier sum was.
     */
    private void calculateSalesAmount(ArrayList<SalesItem> salesItems) {
        this.salesItems = salesItems;
        salesAmount = 0.0;

        for (SalesItem salesItem : salesItems) {
            salesAmount += salesItem.getDefaultPrice();
        }
        addToAdtSalesList();
    }


    /**
     * The total restarts from sales plus rate and the list is rebuilt, so repeated calls do not
     * compound. Each created entry then changes totalAmount, so every validation applies to the
     * result of the ones before it.
     */
    private void getMultipleValidationAmount(List<Exceptions> exceptions) {
        this.excceptionsList = exceptions;
        totalAmount = salesAmount;
        totalAmount += rateAmount;


        validationList = new ArrayList<>();

        if (exceptions != null && !exceptions.isEmpty()) {

            // Groups go flat, full, single discount, then percentage discount, and this order sets
            // both the arithmetic and the order numbers. The property used for matching is named
            // by a string resource.
            addToValidationList(Coollection.from(exceptions).where(Utils.getString(R.string.getException_type),
                    Coollection.eq("Flat Validation")).all());

            addToValidationList(Coollection.from(exceptions).where(Utils.getString(R.string.getException_type),
                    Coollection.eq("Full Validation")).all());

            addToValidationList(Coollection.from(exceptions).where(Utils.getString(R.string.getException_type),
                    Coollection.eq("Single Discount")).all());

            addToValidationList(Coollection.from(exceptions).where(Utils.getString(R.string.getException_type),
                    Coollection.eq("Pct Discount")).all());
        }
        mView.updateUI();
    }

    private void addToValidationList(List<Exceptions> exceptions) {

        if (exceptions != null && !exceptions.isEmpty()) {

            // Sorts the filtered list in place, so entries within one type group are applied in
            // DoubleComparator order.
            Collections.sort(exceptions, new DoubleComparator());

            for (Exceptions exception : exceptions) {
                // The current list size is passed as the index, so numbering runs on across
                // groups, and it becomes 1-based in createSelectedValidationObj.
                validationList.add(createSelectedValidationObj(exception, validationList.size()));
            }
        }
    }


    /**
     * A new list is built on each call. The event lot id is looked up from the database for each
     * item, though the lot and event arguments are the same for every item.
     */
    private void addToAdtSalesList() {
        adtSalesList = new ArrayList<>();

        for (SalesItem salesItem : salesItems) {
            AdtSales adtSales = new AdtSales();
            adtSales.setBarcode(salesItem.getPassUsed());
            adtSales.setEventLotId(DBManager.getInstance().getSalesEventLotId(mView.getLotId(), mView.getEventId()));
            adtSales.setName(salesItem.getName());
            adtSales.setSalesItemID(salesItem.getSalesItemID());
            adtSales.setPrice(salesItem.getDefaultPrice());

            // Account plan, barcode and expiry are copied only for items that carry a non-empty
            // account name.
            if (Utils.checkStringNotEmpty(salesItem.getAccountName())) {
                adtSales.setAccountPlanId(salesItem.getAccountId());
                adtSales.setAccountBarcode(salesItem.getBarcode());
                adtSales.setExpirationDate(salesItem.getExpirationDate());
            }
            adtSalesList.add(adtSales);
        }

    }


    private GetSelectedValidation createSelectedValidationObj(Exceptions exception, int orderOfApplication) {
        double amount = 0;
        GetSelectedValidation validation = new GetSelectedValidation();

        // A flat validation sets the running total to its own number outright. With a running
        // total of 20 and a flat value of 5, the total becomes 5 and the applied amount is 5.
        // Other types add a value computed by Utils against the current running total.
        if (exception.getException_type().equalsIgnoreCase("Flat Validation")) {
            totalAmount = exception.getException_number();
            amount = exception.getException_number();

        } else {
            amount = Utils.calculateValidationValue(exception.getException_type(),
                    exception.getException_number(), totalAmount);
            totalAmount += amount;

        }
        amount = Utils.round(amount, 2);
        // After rounding to two places, any non-positive amount is sign-flipped, so discounts that
        // lower the total are stored as positive applied amounts.
        amount = amount <= 0 ? amount * -1 : amount;

        validation.setId(exception.getException_id());
        validation.setAppliedAmount(amount);
        validation.setAmount(exception.getException_number());
        validation.setOrderOfApplication(orderOfApplication + 1);
        validation.setDescription(exception.getException_desc());
        validation.setTypeOfValidation(Utils.getTypeOfValidation(exception.getException_type()));
        validation.setPassUsed(exception.getPassUsed());
        validation.setIsCouponType(true);

        return validation;
    }


    @Override
    public void onMultipleValidationSuccess(MultipleValidation multipleValidation) {
        // The interface callbacks delegate to the same methods the event bus calls, so both routes
        // share one calculation.
        calculateMultipleValidation(multipleValidation);
    }

    @Override
    public void onSingleValidationSuccess(CalculateValidationAmount calculateValidationAmount) {
        calculateValidationAmount(calculateValidationAmount);
    }

    @Override
    public void onSalesValidationSuccess(SalesItemEventListner salesItemEventListner) {
        updateSalesAmount(salesItemEventListner);
    }


    @Subscribe
    public void calculateValidationAmount(CalculateValidationAmount event) {

        // A click computes the total from the sales-plus-rate base. An unclick restores that base
        // and clears the difference. The event's exception is stored in both cases.
        if (event.isClicked()) {
            totalAmount = GetSelectedValidationAmount(event.getException(), (salesAmount + rateAmount));
        } else {
            totalAmount = salesAmount + rateAmount;
            validationValue = 0;
        }

        this.excceptions = event.getException();

        // updateUIOnClick runs before vipId and isAnyClicked are updated, so during that call the
        // view still sees the previous values.
        mView.updateUIOnClick();

        this.vipId = event.getVipId();
        this.isAnyClicked = event.isClicked();

        mView.updateUI();

    }


    @Subscribe
    public void onLicensePlateData(LicensePlateData licensePlateData) {
        this.licensePlateData = licensePlateData;
    }


    /**
     * Clears the single selection and the license plate data but leaves the multiple-validation
     * lists and the item lists untouched.
     */
    @Override
    public void clearVipValidation() {
        totalAmount = salesAmount + rateAmount;
        validationValue = 0.0;
        excceptions = null;
        vipId = 0;
        isAnyClicked = false;
        licensePlateData = null;
    }


    /**
     * Resets the collections and the selection but not the amounts, so rateAmount, salesAmount,
     * totalAmount, vipId and validationValue keep their values.
     */
    @Override
    public void initialize() {
        isAnyClicked = false;
        validationList = new ArrayList<>();
        adtSalesList = new ArrayList<>();
        salesItems = new ArrayList<>();
        excceptionsList = new ArrayList<>();

        excceptions = null;
        licensePlateData = null;
    }

    @Override
    public LicensePlateData getLicensePlateData() {
        return licensePlateData;
    }

    @Override
    public void setLicensePlateData(LicensePlateData licensePlateData) {
        this.licensePlateData = licensePlateData;
    }

    @Override
    public boolean isUnusedPass(String Passused) {

        // Matches by the method name "getPassUsed". It goes through getValidationList, so in
        // multiple mode the list is sorted in place as a side effect. The result is true when no
        // entry used that pass.
        List<GetSelectedValidation> getSelectedValidations = Coollection.from(getValidationList()).where("getPassUsed", Coollection.eq(Passused)).all();

        return getSelectedValidations.isEmpty() ? true : false;
    }

    @Override
    public boolean isAnyValidationApplied() {
        // True when a single selection exists or the multiple-validation exception list holds
        // anything.
        return excceptions != null || !excceptionsList.isEmpty();
    }

    @Subscribe
    public void updateSalesAmount(SalesItemEventListner salesItemEventListner) {
        // Sales are recalculated first because both validation paths start from salesAmount plus
        // rateAmount.
        calculateSalesAmount(salesItemEventListner.getSalesItems());

        if (isEventMultipleValidation) {
            getMultipleValidationAmount(excceptionsList);
        } else {
            updateValidationAmount();
        }
    }

    @Subscribe
    public void clearVip(ClearVip clearVip) {

        totalAmount = salesAmount + rateAmount;
        validationValue = 0.0;
        excceptions = null;
        vipId = 0;
        isAnyClicked = false;

    }


    /**
     * checks the status of validation click
     */
    public void updateValidationAmount() {

        // isAnyClicked is set only together with a stored exception, and the clearing methods
        // reset both, so the clicked branch has a selection to reapply.
        if (isAnyClicked) {
            totalAmount = GetSelectedValidationAmount(excceptions, (salesAmount + rateAmount));
        } else {
            totalAmount = salesAmount + rateAmount;
        }

        mView.updateUI();

    }


    @Subscribe
    public void calculateMultipleValidation(MultipleValidation multipleValidation) {
        getMultipleValidationAmount(multipleValidation.getExcep());
    }

    @Override
    public void setInitialAmount() {
        // The total becomes rate plus sales, which drops any applied validation until the next
        // recalculation.
        rateAmount = originalRateAmount();
        totalAmount = rateAmount + salesAmount;

        mView.updateUI();
    }

    @Override
    public void updateTotalAmount() {
        // Swaps the old rate for the new one and keeps the rest of the total. With a total of 18
        // at rate 10 and a new rate of 12, the total becomes 20.
        totalAmount -= rateAmount;
        rateAmount = originalRateAmount();
        totalAmount += rateAmount;

        mView.updateUI();
    }


    private double originalRateAmount() {

        // A rate is charged only when the lot's parking flag is 1; otherwise the rate is 0.
        if (DBManager.getInstance().getParkLotName(mView.getLotId()).getParking() == 1) {
            return DBManager.getInstance().getEventRate(mView.getLotId(), mView.getEventId());
        }
        return 0;
    }

    @Override
    public void setInitialAmount(double amount) {
        // Both rate and total take the given amount, and salesAmount is not added.
        rateAmount = amount;
        totalAmount = amount;
    }


    /**
     * Check is selected validation is flat or not
     */
    private double GetSelectedValidationAmount(Exceptions selectedValidation, double amount) {

        if (selectedValidation.getException_type().equalsIgnoreCase("Flat Validation")) {
            validationValue = amount - selectedValidation.getException_number();
            return selectedValidation.getException_number();
        } else {
            validationValue = Utils.calculateValidationValue(selectedValidation.getException_type(), selectedValidation.getException_number(), amount);
            return amount + validationValue;
        }
    }


    @Override
    public double getRateAmount() {
        return rateAmount;
    }

    @Override
    public boolean isAnyClicked() {
        return isAnyClicked;
    }

    @Override
    public Exceptions getExceptions() {
        return excceptions;
    }

    @Override
    public int getVIPId() {
        return vipId;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public double getTotalAmountValet() {
        // Returns the same total as getTotalAmount.
        return totalAmount;
    }

    @Override
    public List<SalesItem> getSalesItem() {
        return salesItems;
    }

    @Override
    public List<GetSelectedValidation> getValidationList() {


        if (isEventMultipleValidation) {
            // Sorted in place, and only in multiple mode; single mode returns the list in
            // insertion order.
            Collections.sort(validationList, new TypeOfValidationComparator());
        }

        return validationList;
    }

    @Override
    public String getAsValidations() {

        // Always sorts the list in place, then joins the ids with commas and drops the trailing
        // comma. An empty list gives "".
        StringBuilder stringBuffer = new StringBuilder();

        if (validationList != null) {
            Collections.sort(validationList, new TypeOfValidationComparator());

            for (GetSelectedValidation getSelectedValidation : validationList) {
                stringBuffer.append(getSelectedValidation.getId());
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                return stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        }
        return "";
    }

    @Override
    public void resetSaleAmount() {
        salesAmount = 0.0;
    }

    @Override
    public List<AdtSales> getAdtSales() {
        return adtSalesList;
    }

    @Override
    public boolean checkForRefresh() {
        // True only when nothing is clicked and there are neither sales items nor validations.
        if (!isAnyClicked && (salesItems == null || salesItems.isEmpty())
                && (validationList == null || validationList.isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public double getValidationValue() {
        return validationValue;
    }

    @Override
    public void unRegisterReceiver() {
        // Unregistering stops the @Subscribe handlers from receiving bus events; it mirrors
        // registerReceiver.
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void registerReceiver() {
        MposApp.getEventBus().register(this);
    }

    @Override
    public List<Exceptions> getExcceptionsList() {
        return excceptionsList;
    }

    /**
     * Orders entries by type of validation, descending, with null types placed first.
     */
    public class TypeOfValidationComparator implements Comparator<GetSelectedValidation> {

        @Override
        public int compare(GetSelectedValidation lhs, GetSelectedValidation rhs) {

            if (lhs.getTypeOfValidation() == null) {
                return rhs.getTypeOfValidation() == null ? 0 : -1;
            }

            if (rhs.getTypeOfValidation() == null) {
                return 1;
            }

            // The operands are swapped relative to natural order, which reverses the sort to
            // descending.
            return rhs.getTypeOfValidation().compareTo(lhs.getTypeOfValidation());

        }
    }
}
