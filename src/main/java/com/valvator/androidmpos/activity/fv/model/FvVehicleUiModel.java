/*
 * Holds the mutable state of one vehicle row, shared between the list adapter and the code that
 * tracks payment, transactions and images. The encounter id, plate, state, make, model, color and
 * epoch time are fixed at construction. Everything else, including paid, detection metadata,
 * reservation, location, image paths, URLs, bitmaps and processing flags, is filled in later
 * through setters. The adapter reads encounter id, plate, make, model, color, location, detected
 * time text and the paid flag.
 */
package com.valvator.androidmpos.activity.fv.model;

import android.graphics.Bitmap;

public class FvVehicleUiModel {
    /**
     * The adapter compares this with its selected id, so it must be non-null for any model put in
     * a list.
     */
    private final String encounterId;
    private final String plate;
    private final String state;
    private final String make;
    private final String model;
    private final String color;
    /**
     * Display text that can be replaced later, unlike detectedAtEpochMs, which stays fixed.
     */
    private String detectedAt;
    /**
     * 0 when the model is built through the eight-argument constructor.
     */
    private final long detectedAtEpochMs;
    private boolean paid;
    private boolean automaticReservationAttempted;
    /**
     * These five are set together by setDetectionMetadata and are kept apart from the make, model,
     * color and state given at construction.
     */
    private String detectionEventDate;
    private String detectedState;
    private String detectedMake;
    private String detectedModel;
    private String detectedColor;
    /**
     * Boxed: both stay null until bindTransaction runs, so callers can tell "no transaction" apart
     * from a machine id of 0.
     */
    private Integer transactionMachineId;
    private Integer machineSequenceNumber;
    private String reservationId;
    private String sourceLocationName;
    private String mainImagePath;
    private String lpCropPath;
    private String mainImageUrl;
    private String plateImageUrl;
    private String deviceMxId;
    /**
     * The decoded bitmaps are held directly, so their pixels stay in memory as long as this model
     * is reachable.
     */
    private Bitmap mainImageBitmap;
    private Bitmap plateImageBitmap;
    /**
     * Only stored and returned here; nothing in this class changes these on its own.
     */
    private int imageLoadAttempt;
    private boolean imageLoadFailed;
    private boolean skipped;
    private boolean processed;

    /**
     * Delegates with detectedAtEpochMs set to 0L.
     */
    public FvVehicleUiModel(String encounterId, String plate, String state, String make, String model, String color, String detectedAt, boolean paid) {
        this(encounterId, plate, state, make, model, color, detectedAt, 0L, paid);
    }

    public FvVehicleUiModel(String encounterId, String plate, String state, String make, String model, String color, String detectedAt, long detectedAtEpochMs, boolean paid) {
        this.encounterId = encounterId;
        this.plate = plate;
        this.state = state;
        this.make = make;
        this.model = model;
        this.color = color;
        this.detectedAt = detectedAt;
        this.detectedAtEpochMs = detectedAtEpochMs;
        this.paid = paid;
    }

    public void setDetectionMetadata(String detectionEventDate, String detectedState, String detectedMake, String detectedModel, String detectedColor) {
        this.detectionEventDate = detectionEventDate;
        this.detectedState = detectedState;
        this.detectedMake = detectedMake;
        this.detectedModel = detectedModel;
        this.detectedColor = detectedColor;
    }

    public String getDetectionEventDate() {
        return detectionEventDate;
    }

    public String getDetectedState() {
        return detectedState;
    }

    public String getDetectedMake() {
        return detectedMake;
    }

    public String getDetectedModel() {
        return detectedModel;
    }

    public String getDetectedColor() {
        return detectedColor;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public String getPlate() {
        return plate;
    }

    public String getState() {
        return state;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getColor() {
        return color;
    }

    public String getDetectedAt() {
        return detectedAt;
    }

    public void setDetectedAt(String detectedAt) {
        this.detectedAt = detectedAt;
    }

    public long getDetectedAtEpochMs() {
        return detectedAtEpochMs;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isAutomaticReservationAttempted() {
        return automaticReservationAttempted;
    }

    /**
     * One-way: the flag can be set to true but never cleared.
     */
    public void setAutomaticReservationAttempted() {
        this.automaticReservationAttempted = true;
    }

    /**
     * Both values are set together from primitives, so after this call neither getter returns
     * null.
     */
    public void bindTransaction(int transactionMachineId, int machineSequenceNumber) {
        this.transactionMachineId = transactionMachineId;
        this.machineSequenceNumber = machineSequenceNumber;
    }

    public Integer getTransactionMachineId() {
        return transactionMachineId;
    }

    public Integer getMachineSequenceNumber() {
        return machineSequenceNumber;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getSourceLocationName() {
        return sourceLocationName;
    }

    public void setSourceLocationName(String sourceLocationName) {
        this.sourceLocationName = sourceLocationName;
    }

    /**
     * Null or blank arguments are ignored instead of stored, so an earlier path survives. Example:
     * calling with ("a.jpg", "  ") replaces mainImagePath but keeps the old lpCropPath.
     */
    public void setImagePaths(String mainImagePath, String lpCropPath) {
        if (mainImagePath != null && !mainImagePath.trim().isEmpty()) {
            this.mainImagePath = mainImagePath;
        }
        if (lpCropPath != null && !lpCropPath.trim().isEmpty()) {
            this.lpCropPath = lpCropPath;
        }
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public String getLpCropPath() {
        return lpCropPath;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getPlateImageUrl() {
        return plateImageUrl;
    }

    public void setPlateImageUrl(String plateImageUrl) {
        this.plateImageUrl = plateImageUrl;
    }

    public Bitmap getMainImageBitmap() {
        return mainImageBitmap;
    }

    public void setMainImageBitmap(Bitmap mainImageBitmap) {
        this.mainImageBitmap = mainImageBitmap;
    }

    public Bitmap getPlateImageBitmap() {
        return plateImageBitmap;
    }

    public void setPlateImageBitmap(Bitmap plateImageBitmap) {
        this.plateImageBitmap = plateImageBitmap;
    }

    public String getDeviceMxId() {
        return deviceMxId;
    }

    public void setDeviceMxId(String deviceMxId) {
        this.deviceMxId = deviceMxId;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public int getImageLoadAttempt() {
        return imageLoadAttempt;
    }

    public void setImageLoadAttempt(int imageLoadAttempt) {
        this.imageLoadAttempt = imageLoadAttempt;
    }

    public boolean isImageLoadFailed() {
        return imageLoadFailed;
    }

    public void setImageLoadFailed(boolean imageLoadFailed) {
        this.imageLoadFailed = imageLoadFailed;
    }
}
