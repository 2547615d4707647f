package com.valvator.androidmpos.tktprovider.seatgeek.model;

/**
 * Body of a SeatGeek barcode entry reply, as BarcodeEntryResponse wraps it. No caller reads its
 * fields (the controller judges a scan by its HTTP status), so it declares none.
 */
public class BarcodeEntryResponseBody {
}
