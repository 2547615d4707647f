/*
 * Picks a Printer implementation from the printer model string saved in preferences for the
 * requested PrinterType.
 */
package com.valvator.androidmpos.printing;

import android.content.Context;
import android.util.Log;

import com.valvator.androidmpos.payment.ZebraPayPrintAPI;
import com.valvator.androidmpos.printing.Intermec.IpPrinter;
import com.valvator.androidmpos.printing.ad1000.BTRPrinter;
import com.valvator.androidmpos.printing.qln.NoPrinter;
import com.valvator.androidmpos.printing.qln.QLnPrinter;
import com.valvator.androidmpos.util.PreferenceManager;

/**
 * Implements a factory method pattern. Simply pass in the model of the
 * Printer you wish to be instantiated.
 */
public class PrinterManager {

    private static final String TAG = "PrinterManager";

    public static Printer getPrinter(Context context, PrinterType printerType) {
        Printer selectedPrinter = null;
        // The model name is looked up per type, so RECEIPT and TICKET can map to different
        // printers.
        String interfaceType = PreferenceManager.getPrinterModel(printerType);

        Log.d(TAG, "Attempting to locate Printer for interfaceType: " + interfaceType);
        // Matching is exact and case-sensitive, so "zebra" falls to default and throws. A null
        // model throws NullPointerException from the string switch.
        switch (interfaceType) {
            case "Zebra":
                selectedPrinter = QLnPrinter.getInstance(context, printerType);
                break;
            case "D210":
                selectedPrinter = ZebraPayPrintAPI.getInstance();
                break;
            case "Epson":
                // Creates a new BTRPrinter on every call, unlike the branches that go through
                // getInstance.
                selectedPrinter = new BTRPrinter(context, printerType);
                break;
            case "Intermec":
                // IpPrinter keeps its first instance, so the printerType passed here takes effect
                // only on the first call.
                selectedPrinter = IpPrinter.getInstance(printerType,context);
                break;
            case "No Printer":
                selectedPrinter = NoPrinter.getInstance(printerType);
                break;
            default:
                // An unlisted model ends in an IllegalArgumentException whose message names that
                // model.
                throw new IllegalArgumentException(String.format("Unable to find Printer for interfaceType: %s", interfaceType));
        }

        return selectedPrinter;
    }
}
