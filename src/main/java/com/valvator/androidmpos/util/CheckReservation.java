/*
 * Decides whether an event's reservation is usable at the current server time, and whether a
 * reservation may apply to a given asset category, zone and lot. EventGraceHoursCheck widens the
 * event's start and end by the first stored reservation setting, converted to minutes. It then
 * checks each edge against server time through CompareTo, returning "1" inside the window or a
 * "Too early"/"Too late" message. CheckReservationAvailable accepts a zone that equals the
 * category or is "0", or a zone and lot pair with a positive zone count in the database.
 */
package com.valvator.androidmpos.util;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.Gson;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.ReservationsSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CheckReservation {

    public static String EventGraceHoursCheck(Event event){

        //Origin event starts and finishes
        String startsOn=event.getEventStartDate();
        String finishesOn=event.getEventEndDate();

        //Load Reservation Settings table
        Gson g= MposApp.getGson();
        String reservationSettingsstring= PreferenceManager.getReservationSettings();
        // Only element 0 of the parsed array is read, so the stored settings must hold at least
        // one entry.
        ReservationsSetting[] reservationsSettings
                = g.fromJson(reservationSettingsstring,
                ReservationsSetting[].class);

        //Event Grace Hours
        int becomesvalid=reservationsSettings[0].getBecomesvalid();
        String becomesvalidtype=reservationsSettings[0].getBecomesvalidtype();
        int expires=reservationsSettings[0].getExpires();
        String expirestype=reservationsSettings[0].getExpirestype();


        //Becomes valid Reservation
        switch (becomesvalidtype.toLowerCase()) {
            case "min":
                break;
            case "hour":
                becomesvalid=becomesvalid*60;
                break;
            default:
                break;
        }

        String message;
        message="1";

        //Check Validate timestamp
        startsOn = Utils.add_n_datetime(startsOn,becomesvalid*(-1));
        if(CompareTo(startsOn)>0){
            message="Too early";
        }

        switch (expirestype.toLowerCase()) {
            case "min":
                break;
            case "hour":
                expires=expires*60;
                break;
            default:
                break;
        }
        // The end is moved later in the same way: end 18:00 with 60 becomes 19:00, and at 19:05
        // CompareTo is negative.
        finishesOn = Utils.add_n_datetime(finishesOn,expires);
        //"Too early" takes precedence over "Too late"
        if(CompareTo(finishesOn)<0 && message.equals("1")){

            message="Too late";
        }

        if (!message.equals("1")){
            if (message.equals("1")){

                message="0";
            }
        }

        return message;
    }

    //if current time is smaller than the reservation time ex:
    //reservationTime: 9Am
    //currentTime=6Am
    //returns positive number
    private static int CompareTo(String startsOn) {
        String currentTime;
        try {
            // Server time is fetched on each call and formatted with the same pattern used to
            // parse the event time, where kk is the hour from 1 to 24.
            currentTime = Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss");
            SimpleDateFormat format;
            format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss",Locale.US);
            Date startsOnD=format.parse(startsOn);
            Date currentTimeD=format.parse(currentTime);
            return startsOnD.compareTo(currentTimeD);
        } catch (ParseException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"111 - Error in date parsing",Log.getStackTraceString(e),true);
            // On a parse failure the error is logged and 0 is returned, so the caller reports the
            // time as neither early nor late.
            return 0;
        } catch (java.text.ParseException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"111 - Error in date parsing",Log.getStackTraceString(e),true);
            return 0;
        }
    }

    public static boolean CheckReservationAvailable(int assetCategory, String zoneID,String lotID) {
        boolean CheckReservationAvailable;
        CheckReservationAvailable=false;
        if(zoneID !=null){
            if(zoneID.isEmpty()){
                // An empty zone becomes "0", which the check below treats as matching any
                // category.
                zoneID = "0";//to emulate a correct value
            }
        }

        if(Utils.checkStringNotEmpty(zoneID) || Utils.checkStringNotEmpty(lotID)){
            // A null zone with a lot given matches no category here.
            if ((String.valueOf(assetCategory).equals(zoneID)) || "0".equals(zoneID)){
                CheckReservationAvailable=true;
            }
            // Zone and lot must be numeric strings here, or Integer.valueOf throws; a lot of "0"
            // skips the database lookup.
            if(zoneID !=null
                    && lotID !=null
                    &&!lotID.isEmpty()
                    && !lotID.equals("0")
                    && DBManager.getInstance().getZoneCountForLotId(Integer.valueOf(zoneID),Integer.valueOf(lotID))>0){
                CheckReservationAvailable=true;
            }
        }
        return CheckReservationAvailable;
    }
}
