/*
 * Builds the printable text of parking transaction and refund receipts. PrintReceiptLocal (or
 * getDigitalReceipt) joins facility, ticket and date lines into a '~'-separated header, and turns
 * GetFeeReport rows into a '~'-separated list of alternating description and amount entries.
 * printReceipts passes both to receiptQL320, which sets them in fixed-width columns and inserts
 * printer command strings. formatReceipt instead fills {placeholder} tokens in a stored template
 * with the same data. The entry points set the instance flags and tibaCredential and the static
 * barCode first; GetFeeReport rebuilds salesSet, which the sales-item sections later read, so it
 * has to run before them.
 */
package com.valvator.androidmpos.printing;

import android.util.Log;
import android.util.Pair;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.comparator.SalesComparator;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.refund.ticket.RefundTicketDetails;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrintReceipt {

    private static final String TAG = PrintReceipt.class.getSimpleName();

    /**
     * Set only by the three-argument PrintReceiptLocal: adds the header-data line and the
     * reprinted label, and formatReceipt passes it on to GetFeeReport.
     */
    private boolean isReprint = false;
    /**
     * When true, receiptQL320 leaves every printer command string empty, getBarcodeString returns
     * the raw value and GetFeeReport omits the paid row.
     */
    private boolean isSample = false;

    /**
     * Server-time stamp in "MM/dd/yyyy h:mm a" form, rewritten on every PrintReceiptLocal and
     * getRefundReceipt call.
     */
    private String formattedDate;
    /**
     * Static, so the value is shared by every instance: createBarcode sets it per transaction and
     * getRefundReceipt nulls it, and receiptQL320 and formatReceipt read whatever was stored last.
     */
    private static String barCode;
    /**
     * Set true only by getDigitalReceipt and false by the three-argument PrintReceiptLocal; when
     * true, barcodes come out as "::::" plus the value instead of printer commands.
     */
    private boolean isDigitalReceipt;
    /**
     * Copied from the transaction by PrintReceiptLocal and PrintReceiptDirect, and cleared by
     * getRefundReceipt; printed as a barcode plus centred text when the Tiba barcode setting is
     * "1".
     */
    private String tibaCredential;
    /**
     * Replaced by a new HashSet on each GetFeeReport call that gets past its null check, holding
     * only sales items with a non-empty account name; HashSet iteration does not keep the sorted
     * order used for the fee rows.
     */
    Set<SalesItem> salesSet;

    /**
     * The first marker found wins, in the order rj, rfj, CJ, lj; only that marker is removed, with
     * every occurrence of it. Both right markers give the same right alignment, and a line with no
     * marker goes to leftJustify.
     */
    private static String justifyLine(String line, int columns) {
        if (line.contains(Utils.getString(R.string.print_rj)))
            return rightJustify(line.replace(Utils.getString(R.string.print_rj), ""), columns);
        else if (line.contains(Utils.getString(R.string.print_rfj)))
            return rightJustify(line.replace(Utils.getString(R.string.print_rfj), ""), columns);
        else if (line.contains(Utils.getString(R.string.CJ)))
            return centerJustify(line.replace(Utils.getString(R.string.CJ), ""), columns);
        else if (line.contains(Utils.getString(R.string.print_lj)))
            return leftJustify(line.replace(Utils.getString(R.string.print_lj), ""), columns);
        else
            return leftJustify(line, columns);
    }

    /**
     * Despite the name, padLeft pads on the left, so short text ends up right-aligned plus one
     * trailing space. For example leftJustify("ab", 5) gives three spaces, "ab" and a space, 6
     * characters in all. Text of columns length or longer is cut to columns characters.
     */
    private static String leftJustify(String str, int columns) {
        if (str.length() < columns)
            return padLeft(str, columns) + " ";
        else
            return str.substring(0, columns);

    }

    /**
     * Pads on the left to exactly columns characters, so a 7-character amount at width 10 gets 3
     * leading spaces. Text that is as long as columns or longer is cut instead.
     */
    private static String rightJustify(String str, int columns) {
        if (str.length() < columns)
            return padRight(str, columns);
        else
            return str.substring(0, columns);
    }

    /**
     * The target width is columns/2 + length/2, using integer division, so the text sits around
     * the middle. For "ABCD" at 46 columns the width is 23 + 2 = 25, giving 21 spaces, "ABCD" and
     * a trailing space.
     */
    private static String centerJustify(String str, int columns) {
        if (str.length() < columns) {
            int strLen = str.length();
            return padLeft(str, (columns / 2 + strLen / 2)) + " ";
        } else
            return str.substring(0, columns);
    }

    /**
     * The %Ns format pads with spaces on the left, and text longer than N is left as is. Callers
     * only pass a positive width.
     */
    private static String padRight(String str, int columns) {
        return String.format("%" + columns + "s", str);
    }

    /**
     * Each ")" becomes "%)" after formatting, which adds one character per parenthesis. Formatting
     * one column narrower keeps a text with a single ")" at the full width: padLeft("A (5)", 8)
     * formats "  A (5)" at 7 and ends as "  A (5%)" at 8.
     */
    private static String padLeft(String str, int columns) {
        if (str.contains(")")) {
            return String.format("%" + (columns - 1) + "s", str).replace(")", "%)");
        } else
            return String.format("%" + columns + "s", str);
    }

    /**
     * Builds output only when printerName equals the Zebra resource string; any other printer
     * returns "". The output code picks the merchant and signature flags for receiptQL320, and
     * printerURL and printerPort play no part here.
     */
    private String printReceipts(EventTransaction eventTransaction, String receiptOutput, String printerName, String printerURL, int printerPort, String cabHeader, String cabFooter) {
        Log.d(TAG, "printReceipts: tibaCredential = " + eventTransaction.getTibaCredential());
        String result = "";
        try {

            if (printerName.equals(Utils.getString(R.string.Zebra))) {
                // the receipt layout is picked by the output code
                int outputHash = receiptOutput.hashCode();
                // Each branch needs both the hash and the text to match, and a code that matches
                // none of the three leaves result as "".
                if (outputHash == 67 && receiptOutput.equals("")) {
                    // Customer Copy Only
                    result = receiptQL320(cabHeader, cabFooter, false, false);
                } else if (outputHash == 70 && receiptOutput.equals("")) {
                    // Signature Form
                    result = receiptQL320(cabHeader, cabFooter, false, true);
                } else if (outputHash == 82 && receiptOutput.equals("")) {
                    // Merchant Copy Only
                    result = receiptQL320(cabHeader, cabFooter, true, false);
                }
            }
        } catch (Exception ex) {
            // A failure is stored in the local exception table and logged, and the caller gets the
            // empty result.
            Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
        }
        return result;
    }

    /**
     * Lays out a header string and a body string, both '~'-separated, for a Zebra receipt. Header
     * lines are 47 columns wide. Body entries are taken in description/amount pairs: 35 and 10
     * columns, or 40 and 5 when the rfj marker is present. The footer then depends on the flags: a
     * merchant-copy label; a signature form (used only when isMerchantCopy is false); or the
     * customer copy with note, barcodes and sales items. Leftover marker strings are removed at
     * the end.
     */
    private String receiptQL320(String cabReceipt, String csReceipt, boolean isMerchantCopy, boolean isSignature) {

        // The two-inch layout is on only when this setting equals "1", ignoring case.
        boolean isTwoInchPrinterEnabled = DBManager.getInstance().getSettingsValue(Constants.TWO_INCH_ZEBRA_PRINETER_ENABLED).equalsIgnoreCase("1");

        String fontInit = "";
        String barcodeFont = "";
        String fontBold = "";
        String fontNormal = "";
        String fontSmall = "";
        String headingLeftAlignment = "";

        // For samples, or when the two-inch setting is off, all command strings stay empty, so the
        // appends below add only text and newlines.
        if (!isSample && isTwoInchPrinterEnabled) {
            fontInit = "! U1 SETLP 0 0 12\n";
            barcodeFont = "! U1 CENTER\n! U1 B 39 2 1 100 0 0 ";
            fontBold = "! U1 SETBOLD 2\n";
            fontNormal = "! U1 SETBOLD 0\n";
            fontSmall = "! U1 SETLP  0 0 12\n";
            headingLeftAlignment = "! U1 SETLP 0 0 12\n";
        }

        StringBuilder zprint = new StringBuilder();
        // String.split drops trailing empty strings, so a header or body ending in "~" adds no
        // blank last line, and any "~" inside data starts a new line.
        String[] cabLines = cabReceipt.split("~");
        String[] csLines = csReceipt.split("~");

        zprint.append(fontInit);

        if (isTwoInchPrinterEnabled) {
            zprint.append("\n");
        }

        // CAB Receipt
        // CAB Header Information
        if (isMerchantCopy) {
            // The merchant copy opens with a dotted line, which separates it from the customer
            // copy when getRefundReceipt joins the two.
            zprint.append("\n\n");
            zprint.append(Utils.getString(R.string.print_dotted_line));
            zprint.append("\n\n");
        }

        // Each line takes the first style marker it contains and only that marker is removed;
        // justifyLine then handles any alignment marker left in the text. Each styled branch ends
        // by sending fontNormal and/or fontInit again, so the style does not carry onto the next
        // line.
        for (int cab = 0; cab <= cabLines.length - 1; cab++) {
            if (cabLines[cab].contains(Utils.getString(R.string.print_b))) {
                zprint.append(fontInit);
                zprint.append(fontBold);
                zprint.append(justifyLine(cabLines[cab].replace(Utils.getString(R.string.print_b), ""), 47));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (cabLines[cab].contains(Utils.getString(R.string.print_l))) {
                zprint.append(headingLeftAlignment);
                zprint.append(justifyLine(cabLines[cab].replace(Utils.getString(R.string.print_l), ""), 47));
                zprint.append(fontInit);
            } else if (cabLines[cab].contains(Utils.getString(R.string.print_lb))) {
                zprint.append(headingLeftAlignment);
                zprint.append(fontBold);
                zprint.append(justifyLine(cabLines[cab].replace(Utils.getString(R.string.print_lb), ""), 47));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (cabLines[cab].contains(Utils.getString(R.string.print_hb))) {
                zprint.append(fontSmall);
                zprint.append(fontBold);
                zprint.append(justifyLine(cabLines[cab].replace(Utils.getString(R.string.print_hb), ""), 47));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (cabLines[cab].contains(Utils.getString(R.string.print_bc))) {
                // Barcode lines are written raw after the barcode command, with no justification,
                // followed by three newlines of space below the code.
                zprint.append("\n");
                zprint.append(barcodeFont);
                zprint.append(cabLines[cab].replace(Utils.getString(R.string.print_bc), ""));
                zprint.append("\n");
                zprint.append("\n");
                zprint.append("\n");
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else
                zprint.append(justifyLine(cabLines[cab], 47));
            zprint.append("\n");
        }

        // CAB - Fee Items
        for (int fees = 0; fees <= csLines.length - 2; fees++) {
            if (csLines[fees].contains(Utils.getString(R.string.print_b))) {
                zprint.append(fontInit);
                zprint.append(fontBold);
                zprint.append(justifyLine(csLines[fees].replace(Utils.getString(R.string.print_b), ""), 35));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (csLines[fees].contains(Utils.getString(R.string.print_l))) {
                zprint.append(headingLeftAlignment);
                zprint.append(justifyLine(csLines[fees].replace(Utils.getString(R.string.print_l), ""), 35));
                zprint.append(fontInit);
                // For the l and lb markers the value goes on its own line below the description;
                // other descriptions share a line with their value.
                zprint.append("\n");
            } else if (csLines[fees].contains(Utils.getString(R.string.print_lb))) {
                zprint.append(headingLeftAlignment);
                zprint.append(fontBold);
                zprint.append(justifyLine(csLines[fees].replace(Utils.getString(R.string.print_lb), ""), 35));
                zprint.append(fontNormal);
                zprint.append(fontInit);
                zprint.append("\n");
            } else if (csLines[fees].contains(Utils.getString(R.string.print_rfj))) {
                zprint.append(justifyLine(csLines[fees], 40));
            } else
                zprint.append(justifyLine(csLines[fees], 35));
            if (csLines[fees + 1].contains(Utils.getString(R.string.print_b))) {
                zprint.append(fontInit);
                zprint.append(fontBold);
                zprint.append(justifyLine(csLines[fees + 1].replace(Utils.getString(R.string.print_b), ""), 10));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (csLines[fees + 1].contains(Utils.getString(R.string.print_l))) {
                zprint.append(headingLeftAlignment);
                zprint.append(justifyLine(csLines[fees + 1].replace(Utils.getString(R.string.print_l), ""), 10));
                zprint.append(fontInit);
            } else if (csLines[fees + 1].contains(Utils.getString(R.string.print_lb))) {
                zprint.append(headingLeftAlignment);
                zprint.append(fontBold);
                zprint.append(justifyLine(csLines[fees + 1].replace(Utils.getString(R.string.print_lb), ""), 10));
                zprint.append(fontNormal);
                zprint.append(fontInit);
            } else if (csLines[fees + 1].contains(Utils.getString(R.string.print_rfj))) {
                zprint.append(justifyLine(csLines[fees + 1], 5));
            } else
                zprint.append(justifyLine(csLines[fees + 1], 10));
            zprint.append("\n");
            // Skip past the value to keep key aligned with value
            fees++;
        }
        // CAB - Footer Info
        if (isMerchantCopy) {
            zprint.append("\n\n");
            String bottomCopy = Utils.getString(R.string.print_merchant_copy);
            zprint.append(fontInit);
            zprint.append(justifyLine(bottomCopy, 47));
            zprint.append("\n");

        } else {
            // With isMerchantCopy false and isSignature true, the footer is a blank name, address,
            // phone and signature form ending with the merchant-copy label.
            if (isSignature) {
                zprint.append("\n\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_name), 47));
                zprint.append("\n\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_address), 47));
                zprint.append("\n\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_line), 47));
                zprint.append("\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_city_state), 47));
                zprint.append("\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_zip), 47));
                zprint.append("\n\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_phone), 47));
                zprint.append("\n\n\n");
                zprint.append(justifyLine(padRight("", 47) + "_", 47));
                zprint.append("\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_mysignature), 47));
                zprint.append("\n");
                zprint.append(justifyLine(Utils.getString(R.string.print_refund), 47));
                zprint.append("\n");
                String bottomCopy = Utils.getString(R.string.print_merchantcopy);
                zprint.append(fontInit);
                zprint.append(justifyLine(bottomCopy, 47));
                zprint.append("\n");
            } else {
                zprint.append("\n\n");
                // Uses the ReceiptNote setting when it is non-empty, and otherwise the thank-you
                // string.
                String receiptNote = Utils.getSetting("ReceiptNote");
                if (!Utils.checkStringNotEmpty(receiptNote))
                    receiptNote = Utils.getString(R.string.print_thankyou);

                String bottomCopy = Utils.getString(R.string.customer_copy);
                zprint.append(receiptNote);
                // leftJustify("", 10) returns 11 spaces (10 padding plus the trailing one), placed
                // between the note and the customer-copy label on the same line.
                zprint.append(leftJustify("", 10));
                zprint.append(bottomCopy);

                String showLotBarcode = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_EVENT_RECEIPTS);
                String showTibaBarcode = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);
                if (showLotBarcode != null && showLotBarcode.equalsIgnoreCase("1")) {

                    // barCode holds whatever createBarcode stored last, or null after
                    // getRefundReceipt, in which case no lot barcode is printed.
                    if (Utils.checkStringNotEmpty(barCode)) {
                        zprint.append("\n");
                        zprint.append(getBarcodeString(barCode));
                        zprint.append("\n");
                        zprint.append(justifyLine(" ", 47));
                        zprint.append(" \n");
                        zprint.append("  \n");
                    }
                }

                if (showTibaBarcode != null && showTibaBarcode.equalsIgnoreCase("1")) {

                    // The credential is printed as a barcode and then as text centred in 46
                    // columns. The two-inch layout adds one extra blank line between them.
                    if (Utils.checkStringNotEmpty(tibaCredential)) {
                        zprint.append("\n");
                        Log.d(TAG, "receiptQL320: tibaCredential = " + tibaCredential);
                        zprint.append(getBarcodeString(tibaCredential));
                        zprint.append("\n");
                        zprint.append(justifyLine(" ", 47));
                        zprint.append("  \n");
                        if (isTwoInchPrinterEnabled)
                            zprint.append("  \n");
                        zprint.append(centerJustify(tibaCredential, 46));
                        zprint.append("\n");
                        zprint.append("  \n");
                    }
                }

                // Parkonect passes use the same barcode-plus-centred-text layout, and are skipped
                // for the "SaveTransactionScan" transaction type.
                if (ParkonectController.getInstance().isParkonectEnabled() && !"SaveTransactionScan".equals(ParkonectController.getInstance().getTransactionType())) {

                    if (Utils.checkStringNotEmpty(ParkonectController.getInstance().getParkonectPass())) {
                        zprint.append("\n");
                        zprint.append(getBarcodeString(ParkonectController.getInstance().getParkonectPass()));
                        zprint.append("\n");
                        zprint.append(justifyLine(" ", 47));
                        zprint.append("  \n");
                        if (isTwoInchPrinterEnabled)
                            zprint.append("  \n");
                        zprint.append(centerJustify(ParkonectController.getInstance().getParkonectPass(), 46));
                        zprint.append("\n");
                        zprint.append("  \n");
                    }
                }

                // salesSet only ever receives items with an account name, so the check inside the
                // loop passes for every item that GetFeeReport added. Each item prints name and
                // account, barcode text, expiry and a barcode.
                if (salesSet != null && salesSet.size() > 0) {
                    zprint.append("\nSales Items\n");
                    for (SalesItem salesItem : salesSet) {
                        if (Utils.checkStringNotEmpty(salesItem.getAccountName())) {
                            zprint.append("\n");
                            zprint.append(salesItem.getName() + " - " + salesItem.getAccountName());
                            zprint.append("\n");
                            zprint.append(salesItem.getBarcode());
                            zprint.append("\n");
                            zprint.append("Exp:" + salesItem.getExpirationDate());
                            zprint.append("\n");
                            zprint.append(getBarcodeString(salesItem.getBarcode()));
                            zprint.append("\n");
                            zprint.append(justifyLine(" ", 47));
                            zprint.append(" \n");
                            zprint.append("  \n");
                        }
                    }
                }
            }
        }

        String receipt = zprint.toString();
        // Markers that no branch used up are removed from the finished text. The result is then
        // logged at error level.
        receipt = receipt.replace(Utils.getString(R.string.print_ua), "");
        receipt = receipt.replace(Utils.getString(R.string.print_ub), "");
        receipt = receipt.replace(Utils.getString(R.string.print_uc), "");
        receipt = receipt.replace(Utils.getString(R.string.print_ud), "");
        receipt = receipt.replace(Utils.getString(R.string.print_ue), "");
        LogUtil.LOGE(TAG, receipt);
        return receipt;
    }

    /**
     * Checked in priority order: a sample returns the raw value, a digital receipt returns "::::"
     * plus the value, and otherwise the result depends on the receipt printer model. Zebra gets a
     * centred Code 128 command, Epson gets a single char whose code is value.length() + 2 followed
     * by the value (for a 10-character value, char code 12), and any other model gets "".
     */
    private String getBarcodeString(String value) {
        String string = "";
        if (isSample)
            return value;
        else if (isDigitalReceipt)
            return "::::" + value;
        else {
            // The model comes from PreferenceManager, not from the "PrinterName" setting that
            // PrintReceiptLocal reads.
            String printerName = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
            if ("Zebra".equalsIgnoreCase(printerName)) {
                string = "! U1 CENTER\n" +
                        "! U1 B 128 1 1 50 150 10 " + value;
            } else if ("Epson".equalsIgnoreCase(printerName)) {
                string = "" + (char) (value.length() + 2) + "" + value;
            }
        }
        return string;
    }

    public String getDigitalReceipt(EventTransaction eventTransaction) {
        // Clears isSample and isReprint so flags left by an earlier call on this instance do not
        // affect the digital output.
        this.isDigitalReceipt = true;
        this.isSample = false;
        this.isReprint = false;

        return PrintReceiptLocal(eventTransaction);
    }

    public String PrintReceiptLocal(EventTransaction eventTransaction, boolean isReprint, boolean isSample) {
        this.isReprint = isReprint;
        this.isSample = isSample;
        this.isDigitalReceipt = false;

        return PrintReceiptLocal(eventTransaction);
    }

    /**
     * Assembles the header (facility info, optional reprint line, ticket and vehicle, type and
     * cashier, printed time) and the body from GetFeeReport, then passes both to printReceipts.
     * Any failure inside the try, including a non-numeric printer port, is logged and returns "".
     */
    public String PrintReceiptLocal(EventTransaction eventTransaction) {
        Log.d(TAG, "PrintReceiptLocal: tibaCredential = " + eventTransaction.getTibaCredential());
        String result = "";
        try {

            String cardType = "";
            // A CC type of 0 or less leaves cardType empty, and GetFeeReport then labels the
            // payment CASH.
            if (eventTransaction.getCCType() > 0)
                cardType = Utils.CardType(eventTransaction.getCCType());

            // The ticket number is machine ID, a hyphen and the sequence number, so machine "12"
            // with sequence 345 gives "12-345".
            String transactionNumber = Utils.getMachineID() + "-" + eventTransaction.getMachineSequenceNumber();

            // create barcode
            createBarcode(eventTransaction);

            //get transaction data
            if (eventTransaction != null) {

                tibaCredential = eventTransaction.getTibaCredential();

                ParkingLot parkingLot = DBManager.getInstance().getParkLotName(eventTransaction.getLotId());

                String receipt0 = "";

                //required headers
                receipt0 += getFaciltyInfo(parkingLot);

                if (isReprint) {
                    receipt0 += Utils.getString(R.string.headerdata) + "~";
                }

                //Ticket
                String state = "";
                // A state ID of 0 prints nothing, so the vehicle part becomes state, "-", tag:
                // "5-ABC1", or just "-" when both are empty.
                if (eventTransaction.getStateId() == 0)
                    state = "";
                else {
                    state = String.valueOf(eventTransaction.getStateId());
                }

                String tag = "";
                if (eventTransaction.getTag().equals(""))
                    tag = "";
                else
                    tag = eventTransaction.getTag();

                receipt0 += Utils.getString(R.string.cj_ticket) + transactionNumber + Utils.getString(R.string.veh) + state + "-" + tag + "~";
                Log.d(TAG, "PrintReceiptLocal: " + receipt0);
                String cashier = "";
                // The cashier name is added to the type line only when the setting is exactly "1".
                if ("1".equals(Utils.getSetting(Constants.PRINT_USER_ON_RECEIPT))) {
                    cashier = Utils.getString(R.string.cashier) + Utils.getZipUserName();
                }
                //Type
                receipt0 += Utils.getString(R.string.cj_type) + "Transient" + cashier + "~";

                //Printed
                formattedDate = Utils.updateToServerTime("MM/dd/yyyy h:mm a");
                String receipt1 = receipt0;
                // The printed line is the last header entry, so no "~" follows it.
                if (isReprint) {
                    receipt1 += Utils.getString(R.string.cj_reprinted) + formattedDate;
                } else {
                    receipt1 += Utils.getString(R.string.cj_printed) + formattedDate;
                }

                //Get all parts of the body.
                String receipt2 = "";
                // Each report row adds an rj-marked description and an rj-marked amount, and rows
                // are joined by "~", so body entries always come in the pairs receiptQL320
                // expects. If GetFeeReport returns null, this loop throws and the catch below
                // returns "".
                ArrayList<LinkedHashMap<String, String>> feeReport = GetFeeReport(eventTransaction, parkingLot, isReprint, "", cardType);
                for (LinkedHashMap<String, String> row : feeReport) {
                    if (receipt2.length() > 0)
                        receipt2 = receipt2 + "~";

                    String cabFeeKey = row.get(Utils.getString(R.string.print_description));
                    String cabFeeValue = row.get(Utils.getString(R.string.print_amount));
                    receipt2 = receipt2 + Utils.getString(R.string.print_rj) + cabFeeKey + "~";
                    receipt2 = receipt2 + Utils.getString(R.string.print_rj) + cabFeeValue;
                }

                String body = receipt1;
                String footer = receipt2;

                Log.d(TAG, "PrintReceiptLocal: bodyData = " + footer);

                String receiptOutput = "";
                String printerName = DBManager.getInstance().getSettingsValue("PrinterName");
                String printerURL = DBManager.getInstance().getSettingsValue("PrinterURL");
                String printerPort = DBManager.getInstance().getSettingsValue("PrinterPort");
                int printerPortInt = Integer.valueOf(printerPort);

                result = printReceipts(eventTransaction, receiptOutput, printerName, printerURL, printerPortInt, body, footer);

            }
        } catch (
                Exception ex) {
            Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
        }

        return result;
    }

    /**
     * Returns the fee rows without building receipt text, never as a reprint. A null transaction
     * gives null, after GetFeeReport logs the failed reads.
     */
    public ArrayList<LinkedHashMap<String, String>> getFeeReportRows(EventTransaction eventTransaction) {
        String cardType = "";
        if (eventTransaction != null && eventTransaction.getCCType() > 0)
            cardType = Utils.CardType(eventTransaction.getCCType());
        ParkingLot parkingLot = null;
        if (eventTransaction != null)
            parkingLot = DBManager.getInstance().getParkLotName(eventTransaction.getLotId());
        return GetFeeReport(eventTransaction, parkingLot, false, "", cardType);
    }

    /**
     * The voucher barcode is used when present; otherwise one is generated from the machine ID and
     * sequence number. The result goes into the static field.
     */
    private void createBarcode(EventTransaction eventTransaction) {
        if (Utils.checkStringNotEmpty(eventTransaction.getVoucherBarcode())) {
            barCode = eventTransaction.getVoucherBarcode();
        } else {
            barCode = Utils.createBarcode(Utils.getMachineID(), eventTransaction.getMachineSequenceNumber());
        }
    }

    /**
     * Each non-empty part becomes a CJ-centred line ending in "~": facility name, address/phone,
     * then up to three receipt texts of the lot. A null lot adds no lot lines.
     */
    private String getFaciltyInfo(ParkingLot parkingLot) {

        String receipt = "";

        String facility_name = Utils.getPrefData("facility_name");
        String facility_streetName = Utils.getPrefData("facility_street_name");
        String facility_streetNum = Utils.getPrefData("facility_street_num");
        String facility_phone = Utils.getPrefData("facility_phone");

        if (Utils.checkStringNotEmpty(facility_name)) {
            receipt += Utils.getString(R.string.CJ) + facility_name + "~";

        }

        String addressAndPhone = formatFacilityAddressAndPhone(facility_streetNum, facility_streetName, facility_phone);
        if (!addressAndPhone.isEmpty()) {
            receipt += Utils.getString(R.string.CJ) + addressAndPhone + "~";
        }

        if (parkingLot != null) {
            if (Utils.checkStringNotEmpty(parkingLot.getReceiptText1())) {
                receipt += Utils.getString(R.string.CJ) + parkingLot.getReceiptText1() + "~";

            }

            if (Utils.checkStringNotEmpty(parkingLot.getReceiptText2())) {
                receipt += Utils.getString(R.string.CJ) + parkingLot.getReceiptText2() + "~";
            }

            if (Utils.checkStringNotEmpty(parkingLot.getReceiptText3())) {
                receipt += Utils.getString(R.string.CJ) + parkingLot.getReceiptText3() + "~";
            }
        }

        return receipt;
    }

    /**
     * Joins the trimmed parts, leaving out empty or null ones: ("12", " Main St ", "555-0100")
     * gives "12 Main St, 555-0100", only a phone gives "555-0100", and all null gives "".
     */
    static String formatFacilityAddressAndPhone(String streetNumber, String streetName, String phone) {
        String safeStreetNumber = trimToEmpty(streetNumber);
        String safeStreetName = trimToEmpty(streetName);
        String safePhone = trimToEmpty(phone);

        StringBuilder address = new StringBuilder();
        if (!safeStreetNumber.isEmpty())
            address.append(safeStreetNumber);
        if (!safeStreetName.isEmpty()) {
            if (address.length() > 0)
                address.append(' ');
            address.append(safeStreetName);
        }

        if (!safePhone.isEmpty()) {
            if (address.length() > 0)
                address.append(", ");
            address.append(safePhone);
        }

        return address.toString();
    }

    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Returns ordered rows, each a LinkedHashMap with a description key and an amount key. In
     * order: blank header, rate, sales items, gross charge, validations, optional amount and tax,
     * total, spacer, paid, card and balance. totalTransactionAmount is the running total that
     * validations change. Any exception, or a null transaction, gives null.
     */
    private ArrayList<LinkedHashMap<String, String>> GetFeeReport(EventTransaction eventTransaction, ParkingLot parkingLot, boolean includePaymentInfo, String feesCaptured, String cardType) {

        double ratesAmount = 0;
        double salesItemAmount = 0;
        double validationRate = 0;
        double totalTransactionAmount = 0;
        ArrayList<LinkedHashMap<String, String>> result = new ArrayList<LinkedHashMap<String, String>>();

        //Add table headers - static
        LinkedHashMap<String, String> description_amount = new LinkedHashMap<String, String>();
        description_amount.put(Utils.getString(R.string.print_description), "");  //Description
        description_amount.put(Utils.getString(R.string.print_amount), "");  //Amount
        result.add(description_amount);

        try {
            boolean includeRates = true;
            boolean includeSales = true;

            int eventId = 0;
            // These three reads are each wrapped so that a null transaction is logged instead of
            // thrown here; the values stay 0 and the null check below ends the method.
            try {
                eventId = eventTransaction.getLotId();
            } catch (Exception ex) {
                Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            }

            // Lot 0 keeps rates and sales included; for any other lot the lot's flags decide, and
            // a null parkingLot here makes the outer catch return null.
            if (eventId != 0) {
                includeRates = parkingLot.getParking() == 0 ? false : true;
                includeSales = parkingLot.getSales() == 0 ? false : true;
            }

            int validationId = 0;
            try {
                validationId = eventTransaction.getValidationId();
            } catch (Exception ex) {
                Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            }
            double validationAmount = 0;

            try {
                validationAmount = eventTransaction.getValidationAmount();
            } catch (Exception ex) {
                Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            }

            // The blank header row added above is discarded along with everything else when the
            // transaction is null.
            if (eventTransaction == null)
                return null;

            //*** Rates ***
            if (includeRates) {
                ratesAmount = eventTransaction.getRateAmount();
                totalTransactionAmount = totalTransactionAmount + ratesAmount;
                LinkedHashMap<String, String> rate = new LinkedHashMap<String, String>();
                rate.put(Utils.getString(R.string.print_description), DBManager.getInstance().getEventName(eventTransaction.getEventId())); //Description
                rate.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(eventTransaction.getRateAmount() / 1)); //Amount
                result.add(rate);
            }

            //*** SalesTransactions ***
            salesSet = new HashSet<>();
            if (includeSales) {
                if (parkingLot != null) {
                    // Collections.sort reorders the transaction's own sales list in place, so
                    // later readers of that list see the sorted order.
                    Collections.sort(eventTransaction.getSalesItems(), new SalesComparator());
                    for (SalesItem sales : eventTransaction.getSalesItems()) {
                        salesItemAmount = salesItemAmount + sales.getDefaultPrice();
                        LinkedHashMap<String, String> sale = new LinkedHashMap<String, String>();
                        sale.put(Utils.getString(R.string.print_description), sales.getName()); //Description
                        sale.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(sales.getDefaultPrice() / 1)); //Amount
                        result.add(sale);

                        if (Utils.checkStringNotEmpty(sales.getAccountName())) {
                            salesSet.add(sales);
                        }
                    }
                }
                totalTransactionAmount = totalTransactionAmount + salesItemAmount;
            }

            // the gross charge always includes the rate amount, even when rates are not listed
            double grossAmount = eventTransaction.getRateAmount() + salesItemAmount;

            //*** GrossCharge ***
            LinkedHashMap<String, String> grossCharge = new LinkedHashMap<String, String>();
            grossCharge.put(Utils.getString(R.string.print_description), Utils.getString(R.string.gross_charge)); //Description
            grossCharge.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(grossAmount / 1)); //Amount
            result.add(grossCharge);

            //Validation Table
            if (eventTransaction.getValidationList() != null && !eventTransaction.getValidationList().isEmpty()) {
                for (GetSelectedValidation selectedValidation : eventTransaction.getValidationList()) {
                    LinkedHashMap<String, String> validation = new LinkedHashMap<String, String>();

                    Exceptions excep = DBManager.getInstance().getExceptions((selectedValidation.getId()).intValue());
                    if (excep.getException_type().equals("Pct Discount"))
                        validation.put(Utils.getString(R.string.print_description), excep.getException_name() + " (" + excep.getException_number() + "%)"); //Description
                    else
                        validation.put(Utils.getString(R.string.print_description), excep.getException_name()); //Description

                    if (excep.getException_type().equals("Flat Validation")) {
                        validationRate = excep.getException_number();
                        totalTransactionAmount = excep.getException_number();
                        validation.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(validationRate)); //Amount
                    } else {//check for PCT discount type
                        validationRate = Utils.calculateValidationValue(excep.getException_type(), excep.getException_number(), totalTransactionAmount);
                        totalTransactionAmount = Math.abs(totalTransactionAmount + validationRate);
                        validation.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(validationRate)); //Amount
                    }
                    result.add(validation);
                }
            } else if (eventTransaction.getValidationId() > 0) {
                List<Exceptions> selectedException = DBManager.getInstance().getExceptions(eventTransaction.getValidationName());

                if (!selectedException.isEmpty()) {
                    //*** Validation ***
                    String exceptionType = selectedException.get(0).getException_type();
                    double exceptionNumber = selectedException.get(0).getException_number();
                    String exceptionName = selectedException.get(0).getException_name();
                    if (eventTransaction.getValidationName() != null && !eventTransaction.getValidationName().isEmpty()) {
                        LinkedHashMap<String, String> validation = new LinkedHashMap<String, String>();
                        // Concatenating a double shows the decimal point, so a 10 percent
                        // validation reads " (10.0%)".
                        if (exceptionType.equals("Pct Discount"))
                            validation.put(Utils.getString(R.string.print_description), exceptionName + " (" + exceptionNumber + "%)"); //Description
                        else
                            validation.put(Utils.getString(R.string.print_description), exceptionName); //Description

                        double totalBeforeValidation;
                        if (exceptionType.equals("Flat Validation")) {
                            validationRate = exceptionNumber;
                            validation.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(validationRate)); //Amount
                            totalBeforeValidation = validationRate;
                        } else {//check for PCT discount type
                            validationRate = Utils.calculateValidationValue(exceptionType, exceptionNumber, grossAmount);
                            totalBeforeValidation = Math.abs(totalTransactionAmount + validationRate);
                            validation.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(validationRate)); //Amount
                        }

                        // Both branches end with a non-negative total: a flat number of -3 makes
                        // the total 3, and 0 stays 0.
                        if (totalBeforeValidation > 0) {
                            totalTransactionAmount = totalBeforeValidation;
                        } else
                            totalTransactionAmount = Math.abs(totalBeforeValidation);
                        result.add(validation);
                    }
                }
            }

            // The running total is treated as already including tax, and the tax is backed out of
            // it: at 8% a total of 10.80 gives 10.80 / 1.08 = 10.00 before tax and 0.80 tax,
            // labelled "(8.0%)".
            if (DBManager.getInstance().getSettingsValue("TaxOnReceipts").equalsIgnoreCase("1")) {
                //*** Tax info ***
                String taxPercentageString = DBManager.getInstance().getSettingsValue("");
                double taxPercentage = Utils.convertStringToDouble(taxPercentageString);
                double taxedAmount = 0 + totalTransactionAmount + 0;

                double taxAmount = taxedAmount - taxedAmount / (taxPercentage / 100.0 + 1.0);
                double amountBeforeTax = taxedAmount - taxAmount;

                taxPercentageString = Utils.getString(R.string.tax) + " (" + taxPercentage + "%)";

                LinkedHashMap<String, String> amountInfo = new LinkedHashMap<String, String>();
                amountInfo.put(Utils.getString(R.string.print_description), Utils.getString(R.string.amount));
                amountInfo.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(amountBeforeTax));  //Amount before tax
                result.add(amountInfo);

                LinkedHashMap<String, String> taxPercentageInfo = new LinkedHashMap<String, String>();
                taxPercentageInfo.put(Utils.getString(R.string.print_description), taxPercentageString);
                taxPercentageInfo.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(taxAmount));//Tax amount
                result.add(taxPercentageInfo);
            }

            LinkedHashMap<String, String> totalCharges = new LinkedHashMap<String, String>();
            totalCharges.put(Utils.getString(R.string.print_description), Utils.getString(R.string.TOTAL_CHARGES));  //Total charge
            totalCharges.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(0 + totalTransactionAmount + 0));
            result.add(totalCharges);

            // An empty row, which receiptQL320 prints as a blank description and amount pair.
            LinkedHashMap<String, String> spacers = new LinkedHashMap<String, String>();
            spacers.put(Utils.getString(R.string.print_description), "");
            spacers.put(Utils.getString(R.string.print_amount), "");
            result.add(spacers);

            // The payment label is CASH, or a space and the first four characters of the card
            // type, so "MasterCard" becomes " Mast".
            String endValue = "CASH";

            if (!cardType.equals("")) {
                if (cardType.length() >= 4)
                    endValue = " " + cardType.substring(0, 4);
                else
                    endValue = " " + cardType;
            }

            // Samples and totals of zero or less get no paid row, which otherwise carries the
            // transaction time, user, machine and payment label.
            if (!isSample && totalTransactionAmount > 0) {

                LinkedHashMap<String, String> paid = new LinkedHashMap<String, String>();
                String transactionDateTime = Utils.convertDateTimeFormat(eventTransaction.getTransactionDateTime(), "yyyy-MM-dd kk:mm:ss", null);
                paid.put(Utils.getString(R.string.print_description), transactionDateTime + " " + Utils.getZipUserName().toUpperCase() + " " + Utils.getMachineID() + " " + endValue);
                //amount paid
                paid.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(totalTransactionAmount));
                result.add(paid);
            }

            double amountPaid = 0 + totalTransactionAmount;
            double balanceDue = 0;

            if (Utils.checkStringNotEmpty(eventTransaction.getCCEncrypted())) {
                LinkedHashMap<String, String> cardNumber = new LinkedHashMap<String, String>();
                // The encrypted card field is split on ':' or '|': the first part follows "Card:
                // ... " and the second, if any, follows "Auth: ", so "1234|A1B2" reads "Card: ...
                // 1234 Auth: A1B2".
                String cardInfo[] = eventTransaction.getCCEncrypted().split("[:|]");
                cardNumber.put(Utils.getString(R.string.print_description), "Card: ... " + cardInfo[0] + " " + "Auth: " + (cardInfo.length > 1 ? cardInfo[1] : ""));
                cardNumber.put(Utils.getString(R.string.print_amount), ""); //Description
                result.add(cardNumber);
            }

            //** Total Amount Paid**
            LinkedHashMap<String, String> totalPaid = new LinkedHashMap<String, String>();
            // amountPaid and balanceDue both equal the total here, so for any finite total the
            // change-due branch is not taken and the row shows balance due of zero.
            balanceDue = amountPaid - 0;

            if (totalTransactionAmount < balanceDue) {
                totalPaid.put(Utils.getString(R.string.print_description), Utils.getString(R.string.change_due));
            } else
                totalPaid.put(Utils.getString(R.string.print_description), Utils.getString(R.string.balance_due));

            if (totalTransactionAmount < balanceDue) {
                double change = balanceDue - totalTransactionAmount;
                balanceDue = change > amountPaid ? amountPaid : change;
            } else {
                balanceDue = totalTransactionAmount - balanceDue;
            }
            totalPaid.put(Utils.getString(R.string.print_amount), Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(balanceDue)); //Amount
            result.add(totalPaid);

        } catch (Exception ex) {
            // Returning null on failure makes callers that loop over the rows throw as well.
            Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            result = null;
        }

        return result;
    }

    /**
     * Formats a header and body the caller has already built. Every matched output code calls
     * receiptQL320 with isMerchantCopy true, so the merchant-copy footer is printed and the
     * signature flag is never consulted. Unlike printReceipts, a failure returns the exception
     * text instead of "".
     */
    public String PrintReceiptDirect(EventTransaction eventTransaction, String output, String printerName, String printerURL, int printerPort, String cabHeader, String cabFooter) {
        Log.d(TAG, "PrintReceiptDirect: tibaCredential = " + eventTransaction.getTibaCredential());
        String result = "";
        try {
            tibaCredential = eventTransaction.getTibaCredential();
            if (printerName.equals(Utils.getString(R.string.Zebra))) {
                // the receipt layout is picked by the output code
                int outputHash = output.hashCode();
                if (outputHash == 82 && output.equals("")) {
                    // customer copy and signature ticket
                    try {
                        result = receiptQL320(cabHeader, cabFooter, true, true);
                    } catch (Exception ex) {
                        Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
                        LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
                    }
                } else if (outputHash == 70 && output.equals("")) {
                    // customer copy and signature ticket
                    result = receiptQL320(cabHeader, cabFooter, true, true);
                } else if (outputHash == 67 && output.equals("")) {
                    // customer copy and signature ticket
                    result = receiptQL320(cabHeader, cabFooter, true, true);
                }
            }
        } catch (Exception ex) {
            Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            return ex.toString();
        }
        return result;
    }

    /**
     * Also records every parse failure in the local exception table before returning false.
     */
    private boolean isInt(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (Exception ex) {
            Utils.addExceptionToLocalTable(ex.getMessage(), "109 - Error in printer", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
            return false;
        }
    }

    /**
     * Intermec and Zebra models use their stored templates; any other model leaves the template
     * "", which formatReceipt returns unchanged. A null model would throw, because switch on a
     * null String throws.
     */
    public String getPrintOutReceipt( EventTransaction eventTransaction, String totalTicketCharges) {
        String sReceipt = "";
        String printerName = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        switch (printerName) {
            case "Intermec":
                sReceipt = Utils.checkStringNull(PreferenceManager.getIntermecReceipt());
                break;
            case "Zebra":
                sReceipt = Utils.checkStringNull(PreferenceManager.getzebraReceipt());
                break;
        }

        return formatReceipt(sReceipt, eventTransaction, totalTicketCharges);
    }

    /**
     * Replaces each {token} in the template with transaction, facility, lot and fee data. A blank
     * template is returned as is, before the transaction is read.
     */
    private String formatReceipt(String sReceipt, EventTransaction eventTransaction, String totalTicketCharges) {

        if (sReceipt.trim().isEmpty()) {
            return sReceipt;
        }

        String cardType = "";
        if (eventTransaction.getCCType() > 0)
            cardType = Utils.CardType(eventTransaction.getCCType());

        // The "MM/dd/yyyy h:mm a" stamp splits on spaces into date, time and AM/PM marker;
        // {PrintedTime} joins the last two only when all three are present.
        String[] datetimeSplit = Utils.updateToServerTime("MM/dd/yyyy h:mm a").split(" ");
        String transactionNumber = Utils.getMachineID() + "-" + eventTransaction.getMachineSequenceNumber();

        ParkingLot parkingLot = DBManager.getInstance().getParkLotName(eventTransaction.getLotId());

        sReceipt = sReceipt.replace("{CompanyName}", Utils.getPrefData("facility_name"));
        sReceipt = sReceipt.replace("{StreetNumber}", Utils.getPrefData("facility_street_num"));
        sReceipt = sReceipt.replace("{Address}", Utils.getPrefData("facility_street_name"));
        sReceipt = sReceipt.replace("{Phone}", Utils.getPrefData("facility_phone"));
        // A lot receipt text that is null is replaced by "" so the placeholder is still removed.
        sReceipt = sReceipt.replace("{LotReceiptText1}", parkingLot.getReceiptText1() != null ? parkingLot.getReceiptText1() : "");
        sReceipt = sReceipt.replace("{LotReceiptText2}", parkingLot.getReceiptText2() != null ? parkingLot.getReceiptText2() : "");
        sReceipt = sReceipt.replace("{LotReceiptText3}", parkingLot.getReceiptText3() != null ? parkingLot.getReceiptText3() : "");
        sReceipt = sReceipt.replace("{EventName}", DBManager.getInstance().getEventName(eventTransaction.getEventId()));
        sReceipt = sReceipt.replace("{TicketNumber}", transactionNumber);
        sReceipt = sReceipt.replace("{ZipUserID}", String.valueOf(Utils.getZipUserID()));
        sReceipt = sReceipt.replace("{PrintedDate}", datetimeSplit.length > 0 ? datetimeSplit[0] : "");
        sReceipt = sReceipt.replace("{PrintedTime}", datetimeSplit.length > 2 ? datetimeSplit[1] + " " + datetimeSplit[2] : "");

        String cabFeeItems = "";

        // Runs before {SalesItems} is built below because it refills salesSet for this
        // transaction; the reprint flag comes from whatever the last PrintReceiptLocal call set.
        ArrayList<LinkedHashMap<String, String>> feeReport = GetFeeReport(eventTransaction, parkingLot, isReprint, "", cardType);

        for (LinkedHashMap<String, String> row : feeReport) {
            if (cabFeeItems.length() > 0)
                cabFeeItems = cabFeeItems + "~";

            String cabFeeKey = row.get(Utils.getString(R.string.print_description));
            String cabFeeValue = row.get(Utils.getString(R.string.print_amount));
            cabFeeItems = cabFeeItems + Utils.getString(R.string.print_rj) + cabFeeKey + "~";
            cabFeeItems = cabFeeItems + Utils.getString(R.string.print_rj) + cabFeeValue;
        }
        Log.d(TAG, "formatReceipt: FeeItems = " + cabFeeItems);
        sReceipt = sReceipt.replace("{FeeItems}", cabFeeItems);

        sReceipt = sReceipt.replace("{Validation1Name}", eventTransaction.getValidationName());
        sReceipt = sReceipt.replace("{TotalCharges}", totalTicketCharges);

        String showLotBarcode = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_EVENT_RECEIPTS);
        String showTibaBarcode = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);
        // Refreshes the static barCode so {FlashBarcode} belongs to this transaction.
        createBarcode(eventTransaction);
        if (showLotBarcode != null && showLotBarcode.equalsIgnoreCase("1") && Utils.checkStringNotEmpty(barCode)) {
            sReceipt = sReceipt.replace("{FlashBarcode}", getBarcodeString(barCode));
        } else {
            sReceipt = sReceipt.replace("{FlashBarcode}", "");
        }

        if (showTibaBarcode != null && showTibaBarcode.equalsIgnoreCase("1") && Utils.checkStringNotEmpty(eventTransaction.getTibaCredential())) {
            // The Tiba placeholder gets the barcode output and then the credential text on the
            // next line.
            String barcodeWithText = getBarcodeString(eventTransaction.getTibaCredential()) + "\n" + eventTransaction.getTibaCredential();
            sReceipt = sReceipt.replace("{Barcode}", barcodeWithText);
        } else {
            sReceipt = sReceipt.replace("{Barcode}", "");
        }

        String salesItemTexts = "";
        // Each sales item gets name and account, barcode text, expiry and the barcode output,
        // followed by three newlines.
        if (salesSet != null && salesSet.size() > 0) {
            salesItemTexts = "Sales Items\n";
            for (SalesItem salesItem : salesSet) {
                String barcodeWithText = salesItem.getName() + " - " + salesItem.getAccountName();
                barcodeWithText += "\n";
                barcodeWithText += salesItem.getBarcode();
                barcodeWithText += "\n";
                barcodeWithText += "Exp:" + salesItem.getExpirationDate();
                barcodeWithText += "\n";
                barcodeWithText += getBarcodeString(salesItem.getBarcode());
                barcodeWithText += "\n\n\n";
                salesItemTexts += barcodeWithText;
            }
        }
        sReceipt = sReceipt.replace("{SalesItems}", salesItemTexts);

        return sReceipt;
    }

    /**
     * Builds refund receipts from RefundTicketDetails. It returns the customer copy followed by
     * the merchant copy as the pair's first value, with "" as the second. The header matches a
     * sale's, but without the vehicle part and always with the cashier name; the body comes from
     * the refund body map in its iteration order.
     */
    public Pair<String, String> getRefundReceipt(RefundTicketDetails refundData) {
        // Clearing both fields keeps a previous sale's credential and lot barcode off the refund
        // copies. salesSet and isSample are not reset here, so the customer copy still shows sales
        // items from the last GetFeeReport call and uses the last sample flag.
        tibaCredential = null;
        barCode = null;
        String transactionNumber = refundData.getMachineId() + "-" + refundData.getMachineSeqNum();

        //required headers
        String cabHeader = getFaciltyInfo(DBManager.getInstance().getParkLotName(refundData.getParkingLotId()));
        cabHeader += Utils.getString(R.string.cj_ticket) + transactionNumber + "~";
        cabHeader += Utils.getString(R.string.cj_type) + "Transient" + Utils.getString(R.string.cashier) + Utils.getZipUserName() + "~";
        formattedDate = Utils.updateToServerTime("MM/dd/yyyy h:mm a");
        cabHeader += Utils.getString(R.string.cj_printed) + formattedDate;

        String cabFooter = "";
        for (Map.Entry<String, String> entry : refundData.getBodyMap().entrySet()) {
            if (cabFooter.length() > 0)
                cabFooter = cabFooter + "~";
            String cabFeeKey = entry.getKey();
            String cabFeeValue = entry.getValue();
            cabFooter = cabFooter + Utils.getString(R.string.print_rj) + cabFeeKey + "~";
            cabFooter = cabFooter + Utils.getString(R.string.print_rj) + cabFeeValue;
        }

        // Two receiptQL320 calls: the customer copy (both flags false) and the merchant copy,
        // which starts with its dotted separator.
        String pCustomeCopy = receiptQL320(cabHeader, cabFooter, false, false);
        String pMerchantCopy = receiptQL320(cabHeader, cabFooter, true, false);

        return Pair.create(pCustomeCopy + pMerchantCopy, "");
    }
}
