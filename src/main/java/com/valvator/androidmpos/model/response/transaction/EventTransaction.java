/*
 * Represents one event transaction as a mutable record: lot and lane, rate, card data, validation,
 * reservation, customer and vehicle details, machine sequencing, printer settings and sync state.
 * There are two constructors. The empty one presets defaults. The full one fills every field
 * except the printer settings and the two lists, and copies the transaction user id into UserId
 * and AdmittedBy. A Gson annotation shapes one JSON key, and processing mode is stored as a plain
 * int alongside three named constants for its values.
 */
package com.valvator.androidmpos.model.response.transaction;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;

import java.util.List;

public class EventTransaction {
    /**
     * These are the values for ProcessingMode; UNKNOWN (0) is what the empty constructor assigns,
     * which also matches an int field's default.
     */
    public static final int PROCESSING_MODE_UNKNOWN = 0;
    public static final int PROCESSING_MODE_MANUAL = 1;
    public static final int PROCESSING_MODE_AUTOMATIC = 2;

    /**
     * Under Gson's default naming each field name becomes its JSON key unchanged, so these
     * capitalized names, and the lower-camel ones further down, are the keys; renaming a field
     * changes its key.
     */
    private int EventTransactionId;
    private int EventId;
    private int LotId;
    private int LaneId;
    private double RateAmount;
    private String CCEncrypted;
    private String CCRawEncrypted;
    private String CCMask;
    private String CCExpDate;
    private int CCType;
    private String ValidationName;
    private int ValidationId;
    private double ValidationAmount;
    private String ReservationId;
    private String FirstName;
    private String LastName;
    private int ColorId;
    private int MakeId;
    private int StateId;
    private String Tag;
    private String Sales;
    private int MachineId;
    private int MachineSequenceNumber;
    private int TransactionUserId;
    private String TransactionDateTime;
    private String SelectedValidations;
    private String PrinterName;
    private String PrinterURL;
    private int PrinterPort;
    private int ReadyToSync;
    private int AdmittedBy;
    /**
     * Gson reads and writes this field under the key EventVIPId instead of the Java name, so the
     * field can be renamed but the annotation string must stay as is.
     */
    @SerializedName("EventVIPId")
    private int EventVipAdmittedId;
    /**
     * Both lists stay null in both constructors and are filled only through their setters, which
     * store the caller's list reference itself.
     */
    private List<SalesItem> salesItems;
    private List<GetSelectedValidation> validationList;
    private String MonthlyParkerIds;
    /**
     * There is a setter but no getter in this class; the full constructor fills this field from
     * transactionUserId.
     */
    private int UserId;
    private String tibaCredential;
    private int Credential;
    private String licenseState;
    private String licensePlate;

    /**
     * The empty constructor does not assign this field, so it stays null there, as do licenseState
     * and licensePlate, unlike the other strings, which start empty.
     */
    private String voucherBarcode;

    private int ProcessingMode;

    /**
     * Presets the remaining Strings to empty and the printer to "None" on port 0, so a fresh
     * record reads without nulls except for the license and voucher fields and the two lists.
     */
    public EventTransaction() {
        AdmittedBy = 0;
        CCEncrypted = "";
        CCRawEncrypted = "";
        CCMask = "";
        CCExpDate = "";
        ValidationName = "";
        ReservationId = "";
        FirstName = "";
        LastName = "";
        Tag = "";
        Sales = "";
        TransactionDateTime = "";
        SelectedValidations = "";
        // PrinterName and PrinterURL use the text "None" as their unset value rather than an empty
        // string.
        PrinterName = "None";
        MonthlyParkerIds = "";
        PrinterURL = "None";
        PrinterPort = 0;
        tibaCredential = "";
        ProcessingMode = PROCESSING_MODE_UNKNOWN;
    }

    /**
     * Many parameters share a type, so swapping two of them, for example lotId and laneId or
     * firstName and lastName, compiles without error and stores the values in the wrong fields;
     * callers must match this order exactly.
     */
    public EventTransaction(int eventTransactionId, int eventId, int lotId, int laneId, double rateAmount, String ccEncrypted, String ccRawEncrypted,
                            String ccMask, String ccExpDate, int ccType, String validationName, int validationId, double validationAmount,
                            String reservationId, String firstName, String lastName, int colorId, int makeId, int stateId, String tag, String sales,
                            int machineId, int machineSequenceNumber, int transactionUserId, String transactionDateTime, String selectedValidations,
                            int readyToSync, int eventVIPAdmittedId, String monthlyParkerIds, String tibaCredential, int credential, String licenseState, String licensePlate, String voucherBarcode, int processingMode) {

        // Printer settings are not parameters, so they start at the same "None"/0 defaults as in
        // the empty constructor and only change through their setters.
        PrinterName = "None";
        PrinterURL = "None";
        PrinterPort = 0;

        EventTransactionId = eventTransactionId;
        EventId = eventId;
        LotId = lotId;
        LaneId = laneId;
        RateAmount = rateAmount;
        CCEncrypted = ccEncrypted;
        CCRawEncrypted = ccRawEncrypted;
        CCMask = ccMask;
        CCExpDate =ccExpDate;
        CCType = ccType;
        ValidationName = validationName;
        ValidationId = validationId;
        ValidationAmount = validationAmount;
        ReservationId = reservationId;
        FirstName = firstName;
        LastName = lastName;
        ColorId = colorId;
        MakeId = makeId;
        StateId = stateId;
        Tag = tag;
        Sales = sales;
        MachineId = machineId;
        MachineSequenceNumber = machineSequenceNumber;
        TransactionUserId = transactionUserId;
        TransactionDateTime = transactionDateTime;
        SelectedValidations = selectedValidations;
        ReadyToSync = readyToSync;
        EventVipAdmittedId = eventVIPAdmittedId;
        // One argument feeds three fields: transactionUserId is stored as TransactionUserId,
        // UserId and AdmittedBy, so passing 42 makes all three 42. Afterward, setTransactionUserId
        // and setUserId each change only their own field.
        UserId = transactionUserId;
        AdmittedBy = transactionUserId;
        MonthlyParkerIds = monthlyParkerIds;
        this.tibaCredential = tibaCredential;
        this.Credential = credential;

        this.licenseState = licenseState;
        this.licensePlate = licensePlate;
        this.voucherBarcode = voucherBarcode;

        // processingMode is stored without checking it against the three PROCESSING_MODE
        // constants, so any int is kept.
        this.ProcessingMode = processingMode;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getPrinterURL() {
        return PrinterURL;
    }

    public void setPrinterURL(String printerURL) {
        PrinterURL = printerURL;
    }

    /**
     * 0 is the port value both constructors assign before a setter runs.
     */
    public int getPrinterPort() {
        return PrinterPort;
    }

    public void setPrinterPort(int printerPort) {
        PrinterPort = printerPort;
    }

    public int getEventTransactionId() {
        return EventTransactionId;
    }

    public void setEventTransactionId(int eventTransactionId) {
        EventTransactionId = eventTransactionId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getLotId() {
        return LotId;
    }

    public void setLotId(int lotId) {
        LotId = lotId;
    }

    public int getLaneId() {
        return LaneId;
    }

    public void setLaneId(int laneId) {
        LaneId = laneId;
    }

    public double getRateAmount() {
        return RateAmount;
    }

    public void setRateAmount(double rateAmount) {
        RateAmount = rateAmount;
    }

    public String getCCEncrypted() {
        return CCEncrypted;
    }

    public void setCCEncrypted(String ccEncrypted) {
        CCEncrypted = ccEncrypted;
    }

    public String getCCRawEncrypted() {
        return CCRawEncrypted;
    }

    public void setCCRawEncrypted(String ccRawEncrypted) {
        CCRawEncrypted = ccRawEncrypted;
    }

    public String getCCMask() {
        return CCMask;
    }

    public void setCCMask(String ccMask) {
        CCMask = ccMask;
    }

    public String getCCExpDate() {
        return CCExpDate;
    }

    public void setCCExpDate(String ccExpDate) {
        CCExpDate = ccExpDate;
    }

    public int getCCType() {
        return CCType;
    }

    public void setCCType(int ccType) {
        CCType = ccType;
    }

    public String getValidationName() {
        return ValidationName;
    }

    public void setValidationName(String validationName) {
        ValidationName = validationName;
    }

    public int getValidationId() {
        return ValidationId;
    }

    public void setValidationId(int validationId) {
        ValidationId = validationId;
    }

    public double getValidationAmount() {
        return ValidationAmount;
    }

    public void setValidationAmount(double validationAmount) {
        ValidationAmount = validationAmount;
    }

    public String getReservationId() {
        return ReservationId;
    }

    public void setReservationId(String reservationId) {
        ReservationId = reservationId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getColorId() {
        return ColorId;
    }

    public void setColorId(int colorId) {
        ColorId = colorId;
    }

    public int getMakeId() {
        return MakeId;
    }

    public void setMakeId(int makeId) {
        MakeId = makeId;
    }

    public int getStateId() {
        return StateId;
    }

    public void setStateId(int stateId) {
        StateId = stateId;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getSales() {
        return Sales;
    }

    public void setSales(String sales) {
        Sales = sales;
    }

    public int getMachineId() {
        return MachineId;
    }

    public void setMachineId(int machineId) {
        MachineId = machineId;
    }

    public int getMachineSequenceNumber() {
        return MachineSequenceNumber;
    }

    public void setMachineSequenceNumber(int machineSequenceNumber) {
        MachineSequenceNumber = machineSequenceNumber;
    }

    public int getTransactionUserId() {
        return TransactionUserId;
    }

    public void setTransactionUserId(int transactionUserId) {
        TransactionUserId = transactionUserId;
    }

    public String getTransactionDateTime() {
        return TransactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        TransactionDateTime = transactionDateTime;
    }

    public String getSelectedValidations() {
        return SelectedValidations;
    }

    public void setSelectedValidations(String selectedValidations) {
        SelectedValidations = selectedValidations;
    }

    /**
     * ReadyToSync is an int stored as given; no value range is enforced here.
     */
    public int getReadyToSync() {
        return ReadyToSync;
    }

    public void setReadyToSync(int readyToSync) {
        ReadyToSync = readyToSync;
    }

    /**
     * Backed by the field serialized under the key EventVIPId, so this value appears under that
     * key in JSON.
     */
    public int getEventVipAdmittedId() {
        return EventVipAdmittedId;
    }

    public void setEventVipAdmittedId(int eventVipAdmittedId) {
        EventVipAdmittedId = eventVipAdmittedId;
    }

    /**
     * Returns the stored list itself, null until setSalesItems runs; callers get the same
     * reference, so changes to it show up in this record.
     */
    public List<SalesItem> getSalesItems() {
        return salesItems;
    }

    public void setSalesItems(List<SalesItem> salesItems) {
        this.salesItems = salesItems;
    }

    /**
     * Like getSalesItems, this returns the stored reference, which is null unless
     * setValidationList has been called.
     */
    public List<GetSelectedValidation> getValidationList() {
        return validationList;
    }

    public void setValidationList(List<GetSelectedValidation> validationList) {
        this.validationList = validationList;
    }

    public String getMonthlyParkerIds() {
        return MonthlyParkerIds;
    }

    public void setMonthlyParkerIds(String monthlyParkerIds) {
        MonthlyParkerIds = monthlyParkerIds;
    }

    /**
     * tibaCredential is a String and Credential an int; they are separate fields with separate
     * accessors, and neither is derived from the other.
     */
    public String getTibaCredential() {
        return tibaCredential;
    }

    public void setTibaCredential(String tibaCredential) {
        this.tibaCredential = tibaCredential;
    }

    public int getCredential() {
        return Credential;
    }

    public void setCredential(int credential) {
        Credential = credential;
    }

    public String getLicenseState() {
        return licenseState;
    }

    public void setLicenseState(String licenseState) {
        this.licenseState = licenseState;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getVoucherBarcode() {
        return voucherBarcode;
    }

    public void setVoucherBarcode(String voucherBarcode) {
        this.voucherBarcode = voucherBarcode;
    }

    /**
     * Returns 0 (PROCESSING_MODE_UNKNOWN) for a record from the empty constructor until a setter
     * runs.
     */
    public int getProcessingMode() {
        return ProcessingMode;
    }

    public void setProcessingMode(int processingMode) {
        ProcessingMode = processingMode;
    }
}
