/*
 * Gathers reservation and pass-validation decisions for the point-of-sale screens. The constructor
 * reads six yes/no settings from DBManager once, and the getters return them as read.
 * EventGraceHoursCheck compares the current server time against an event's start and end, widened
 * by the first stored reservation setting, and returns a status string. The other methods pass a
 * scanned barcode to the provider controller singletons. They also work out which provider issued
 * a reservation by mapping its resource number to an external source, then that source to a type.
 */
package com.valvator.androidmpos.util;

import android.net.ParseException;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.ReservationsSetting;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.axs.AxsController;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.seatgeek.SgController;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReservationController {
    private static final String TAG = "EventFragment";
    /**
     * Each flag is true only when its setting equals "1", ignoring case for all but
     * serverBasedResCheck. They are read only in the constructor, so an instance keeps the values
     * it was built with.
     */
    private final boolean serverBasedResCheck;
    private final boolean isEventMultipleValidation;
    private final boolean isReservation;
    private final boolean isAccount;
    private final boolean allowMultiplePass;
    private final boolean isSkiData;

    public ReservationController() {
        // Putting the literal first lets a null setting value read as false.
        serverBasedResCheck = "1".equals(DBManager.getInstance().getSettingsValue("ServerBasedReservationCheck"));
        isEventMultipleValidation = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations").equalsIgnoreCase("1");
        isReservation = DBManager.getInstance().getSettingsValue("Reservations").equalsIgnoreCase("1");
        isAccount = DBManager.getInstance().getSettingsValue("MonthlyParker").equalsIgnoreCase("1");
        isSkiData = DBManager.getInstance().getSettingsValue("SkiData").equalsIgnoreCase("1");
        allowMultiplePass= DBManager.getInstance().getSettingsValue("AllowMultiplePassUses").equalsIgnoreCase("1");

    }

    //--------------------------------------- Function For Validate Start and End Date in Event Fragment ---------------------------
    public String EventGraceHoursCheck(Event event) {
        // Returns "0" when no reservation settings are stored, and "1" when now lies between start
        // minus the becomes-valid grace and end plus the expiry grace. Otherwise it returns "Too
        // early" or "Too late", and a too-early result wins when both apply.
        String startStatus, endStatus;
        String startTime = event.getEventStartDate();
        String endTime = event.getEventEndDate();

        String reservationSettingsJson = PreferenceManager.getReservationSettings();
        // The stored JSON is an array, but only its first element supplies the grace values.
        ReservationsSetting[] items = MposApp.getGson().fromJson(reservationSettingsJson, ReservationsSetting[].class);


        if (items == null || items.length == 0) {
            return "0";
        } else {

            int becomesvalid = items[0].getBecomesvalid();
            String becomesvalidtype = items[0].getBecomesvalidtype();

            int expires = items[0].getExpires();
            String expirestype = items[0].getExpirestype();


            /*
             * Grace period in minutes, subtracted from the event start time
             *
             * */
            int intbecomesVal = "hour".equals(becomesvalidtype.toLowerCase()) ? becomesvalid * 60 : becomesvalid;
            // Example: becomesvalid 2 with type "Hour" gives 120, so an event starting at 18:00:00
            // opens at 16:00:00. Any type other than hour, in any case, is taken as minutes.
            String appended_date_strt = Utils.add_n_datetime(startTime, intbecomesVal * -1);
            // Positive means the shifted start lies after the current server time, so the window
            // has not opened yet.
            if (this.CompareTo(appended_date_strt) > 0) {
                startStatus = "Too early";
            } else {
                startStatus = "1";
            }

            /*
             * Grace period in minutes, added to the event end time
             *
             * */

            int intexpires = "hour".equals(expirestype.toLowerCase()) ? expires * 60 : expires;
            String appended_date_end = Utils.add_n_datetime(endTime, intexpires);
            // Negative means the shifted end is already in the past; an end exactly equal to now
            // still passes.
            if (this.CompareTo(appended_date_end) < 0) {

                endStatus = "Too late";
            } else {

                endStatus = "1";
            }
        }

        if (startStatus.equals("1") && endStatus.equals("1")) {
            return "1";
        } else if (!startStatus.equals("1")) {
            return startStatus;
        } else {
            return endStatus;
        }


    }

    /**
     * Returns the sign of passdate compared with the current server time, with both parsed in one
     * pattern where kk is the 1 to 24 hour field. A parse failure is logged to the local exception
     * table and yields 0, which both checks in EventGraceHoursCheck treat as inside the window.
     */
    private int CompareTo(String passdate) {
        try {
            String dateStart = Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss");
            String dateStop = passdate;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.US);
            Date d2 = format.parse(dateStop);
            Date d1 = format.parse(dateStart);
            return d2.compareTo(d1);

        } catch (ParseException | java.text.ParseException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"111 - Error in date parsing", Log.getStackTraceString(e),true);
        }
        return 0;
    }

    /**
     * An empty or null lot id becomes "0", which matches every lot. A non-zero zone also makes the
     * reservation valid when the database has that zone for the current lot.
     */
    public boolean CheckReservationAvailable(int currentMposLotId, String lotId, String zoneId) {
        if (lotId == null || lotId.isEmpty()) {
            lotId = "0";
        }
        if (!Utils.checkStringNotEmpty(lotId) && !Utils.checkStringNotEmpty(zoneId))
            return false;
        boolean valid = false;
        // A lot id match is enough on its own, and the zone check below can only turn false into
        // true, never back. Example: with current lot 5, lotId "7" and zoneId "3", the result is
        // true only if the database counts zone 3 under lot 5.
        if (lotId.equals(String.valueOf(currentMposLotId)) || lotId.equals("0")) {
            valid = true;
        }
        // A zone of null, empty or "0" is ignored, which leaves the decision to the lot
        // comparison.
        if( zoneId != null && !zoneId.isEmpty() && !zoneId.equals("0")){
            // Integer.valueOf throws NumberFormatException when the zone id is not numeric.
            if (DBManager.getInstance().getZoneCountForLotId(currentMposLotId,Integer.valueOf(zoneId)) > 0 )
                valid = true;
        }

        return valid;
    }

    public boolean isServerBasedReservation() {
        return serverBasedResCheck;
    }

    /**
     * The Tm, Axs and Universe checks are off whenever server-based reservation checking is on;
     * the Sg and Galaxy checks below do not consult that flag.
     */
    public boolean isTmPassValidationEnabled() {
        return !isServerBasedReservation() && TmController.getInstance().isTmPassValidationEnabled();
    }
    public boolean isAsxPassValidationEnabled() {
        return !isServerBasedReservation() && AxsController.getInstance().isAxsPassValidationEnabled();
    }


    public boolean isUniversePassValidationEnabled() {
        return !isServerBasedReservation() && UniverseController.getInstance().isUniversePassValidationEnabled();
    }

    public boolean isSkiData() {
        return isSkiData;
    }

    /**
     * A reservation id of 0 means none, so the overload without an id is used; any other value is
     * passed on. The Axs, Universe and Sg methods follow the same rule, and results come back
     * through the callback.
     */
    public void isValidTmPass(String barcodeValue, String currentMposLotId, TmCallBack callback, int reservationId) {
        if (reservationId == 0)
            TmController.getInstance().tmPassEntry(barcodeValue, currentMposLotId, callback);
        else
            TmController.getInstance().tmPassEntry(barcodeValue, currentMposLotId, callback, reservationId);
    }
    public void isValidAsxPass(String barcodeValue, String currentMposLotId, AxsCallBack callback, int reservationId) {
        if (reservationId == 0)
            AxsController.getInstance().axsBarcodeEntry(barcodeValue, currentMposLotId, callback);
        else
            AxsController.getInstance().axsBarcodeEntry(barcodeValue, currentMposLotId, callback, reservationId);
    }

    public void isValidUniversePass(String barcodeValue, String currentMposLotId, UniverseCallBack callback, int reservationId) {
        if (reservationId == 0)
            UniverseController.getInstance().universeBarcodeEntry(barcodeValue, currentMposLotId, callback);
        else
            UniverseController.getInstance().universeBarcodeEntry(barcodeValue, currentMposLotId, callback, reservationId);
    }

    public boolean isSgPassValidationEnabled() {
        return SgController.getInstance().isSgPassValidationEnabled();
    }

    public boolean isGalaxyPassValidationEnabled() {
        return GalaxyController.getInstance().isGalaxyEnabled();
    }
    public void isValidSgPass(String barcodeValue, String currentMposLotId, SgCallBack callback, int reservationId) {
        if (reservationId == 0)
            SgController.getInstance().sgBarcodeEntry(barcodeValue, currentMposLotId, callback);
        else
            SgController.getInstance().sgBarcodeEntry(barcodeValue, currentMposLotId, callback, reservationId);
    }

    public boolean isEventMultipleValidation() {
        return this.isEventMultipleValidation;
    }

    public boolean isReservation() {
        return this.isReservation;
    }

    public boolean isAccount() {
        return this.isAccount;
    }

    public boolean isAllowMultiplePass() {
        return this.allowMultiplePass;
    }

    public String getExtSource(String resourceNumber) {
        return DBManager.getInstance().getExtSource(resourceNumber);
    }

    public String getSourceType(String extSource) {
        return new TableExternalSource().getSourceType(extSource);
    }
    /**
     * Unlike the other providers, the reservation id is always forwarded, 0 included, and it comes
     * before the callback.
     */
    public void isValidGalaxyPass(String barcodeValue, String currentMposLotId,int reservationId , GalaxyCallBack callback) {
            GalaxyController.getInstance().galaxyPassEntry(barcodeValue, currentMposLotId, reservationId, callback);
    }
    public boolean isGalaxyPass(int reservationId) {
        return GalaxyController.getInstance().isGalaxyPass(reservationId);
    }
    /**
     * Resolves the resource number to a source type through getExternalSourceType and matches it
     * ignoring case; a null or empty type yields false. The Axs, Tm and Universe checks take the
     * same path.
     */
    public boolean isGalaxyReservation(String resourceNumber) {
        String externalSourceType = getExternalSourceType(resourceNumber);
        if (Utils.checkStringNotEmpty(externalSourceType)) {
            return ExternalSourceType.GA.toString().equalsIgnoreCase(externalSourceType);
        }
        return false;
    }

    public boolean isAsxReservation(String resourceNumber) {
        String externalSourceType = getExternalSourceType(resourceNumber);
        if (Utils.checkStringNotEmpty(externalSourceType)) {
            return ExternalSourceType.AXS.toString().equalsIgnoreCase(externalSourceType);
        }
        return false;
    }
    public boolean isTMReservation(String resourceNumber) {
        String externalSourceType = getExternalSourceType(resourceNumber);
        if (Utils.checkStringNotEmpty(externalSourceType)) {
            // Any of three enum names counts as a Tm reservation.
            return (ExternalSourceType.TM.toString().equalsIgnoreCase(externalSourceType) ||
                    ExternalSourceType.TMAV.toString().equalsIgnoreCase(externalSourceType)||
                    ExternalSourceType.TMOnline.toString().equalsIgnoreCase(externalSourceType));
        }
        return false;
    }
    public boolean isUniverseReservation(String resourceNumber) {
        String externalSourceType = getExternalSourceType(resourceNumber);
        if (Utils.checkStringNotEmpty(externalSourceType)) {
            // Besides the enum name, the literal "Universe" in any case also matches.
            return (ExternalSourceType.UNIVERSE.toString().equalsIgnoreCase(externalSourceType) || "Universe".equalsIgnoreCase(externalSourceType));
        }
        return false;
    }
    /**
     * Two lookups: DBManager maps the resource number to an external source, then
     * TableExternalSource maps that source to its type. The result is null when no source is
     * found.
     */
    private String getExternalSourceType(String resourceNumber) {
        String extSource = getExtSource(resourceNumber);
        if (Utils.checkStringNotEmpty(extSource)) {
            return getSourceType(extSource);
        }
        return null;
    }
}
