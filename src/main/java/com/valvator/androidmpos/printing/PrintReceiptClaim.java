/*
 * Fills a claim-check text template by replacing bracketed tokens with values from one
 * EventTransaction, the stored login details and database settings, and returns the finished text.
 * String.replace changes every occurrence of a token, and any token not handled below stays as
 * written. Many tokens are simply blanked. Sales items are sorted, joined into one line and cut to
 * 80 characters.
 */
package com.valvator.androidmpos.printing;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.comparator.SalesComparator;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.login.Facility;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.Collections;
import java.util.List;

/*
 Creates Claim Tags
 */
public class PrintReceiptClaim {

    /**
     * Parsed again from the stored login JSON on each createClaimCheck call.
     */
    private LoginResponse loginDetails;
    /**
     * Static, so every instance shares it; it holds the barcode built on the latest call.
     */
    private static String barCode;

    /**
     * Needs a non-null template and transaction. The reprint flag picks between the word Reprint
     * and an empty string for [Reprint].
     */
    public String createClaimCheck(EventTransaction selectedTransaction, boolean reprint,String claimCheckTemplate) {

        // Assign predefined data in key value pair
        //Reprint
        if (reprint) {
            claimCheckTemplate = claimCheckTemplate.replace("[Reprint]", "Reprint");
        } else {
            claimCheckTemplate = claimCheckTemplate.replace("[Reprint]", "");
        }
        //Date
        claimCheckTemplate = claimCheckTemplate.replace("[EnterDate]", selectedTransaction.getTransactionDateTime());
        //Transaction Type
        String transactionTypeName = DBManager.getInstance().getEventName(selectedTransaction.getEventId());
        // An empty event name leaves [XactionType] blank.
        if (transactionTypeName.length() > 0) {
            claimCheckTemplate = claimCheckTemplate.replace("[XactionType]", transactionTypeName);
        } else {
            claimCheckTemplate = claimCheckTemplate.replace("[XactionType]", "");
        }
        //State
        String stateValue = String.valueOf(selectedTransaction.getStateId());
        // The state id is written as its decimal number, so 3 becomes "3".
        claimCheckTemplate = claimCheckTemplate.replace("[State]", stateValue);
        //Tag
        claimCheckTemplate = claimCheckTemplate.replace("[Tag]", selectedTransaction.getTag());

        //BarCode value -In this case claim tags only
        //we use util method to create barcode
        loginDetails = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
        // Uses the first machine in the login details; an empty machine list throws
        // IndexOutOfBoundsException here.
        barCode = Utils.createBarcode(loginDetails.getMachine().get(0).getMachine_id(), selectedTransaction.getMachineSequenceNumber());

        //Facility details
        if (!loginDetails.getFacility().isEmpty()) {
            // Only the first facility is used. With no facilities, the facility tokens and
            // [XactionID] stay in the text unreplaced.
            Facility facilityDetail = loginDetails.getFacility().get(0);
            String machiineId = String.valueOf(loginDetails.getMachine().get(0).getMachine_id());
            // Joins the login machine id and the sequence number, so machine 12 with sequence 345
            // gives "12-345".
            String digital_id = machiineId + "-" + String.valueOf(selectedTransaction.getMachineSequenceNumber());
            String isLicenseNFR = DBManager.getInstance().getSettingsValue("IsLicenseNFR");
            // A setting of "1", in any letter case, puts NOT FOR RESALE in the name, address and
            // phone; any other value prints the real facility data.
            if (!isLicenseNFR.equalsIgnoreCase("1")) {

                claimCheckTemplate = claimCheckTemplate.replace("[FacilityName]", facilityDetail.getFacilityName() != null ? facilityDetail.getFacilityName() : "");
                // The address uses a single field: the street number when present, else the street
                // name, else empty. A null number with the name "Main St" prints "Main St".
                claimCheckTemplate = claimCheckTemplate.replace("[FacilityAddress]", facilityDetail.getFacilityStreetNum() != null ? facilityDetail.getFacilityStreetNum() : facilityDetail.getFacilityStreetName() != null ? facilityDetail.getFacilityStreetName() : "");
                claimCheckTemplate = claimCheckTemplate.replace("[FacilityPhone]", facilityDetail.getFacilityPhone() != null ? facilityDetail.getFacilityPhone() : "");
                claimCheckTemplate = claimCheckTemplate.replace("[XactionID]", digital_id);
            } else {

                claimCheckTemplate = claimCheckTemplate.replace("[FacilityName]", "NOT FOR RESALE");
                claimCheckTemplate = claimCheckTemplate.replace("[FacilityAddress]", "NOT FOR RESALE");
                claimCheckTemplate = claimCheckTemplate.replace("[FacilityPhone]", "NOT FOR RESALE");
                claimCheckTemplate = claimCheckTemplate.replace("[XactionID]", digital_id);
            }
        }


        //MachineID
        String machineID = String.valueOf(selectedTransaction.getMachineId());

        // Unlike [XactionID], this uses the transaction's own machine id, not the machine from the
        // login details.
        claimCheckTemplate = claimCheckTemplate.replace("[MachineID]", machineID);
        //MachineSeqNum
        String machineSeqNumber = String.valueOf(selectedTransaction.getMachineSequenceNumber());

        claimCheckTemplate = claimCheckTemplate.replace("[MachineSeqNum]", machineSeqNumber);
        //ParkingID
        claimCheckTemplate = claimCheckTemplate.replace("[ParkingID]", "");
        //Account Number
        claimCheckTemplate = claimCheckTemplate.replace("[AccountNumber]", "");
        //Drop Off User
        claimCheckTemplate = claimCheckTemplate.replace("[DropOffUser]", "");
        //ExternalCardNumber
        claimCheckTemplate = claimCheckTemplate.replace("[ExternalCardNumber]", "");
        //Customer
        claimCheckTemplate = claimCheckTemplate.replace("[CustomerName]", "");
        //HotelRoom
        claimCheckTemplate = claimCheckTemplate.replace("[HotelRoom]", "");
        //Lot
        String lotValue = String.valueOf(selectedTransaction.getLotId());

        // The lot id is written as its decimal number.
        claimCheckTemplate = claimCheckTemplate.replace("[Lot]", lotValue);
        //Odometer
        claimCheckTemplate = claimCheckTemplate.replace("[Odometer]", "");


        //Claim Check Sales Items
        Collections.sort(selectedTransaction.getSalesItems(), new SalesComparator());
        // Collections.sort has already reordered the list returned by getSalesItems with
        // SalesComparator, so items are listed in that order.
        List<SalesItem> salesItemsList = selectedTransaction.getSalesItems();

        if (salesItemsList.size() > 0) {
            String priceDescriptionofSales = "";
            String separator = "";
            for (SalesItem salesSerial : salesItemsList) {
                // Each entry is the currency symbol, a space, the price formatted by
                // formatDecimal, a space and the name, with ", " placed only between entries.
                // Items Wash and Wax give "<symbol> <price> Wash, <symbol> <price> Wax".
                priceDescriptionofSales = priceDescriptionofSales + separator + Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(((double)salesSerial.getDefaultPrice()) / 1.00) +" " + salesSerial.getName();
                separator = ", ";
            }
            //We only want to send the first 80 characters because the total length that should be displayed is just 80 characters.
            if(priceDescriptionofSales.length()>80){
                // The cut can fall inside an item: a 95-character line keeps only characters 0 to
                // 79.
                priceDescriptionofSales = priceDescriptionofSales.substring(0,80);
            }
            claimCheckTemplate = claimCheckTemplate.replace("[Sales]", priceDescriptionofSales);
        } else {
            //When the sales item is not found the Claimcheck should not print the text [Sales] as it is.
            claimCheckTemplate = claimCheckTemplate.replace("[Sales]", "");
        }

        //Return
        claimCheckTemplate = claimCheckTemplate.replace("[Return]", "");
        //Space
        claimCheckTemplate = claimCheckTemplate.replace("[Space]", "");
        //Color
        claimCheckTemplate = claimCheckTemplate.replace("[Color]", "");
        //Make
        claimCheckTemplate = claimCheckTemplate.replace("[Make]", "");
        //VarLabel1
        claimCheckTemplate = claimCheckTemplate.replace("[VarLabel1]", "");
        //VarData1
        claimCheckTemplate = claimCheckTemplate.replace("[VarData1]", "");
        //VarLabel2
        claimCheckTemplate = claimCheckTemplate.replace("[VarLabel2]", "");
        //VarData2
        claimCheckTemplate = claimCheckTemplate.replace("[VarData2]", "");
        //VarLabel3
        claimCheckTemplate = claimCheckTemplate.replace("[VarLabel3]", "");
        //VarData3
        claimCheckTemplate = claimCheckTemplate.replace("[VarData3]", "");
        //VarLabel4
        claimCheckTemplate = claimCheckTemplate.replace("[VarLabel4]", "");
        //VarData4
        claimCheckTemplate = claimCheckTemplate.replace("[VarData4]", "");
        //SKIDATABC
        claimCheckTemplate = claimCheckTemplate.replace("[SKIDATABC]", "");

        // Tokens not handled above come back unchanged, as do the facility tokens when there is no
        // facility.
        return claimCheckTemplate;


    }
}
