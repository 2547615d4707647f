package com.valvator.androidmpos.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.manager.TableAdtSales;
import com.valvator.androidmpos.database.manager.TableAutoIDDataFormat;
import com.valvator.androidmpos.database.manager.TableEvent;
import com.valvator.androidmpos.database.manager.TableEventLot;
import com.valvator.androidmpos.database.manager.TableEventTransaction;
import com.valvator.androidmpos.database.manager.TableEventVIP;
import com.valvator.androidmpos.database.manager.TableEventVIPAdmitted;
import com.valvator.androidmpos.database.manager.TableException;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.database.manager.TableLane;
import com.valvator.androidmpos.database.manager.TableLocalExceptions;
import com.valvator.androidmpos.database.manager.TableLocation;
import com.valvator.androidmpos.database.manager.TableMonthlyParker;
import com.valvator.androidmpos.database.manager.TableMonthlyPlans;
import com.valvator.androidmpos.database.manager.TableParkingLot;
import com.valvator.androidmpos.database.manager.TablePreference;
import com.valvator.androidmpos.database.manager.TableReservationScanStatus;
import com.valvator.androidmpos.database.manager.TableReservations;
import com.valvator.androidmpos.database.manager.TableSalesItem;
import com.valvator.androidmpos.database.manager.TableSalesItemEventLot;
import com.valvator.androidmpos.database.manager.TableSelectedValidations;
import com.valvator.androidmpos.database.manager.TableSettings;
import com.valvator.androidmpos.database.manager.TableTiba;
import com.valvator.androidmpos.database.manager.TableTicketMaster;
import com.valvator.androidmpos.database.manager.TableValetImage;
import com.valvator.androidmpos.database.manager.TableVehicleColor;
import com.valvator.androidmpos.database.manager.TableVehicleMake;
import com.valvator.androidmpos.database.manager.TableVehicleType;
import com.valvator.androidmpos.database.manager.TableZipUser;
import com.valvator.androidmpos.database.manager.TableZoneLot;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.model.defaults.DbInfo;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.defaults.ValetImage;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.hhdataload.HHDResponse;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.DeletedMonthlyPlans;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.EventLot;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.syncupdate.SyncResponse;
import com.valvator.androidmpos.model.response.transaction.AdtSales;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.response.vip.EventVIP;
import com.valvator.androidmpos.model.response.vip.EventVIPAdmitted;
import com.valvator.androidmpos.model.response.vip.EventVipResponse;
import com.valvator.androidmpos.tktprovider.ExtTicket;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyTicket;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicket;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.util.ArrayListWithPosition;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Database methods, these handles the operations shared by all database classes
 */
public class DBManager {
    //Logger - Using class name for TAG
    private static final String TAG = DBManager.class.getSimpleName();

    //Singleton instance
    private static DBManager instance = null;

    private int valetImageListCount;

    /**
     * Private, so getInstance is the only way to get the object. The manager keeps no table state;
     * each method builds a fresh Table helper for every call.
     */
    private DBManager() {

    }

    /**
     * Get Singleton instance of {@link DBManager}
     *
     * @return
     */
    public static DBManager getInstance() {
        // Built on first use, and every later call returns the same object. The check and the
        // assignment are not inside a synchronized block.
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * Clears all tables in the database
     */
    public void clearAllTable() {
        // Delegates to MposDao, which clears every table, including the ones the queued bulk
        // inserts are still writing to.
        MposDao.getInstance().clearAllTable();
    }

    /**
     * Check if there is a new event in the database, based on name and lotId
     * @param eventName name of the event.
     * @param lotId Id of the lot.
     * @return boolean value, true if found; else false
     */
    public boolean checkNewEventAvailable(String eventName,  int lotId) {
        return new TableEvent().checkNewEventAvailable(eventName, lotId);
    }

    /**
     * Gets List of All Events
     * @return list of Events.
     */
    public List<Event> getAllEvents() {
        return new TableEvent().getAllEvents();
    }

    public void clearMonthlyParker() {
        new TableMonthlyParker().clear();
    }

    public void clearReservation() {
        new TableReservations().clear();
    }

    public int getMpCount() {
        return new TableMonthlyParker().getCount();
    }


    /**
     * Inserts Valet image data for vehicle
     * @param vehiclePhotos List of vehicles
     * @param imagePath  - Path of the directory
     * @param machineSeqNo
     * @param zone
     */
    public void insertVehicleImageData(List<VehiclePhoto> vehiclePhotos, String imagePath,int machineSeqNo,int zone) {

        new TableValetImage().createValetImage(vehiclePhotos, imagePath,machineSeqNo,zone);

    }

    //Method to get valet image list count
    public int getValetImageListCount(){

        int count = new TableValetImage().getValetImageListCount();
        // Reads the count from the table on every call; the valetImageListCount field is not used
        // for this.
        return count;
    }

    //Method to get list of valet images from database
    public ArrayList<ValetImage> getVehicleImages(){
        return new TableValetImage().getValetImageList();
    }

    public void deleteVehicleImage(int recNo) {
        new TableValetImage().deleteValetImage(recNo);
    }

    //Method to get the uri of a valet image from database
    public String getImageUri(int recNo){
        return new TableValetImage().getValetImageUri(recNo);
    }

    /**
     * Insert Reservation record into database
     * @param reservationList List of Reservations.
     */
    public int insertReservations(final List<ContentValues> reservationList) {
        // Runs on the calling thread and returns the row count reported by the provider. A null
        // list throws NullPointerException, because toArray is called on it without a check.
        return MposApp.getAppContext().getContentResolver().bulkInsert(
                Provider.CONTENT_URI_TABLE_RESERVATIONS,
                reservationList.toArray(new ContentValues[reservationList.size()]));
    }

    /**
     * @param monthlyParkerList
     */
    public void insertMonthlyParkers(final List<ContentValues> monthlyParkerList) {
        //Insert monthly parkers
        if (monthlyParkerList != null && !monthlyParkerList.isEmpty()) {
            // A null or empty list makes no provider call. This differs from insertReservations,
            // which always calls bulkInsert.
            MposApp.getAppContext().getContentResolver().bulkInsert(
                    Provider.CONTENT_URI_TABLE_MONTHLY_PARKER,
                    monthlyParkerList.toArray(new ContentValues[monthlyParkerList.size()]));
        }
    }

    /**
     * Check if lot accepts cash payment status
     *
     * @param eventId Event id.
     * @param lotId   Lot id.
     * @return true if accepts cash payment, false otherwise
     */
    public boolean checkAcceptCash(int eventId, int lotId) {
        return new TableEventLot().checkAcceptCash(eventId, lotId);
    }

    public void deleteMonthlyParker(String[] planIds) {
        new TableMonthlyParker().deleteMonthlyParker(planIds);
    }

    public void deleteMonthlyParker(List<DeletedMonthlyPlans> deletedMonthlyPlansList) {
        new TableMonthlyParker().deleteMonthlyParker(deletedMonthlyPlansList);
    }

    public void insertTmTicket(TmTicketDetails ticket) {
        new TableTicketMaster().insertTicket(ticket);
    }

    public List<TmTicket> getTmTickets(int machineSeqNo) {
        return new TableTicketMaster().getTicketsForMachineSeqNo(machineSeqNo);
    }

    public void updateTmValvaTorUploadStatus(int id) {
        // Sets the upload status to the fixed value 1 for this ticket id.
        new TableTicketMaster().updateValvaTorUploadStatus(id, 1);
    }

    public List<ExtTicket> getSgTickets(int machineSeqNo) {
        // Rows are matched on the enum constant's name(), so renaming a constant in
        // ExternalSourceType changes which stored rows are returned.
        return new TableExtTicketProvider().getTicketsForMachineSeqNo(machineSeqNo, ExternalSourceType.SG.name());
    }

    public List<ExtTicket> getAsxTickets(int machineSeqNo) {
        // Uses the AXS source type.
        return new TableExtTicketProvider().getTicketsForMachineSeqNo(machineSeqNo, ExternalSourceType.AXS.name());
    }

    public List<ExtTicket> getUniverseTickets(int machineSeqNo) {
        return new TableExtTicketProvider().getTicketsForMachineSeqNo(machineSeqNo, ExternalSourceType.UNIVERSE.name());
    }

    public List<ExtTicket> getParkonectTickets(int machineSeqNo) {
        return new TableExtTicketProvider().getTicketsForMachineSeqNo(machineSeqNo, ExternalSourceType.PK.name());
    }

    public List<GalaxyTicket> getGalaxyTickets(int machineSeqNo) {
        return new TableExtTicketProvider().getGalaxyTicketsForMachineSeqNo(machineSeqNo);
    }

    public void updateExtValvaTorUploadStatus(int id) {
        // Sets the upload status to the fixed value 1 for this external ticket id.
        new TableExtTicketProvider().updateValvaTorUploadStatus(id, 1);
    }

    public void eventsInsert(final List<Event> eventList) {
        // A null list is skipped, but an empty list is still queued as the JSON string "[]".
        if (eventList != null) {
            //Insert events
            bulkInsert(Provider.CONTENT_URI_TABLE_EVENT, MposApp.getGson().toJson(eventList));
        }
    }

    public void release() {
        // Adds a permit whether or not one was taken. Semaphore keeps no owner, so each call
        // without a matching acquire lets one more insertReservationScanStatus run at the same
        // time as another.
        resScanStatusLock.release();
    }

    public void bulSyncInsert(final SyncResponse response) {
        if (response != null) {

            //Insert EventLot data if not null
            List<EventLot> eventLots = response.getEventLot();
            if (eventLots != null) {
                // The delete runs on the calling thread right now, but the matching insert is only
                // queued. Until that task runs, the event-lot rows for the synced events can be
                // missing from the table.
                new TableEventLot().deleteMissingAssignmentsForSyncedEvents(eventLots);
                bulkInsert(Provider.CONTENT_URI_TABLE_EVENT_LOT, MposApp.getGson().toJson(eventLots));
            }

            //Insert Exception data if not null
            List<Exceptions> exceptions = response.getException();
            if (exceptions != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_EXCEPTION, MposApp.getGson().toJson(exceptions));
            }

            //Insert EventValidation data if not null
            if (response.getEventValidation() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_EVENT_VALIDATION_, MposApp.getGson().toJson(response.getEventValidation()));
            }

            //Insert Lane data if not null
            List<Lane> lanes = response.getLane();
            if (lanes != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_LANE, MposApp.getGson().toJson(lanes));
            }

            //Insert ParkingLot data if not null
            List<ParkingLot> parkingLots = response.getParkingLot();
            if (parkingLots != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_PARKING_LOT, MposApp.getGson().toJson(parkingLots));
            }

            //Insert SalesItem data if not null
            List<SalesItem> salesItems = response.getSalesItem();
            if (salesItems != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_SALES_ITEM, MposApp.getGson().toJson(salesItems));
            }

            //Insert Services data if not null
            if (response.getServices() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_SERVICES, MposApp.getGson().toJson(response.getServices()));
            }

            //Insert Zone data if not null
            if (response.getZone() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_ZONE, MposApp.getGson().toJson(response.getZone()));
            }

            //Insert tibaReservations data if not null
            if (response.getTibaReservations() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_TIBA, MposApp.getGson().toJson(response.getTibaReservations()));
            }

            //Insert SalesItemEventLot data if not null
            if (response.getSalesItemEventLot() != null) {
                // As with event lots, the delete runs immediately while the insert is queued.
                // Readers can briefly see these sales-item assignments removed and not yet
                // replaced.
                new TableSalesItemEventLot().deleteEventLotAssignments(response.getSalesItemEventLot());
                bulkInsert(Provider.CONTENT_URI_TABLE_SALES_ITEM_EVENT_LOT, MposApp.getGson().toJson(response.getSalesItemEventLot()));
            }

            // Logged once every insert has been queued. Some of those inserts may not have been
            // written yet.
            Utils.addExceptionToLocalTable("Processed local tables", "104 - Perform sync operation", "Processed local tables", false);
        }
    }

    /**
     * Queues the write and returns at once, so the rows are not there yet when the caller
     * continues. The whole list travels as one JSON string under the key "data" in a single
     * ContentValues, and the provider behind the URI has to parse that string back into rows.
     * AsyncTask.execute() runs tasks one at a time on the shared serial executor, so queued
     * inserts are written in the order they were queued.
     */
    private void bulkInsert(Uri path, String data) {
        BulkInsertBackground insertBackground = new BulkInsertBackground(path, data);
        insertBackground.execute();
    }

    /**
     * Synchronous counterpart of bulkInsert. The provider receives the same single "data" JSON
     * value, but the write finishes on the calling thread before this method returns.
     */
    private void bulkInsertNow(Uri path, String data) {
        ContentValues cv = new ContentValues();
        cv.put("data", data);
        MposApp.getAppContext().getContentResolver().bulkInsert(path, new ContentValues[] { cv });
    }

    /**
     * A one-shot background write of a single JSON payload to one provider URI. An AsyncTask can
     * execute only once, so bulkInsert creates a new instance for every call.
     */
    public class BulkInsertBackground extends AsyncTask<Void, Void, Void> {

        Uri mUri;
        String content;

        public BulkInsertBackground(Uri path, String message) {
            Log.d(TAG, "BulkInsertBackground: path = " + path);
            mUri = path;
            content = message;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ContentValues cv = new ContentValues();
            cv.put("data", content);
            // The provider's return count is ignored, so callers of bulkInsert cannot learn how
            // many rows were stored.
            MposApp.getAppContext().getContentResolver().bulkInsert(mUri, new ContentValues[] { cv });
            return null;
        }
    }

    public void insertMonthlyParker(final List<MonthlyParker> monthlyParkerList) {
        SaveMonthlyParkerAsync saveReservationAsync =
                new SaveMonthlyParkerAsync(monthlyParkerList);
        // Returns before any monthly parker is stored. Completion is not signalled to the caller.
        saveReservationAsync.execute();
    }

    /**
     * Moves slicing and serializing of a large monthly parker list off the calling thread. The
     * list reference is kept as given, so changes made before doInBackground runs are included.
     */
    private class SaveMonthlyParkerAsync extends AsyncTask<Void, Void, Void> {
        private List<MonthlyParker> monthlyParkers;

        public SaveMonthlyParkerAsync(List<MonthlyParker> monthlyParkers) {
            this.monthlyParkers = monthlyParkers;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (monthlyParkers != null) {
                //Split the list of monthly parkers into chunks to be handled
                // by the content provider to save them.
                int size = monthlyParkers.size();
                // Slices of 3000 keep each JSON payload bounded. For example, 7,500 parkers give
                // three tasks of 3000, 3000 and 1500. Each slice is serialized here, and its write
                // is queued as a further BulkInsertBackground.
                int step = 3000;
                int from = 0;
                while(from < size) {
                    // subList is only a view of the list, but toJson reads it right away. Later
                    // changes to the source list do not reach a chunk that has already been
                    // serialized.
                    bulkInsert(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, MposApp.getGson().toJson(monthlyParkers.subList(from, Math.min(size, from + step))));
                    from += step;
                }
            }
            return null;
        }
    }

    public void insertReservation(final List<Reservations> reservationList) {
        // Reservations are stored only when the transaction table is empty. If any transaction is
        // pending, the whole list is dropped without notice and nothing is queued for later.
        if (DBManager.getInstance().getPendingTransactionNum() == 0) {
            if (reservationList != null) {
                //GET list of reservation and loop through them and arrange them to be handled
                // by the content provider to save them.
                int size = reservationList.size();
                // The list is split into slices of 1000, and each slice is serialized and queued
                // as its own task. For example, 2,500 reservations give three tasks of 1000, 1000
                // and 500. An empty or null list queues nothing.
                int step = 1000;
                int from = 0;
                while(from < size) {
                    bulkInsert(Provider.CONTENT_URI_TABLE_RESERVATIONS, MposApp.getGson().toJson(reservationList.subList(from, Math.min(size, from + step))));
                    from += step;
                }
            }
        }
    }

    public void insertVip(EventVipResponse eventVipResponse) {

        if (eventVipResponse != null) {
            if (eventVipResponse.getEventVIP() != null) {
                // The VIP list and the admitted list are queued as two separate tasks. Either one
                // can be stored without the other when one getter returns null.
                bulkInsert(Provider.CONTENT_URI_TABLE_EVENT_VIP,
                        MposApp.getGson().toJson(eventVipResponse.getEventVIP()));
            }

            if (eventVipResponse.getEventVIPAdmitted() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_EVENT_VIP_ADMIT,
                        MposApp.getGson().toJson(eventVipResponse.getEventVIPAdmitted()));
            }
        }
    }

    public void bulkHHDInsert(final HHDResponse hhdResponse) {
        if (hhdResponse != null) {
            if (hhdResponse.getSettings() != null) {
                // Settings go through bulkInsertNow, so they are stored before this method
                // returns. Every other table below is only queued and may still be missing when
                // the caller reads it.
                bulkInsertNow(Provider.CONTENT_URI_TABLE_SETTINGS, MposApp.getGson().toJson(hhdResponse.getSettings()));
            }
            if (hhdResponse.getLocation() != null) {
                // Each non-null part of the response is queued as its own task, in this order, on
                // the serial executor.
                bulkInsert(Provider.CONTENT_URI_TABLE_LOCATION, MposApp.getGson().toJson(hhdResponse.getLocation()));
            }
            if (hhdResponse.getLane() != null) {
                // The same lane URI is also written by bulSyncInsert. Whichever task runs later on
                // the serial executor is applied last.
                bulkInsert(Provider.CONTENT_URI_TABLE_LANE, MposApp.getGson().toJson(hhdResponse.getLane()));
            }
            if (hhdResponse.getVehicleColor() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_VEHICLE_COLOR, MposApp.getGson().toJson(hhdResponse.getVehicleColor()));
            }
            if (hhdResponse.getVehicleType() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_VEHICLE_TYPE, MposApp.getGson().toJson(hhdResponse.getVehicleType()));
            }
            if (hhdResponse.getZipUser() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_ZIP_USER, MposApp.getGson().toJson(hhdResponse.getZipUser()));
            }
            if (hhdResponse.getZoneLot() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_ZONELOT, MposApp.getGson().toJson(hhdResponse.getZoneLot()));
            }
            if (hhdResponse.getVehicleMake() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_VEHICLE_MAKE, MposApp.getGson().toJson(hhdResponse.getVehicleMake()));
            }
            if (hhdResponse.getAutoIDDataFormat() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_AUTO_IDDATA_FORMAT, MposApp.getGson().toJson(hhdResponse.getAutoIDDataFormat()));
            }
            if (hhdResponse.getMonthlyPlan() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_MONTHLY_PLAN, MposApp.getGson().toJson(hhdResponse.getMonthlyPlan()));
            }
            hhdResponse.getServices();

            if (hhdResponse.getExternalSourceDetails() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE, MposApp.getGson().toJson(hhdResponse.getExternalSourceDetails()));
            }
            if (hhdResponse.getExternalSourceLots() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE_LOTS, MposApp.getGson().toJson(hhdResponse.getExternalSourceLots()));
            }
            if (hhdResponse.getMachineScanners() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_SCANNER, MposApp.getGson().toJson(hhdResponse.getMachineScanners()));
            }
            if (hhdResponse.getBalanceAccounts() != null) {
                bulkInsert(Provider.CONTENT_URI_TABLE_BALANCE_ACCOUNTS, MposApp.getGson().toJson(hhdResponse.getBalanceAccounts()));
            }
        }
    }

    /**
     * Gets List of All Parking Lots
     * @return ParkingLotList.
     */
    public List<ParkingLot> getParkingLot() {
        return new TableParkingLot().getAllParkingLot();
    }

    public List<ParkingLot> getAllParkingLotSettings() {
        return new TableParkingLot().getAllParkingLotSettings();
    }

    /**
     * Gets List of All lanes.
     * @return LaneList.
     */
    public List<Lane> getAllLane() {
        return new TableLane().getAllLane();
    }

    public List<Lane> getAllLane(int lotId) {
        return new TableLane().getAllLane(lotId);
    }

    public List<Lane> getAllLaneSettings(int lotId) {
        return new TableLane().getAllLaneSettings(lotId);
    }

    public String getLaneName(int lanenumber) {
        return new TableLane().getLaneName(lanenumber);
    }

    public Lane getLane(int nLane) {
        return new TableLane().getLane(nLane);
    }

    public String getLaneCameraIpAddress(int nLane) {
        return new TableLane().getLaneCameraIpAddress(nLane);
    }

    /**
     * Gets EventLotList for LotId
     * @param lotId
     * @return EventLotList.
     */
    public List<EventLot> getEventLotFOrLotId(int lotId) {
        return new TableEventLot().getEventLotForLotId(lotId);
    }

    /**
     * Gets count of EventLotList for LotId
     * @param lotId
     * @return
     */
    public int getCountEventLotForLotId(int lotId) {
        return new TableEventLot().getCountEventLotForLotId(lotId);
    }

    /**
     * Gets count of EventList for LotId
     * @param lotId
     * @return
     */
    public int getCountEventForLotId(int lotId) {
        return new TableEvent().getCountEventForLotId(lotId);
    }

    /**
     * Gets EventList for LotId
     * @param lotId
     * @return
     */
    public List<Event> getEventForLotId(int lotId) {
        return new TableEvent().getAllEventForLotId(lotId);
    }

    /**
     * Gets Event for Id
     * @param eventId
     * @return
     */
    public Event getEventForId(int eventId) {
        return new TableEvent().getEventForId(eventId);
    }


    /**
     * Gets the event rate for lot and event
     * @param lotId
     * @param eventId
     * @return EventLot rate.
     */
    public double getEventRate(int lotId, int eventId) {
        return new TableEventLot().getEventRateAmount(lotId, eventId);
    }

    public String getXactionId(int lotId, String vehLicenseNumber) {
        return new TableReservations().getXactionId(lotId, vehLicenseNumber);
    }

    public String getXactionId(String reservationId) {
        return new TableReservations().getXactionId(reservationId);
    }

    public String getExtSource(String reservationId) {
        return new TableReservations().getExtSource(reservationId);
    }

    /**
     * Gets Zone count for Lot Id
     * @param lotId
     * @param zoneId
     * @return
     */
    public int getZoneCountForLotId(int lotId, int zoneId) {
        return new TableZoneLot().getZoneCountForLotId(lotId, zoneId);
    }

    /**
     * Gets ReservationsList for LotId and LicensePlate name
     * @param lotId
     * @param vehLicenseNumber
     * @return ReservationsList.
     */
    public Reservations getReservation(int lotId, String vehLicenseNumber) {
        return new TableReservations().getReservation(lotId, vehLicenseNumber);
    }

    //Method to get Reservations using Res Id
    public Reservations getReservationForId(String resId){
        return new TableReservations().getReservationForId(resId);
    }

    //Method to get Reservation for plate for Full Park Response
    public Reservations getReservationForPlate(int lotId, String licensePlate) {
        return new TableReservations().getReservationForPlate(lotId, licensePlate);
    }

    /**
     * Gets All ReservationsList for LotId and LicensePlate name
     * @param lotId
     * @param vehLicenseNumber
     * @return ReservationsList.
     */
    public List<Reservations> getReservationsForPlate(int lotId, String vehLicenseNumber) {
        return new TableReservations().getReservationsForPlate(lotId, vehLicenseNumber);
    }

    /**
     * Gets All ReservationsList for LotId and LicensePlate name
     * @param lotId
     * @param vehLicenseNumber
     * @return ReservationsList.
     */
    public List<Reservations> getReservationsForPlate(int lotId, String vehLicenseNumber, boolean onlyActiveCoupon) {
        return new TableReservations().getReservationsForPlate(lotId, vehLicenseNumber, onlyActiveCoupon);
    }

    /**
     * Gets ParkLots Name
     * @param lotId
     * @return ParkingLot.
     */
    public ParkingLot getParkLotName(int lotId) {
        return new TableParkingLot().getParkLotName(lotId);
    }

    public String getTopMostUnusedTibaCredential(int lotId) {
        return new TableTiba().getTopMostUnusedTibaCredential(lotId);
    }

    public int getCredentialID(String value) {
        return new TableTiba().getCredentialID(value);
    }

    public boolean updateTibaCredentialXActionId(String xActionId, String value) {
        return new TableTiba().updateTibaCredentialXActionId(xActionId, value);
    }

    public boolean deleteTibaCredential(int id) {
        return new TableTiba().deleteTibaCredential(id);

    }

    /**
     * This method is use to update xActionId for the supplied Reservation Id
     *
     * @param id Reservation ID.
     * @param xActionId xActionId generated for the reservation.
     */
    public void updateXactionId(int id, String xActionId) {
        new TableReservations().updateXactionId(id, xActionId);
    }
    /**
     * Create Event Transaction
     * @param eventTransaction
     */
    public long createTransaction(EventTransaction eventTransaction) {
        return new TableEventTransaction().createTransaction(eventTransaction);
    }

    /**
     * Get All Unsynced Transactions
     * @return Value as List<EventTransaction>
     */
    public List<EventTransaction> getAllUnSyncedTransactions() {
        return new TableEventTransaction().getAllUnSyncedTransactions();
    }

    /**
     * Update Transaction Ready to Sync
     * @param transactionId
     * @param pReadyToSync
     */
    public void updateTransactionReadyToSync(String transactionId, int pReadyToSync) {
        new TableEventTransaction().updateReadyToSync(transactionId, pReadyToSync);
    }

    /**
     * Reset Ready to Sync for failed transactions
     */
    public void resetReadyToSync() {
        // Resets transactions and reservation scan statuses together, so a retry sees both sets as
        // unsent again.
        new TableEventTransaction().resetReadyToSync();
        new TableReservationScanStatus().resetReservationStatus();
    }

    /**
     * Get Settings Value by name
     * @param name
     * @return value
     */
    public String getSettingsValue(String name) {
        return new TableSettings().getSettingsValue(name);
    }

    /**
     * Get Exceptions by episode name
     * @param episodename
     * @return value
     */
    public List<Exceptions> getExceptions(String episodename) {
        return new TableException().getExceptions(episodename);
    }

    /**
     * Get All Exceptions
     * @return value
     */
    public List<Exceptions> getAllExceptions() {
        return new TableException().getAllExceptions();
    }

    /**
     * Get Exceptions by Id
     * @param id
     * @return value as Exceptions
     */
    public Exceptions getExceptions(int id) {
        return new TableException().getExceptions(id);
    }

    /**
     * Get Vip for event
     * @param eventId
     * @return eventVIP as ArrayList
     */
    public ArrayList<EventVIP> getVipsForEvent(int eventId) {
        return new TableEventVIP().getVipsForEvent(eventId);
    }

    /**
     * Get Vip Admitted for lot
     * @param lotId
     * @return EventVIPAdmitted as List<EventVIPAdmitted>
     */
    public List<EventVIPAdmitted> getVipAdmittedForLot(int lotId) {
        return new TableEventVIPAdmitted().getVipAdmittedForLot(lotId);
    }

    /**
     * Update Vip Admit Status
     * @param id
     * @param admit
     */
    public void updateAdmitStatus(int id, int admit) {
         new TableEventVIP().updateAdmitStatus(id, admit);
    }

    /**
     * Get Pending Transaction
     * @return
     */
    public int getPendingTransactionNum() {
        // Counts every row in the event transaction table. insertReservation relies on a zero
        // count here before it stores anything.
        return new TableEventTransaction().getCount();
    }

    /**
     * Get park_Id for item
     * @param item to compare the value
     * @return parkId in string
     */
    public String getParkId(String item) {
        return new TableException().getpark_Id(item);
    }

    /**
     * Get Vehicle Color for item
     * @param item
     * @return Vehicle color name
     */
    public String getVehColor(String item) {
        return new TableVehicleColor().getVehName(item);
    }

    /**
     * Get list of Parking Name
     * @return list of parking name
     */
    public ArrayList<String> getAllParkingNames() {
        return new TableException().getAllParkingNames();
    }

    /**
     * Get parkName for id
     * @param id
     * @return parkName in string
     */
    public String getparkName(int id){
        return new TableException().getparkName(id);
    }

    /**
     * Get Vehicle Type Id for item
     * @param item
     * @return Vehicle type Id in string
     */
    public String getVehTypeId(String item) {
        return new TableVehicleType().getVehTypeId(item);
    }

    /**
     * Get list of All License Name
     * @return AllStateName
     */
    public ArrayList<String> getAllLicenseName() {
        return new TableLocation().getAllStateName();
    }

    /**
     * Get License State Name for id
     * @param id
     * @return state name
     */
    public String getStateName(int id) {
        return new TableLocation().getLicenceStateName(id);
    }

    /**
     * Get list of Vehicle Color
     * @return Vehicle Color
     */
    public ArrayList<String> getVehicleColor() {
        return new TableVehicleColor().getVehicleColor();
    }

    /**
     * Get list of Vehicle Type
     * @return Vehicle Type
     */
    public ArrayList<String> getVehicleType() {
        return new TableVehicleType().getVehicleType();
    }

    /**
     * Match the Bar Code Pattern
     * @param match
     * @return
     */
    public String getMatchBarcodePattern(String match) {

        return new TableAutoIDDataFormat().getMatchBarcodePattern(match);
    }

    /**
     * Get list of Vehicle Make
     * @return Vehicle Make
     */
    public ArrayList<String> getVehicleMake() {
        return new TableVehicleMake().getVehicleMake();
    }

    /**
     * Get Vehicle Make for item
     * @param item
     * @return
     */
    public String getVehMake(String item) {
        return new TableVehicleMake().getVehMake(item);
    }

    /**
     * Get list of parking list and position
     * @param lotId
     * @return
     */
    public ArrayListWithPosition getParkingListWithPos(int lotId) {
        return new TableZipUser().getParkingListWithPos(lotId);
    }

    /**
     * Get Event Transaction for Transaction Id
     * @param transactionId
     * @return transactionId as EventTransaction
     */
    public EventTransaction getEventTransaction(String transactionId) {
        return new TableEventTransaction().getEventTransaction(transactionId);
    }

    /**
     * Remove Transaction
     * @param transactionId
     */
    public void removeTransaction(String transactionId) {
        new TableEventTransaction().deleteTransaction(transactionId);
    }

    /**
     * Get Machine Seq number
     * @return
     */
    public int getMachineSeqNo() {
        return new TableEventTransaction().getMachineSeqNo();
    }

    /**
     * Get Licence State Id for name
     * @param name
     * @return
     */
    public String getLicenceStateId(String name) {
        return new TableLocation().getLicenceStateId(name);
    }

    /**
     * Get Type Name for Id
     * @param Id
     * @return
     */
    public String getTypeName(int Id) { return new TableVehicleType().getVehTypeName(Id); }

    /**
     * Get Color Name for Id
     * @param Id
     * @return
     */
    public String getColorName(int Id) { return new TableVehicleColor().getColorName(Id); }

    /**
     * Get Make Name for Id
     * @param Id
     * @return
     */
    public String getMakeName(int Id) { return new TableVehicleMake().getVehMakeName(Id); }

    /**
     * Get State Code for State Id
     * @param stateId
     * @return
     */
    public String getStateCode(int stateId) { return new TableLocation().getStateCode(stateId); }

    /**
     * Get List of All Sales Item for eventId and lotId
     * @param eventId
     * @param lotId
     * @return
     */
    public List<SalesItem> getAllSalesItem(int eventId,int lotId){

        return new TableSalesItem().getAllSalesItem(eventId,lotId);
    }

    /**
     * Get Event Lot Id for sales Item Id
     * @param salesItemId
     * @return
     */
    public Integer getSalesEventLotId(int salesItemId){

        return new TableSalesItemEventLot().getEventLotId(salesItemId);
    }

    /**
     * Get Event Lot Id for Event and Lot Id
     * @param eventId
     * @param lotId
     * @return
     */
    public Integer getSalesEventLotId(int eventId,int lotId){

        return new TableEventLot().getEventLotId(eventId,lotId);
    }

    /**
     * <p>Method to insert sales data in Database table</p>
     * @param adtSales
     */
    public void insertAdtSales(AdtSales adtSales) {
        new TableAdtSales().createAdtSales(adtSales);
    }

    public List<AdtSales> getAdtSalesList(int machineSeqNo) {
        return new TableAdtSales().getAdtSalesList(machineSeqNo);
    }

    public void clearSalesItems(String xActionId){

        new TableAdtSales().deleteSalesItems(xActionId);
    }

    /**
     * @param eventId
     * @return
     */
    public String getEventName(int eventId){
        return new TableEvent().getEventName(eventId);
    }

    /**
     * @param key
     * @param value
     */
    public void setPreference(String key, String value){
        new TablePreference().setPreference(key,value);
    }

    /**
     * @return
     */
    public HashMap<String,String> getPreference(){
        return new TablePreference().getPreference();
    }

    /**
     * @param key
     * @return
     */
    public String getPreference(String key){
        return new TablePreference().getPreference(key);
    }

    /**
     * <p>Method to insert selected validation data in Database table</p>
     * @param selectedValidations
     */
    public void insertSelectedValidations(GetSelectedValidation selectedValidations) {
        new TableSelectedValidations().createSelectedValidation(selectedValidations);
    }

    //Method to get list of SelectedValidations from database

    /**
     * @param machineSeqNo
     * @return
     */
    public ArrayList<GetSelectedValidation> getValidationList(int machineSeqNo) {
        return new TableSelectedValidations().getSelectedValidations(machineSeqNo);
    }

    /**
     * @param xActionId this param represent transactionId
     */
    public void clearSelectedValidations(String xActionId) {

        new TableSelectedValidations().deleteSelectedValidations(xActionId);
    }

    /**
     * @param eventId
     * @return
     */
    public SalesItem getSalesItem(int eventId){
        return new TableSalesItem().getSalesItem(eventId);
    }

    public String getEventIds() {
        return new TableEvent().getEventIds();
    }

    public void updateDailyUse(String licensePlate) {
        new TableMonthlyParker().updateDailyUse(licensePlate);
    }

    public int getReservationCount() {
        return new TableReservations().getReservationCount();
    }

    public List<DbInfo> getCountOfAllTable() {
        // Builds a new list from the database on every call; nothing is cached.
        return getTableRecordCounts();
    }

    private List<DbInfo> getTableRecordCounts() {
        List<DbInfo> tableRecordList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MposDao.getInstance().getCountOfAllTables();
            // A null cursor gives an empty list. Each row must contain the columns "MyCount" and
            // "Description"; if either is missing, getColumnIndex returns -1 and getString fails.
            while(cursor != null && cursor.moveToNext()) {
                tableRecordList.add(new DbInfo(
                        cursor.getString(cursor.getColumnIndex("MyCount")),
                        cursor.getString(cursor.getColumnIndex("Description"))));
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return tableRecordList;
    }

    /**
     * One permit means at most one reservation scan status insert runs at a time, as long as
     * release() is not called on its own.
     */
    private Semaphore resScanStatusLock = new Semaphore(1);
    public void insertReservationScanStatus(ReservationScanStatus reservationscanstatus) {
        // Skips the insert when another insert holds the lock
        if (resScanStatusLock.tryAcquire()) {
            try {
                new TableReservationScanStatus().insertReservationStatus(reservationscanstatus);
            } catch (Exception e) {
                Log.e(TAG, "insertReservationScanStatus: insert failed", e);
            } finally {
                // Returns the permit on every path, so one failed insert does not block later
                // ones.
                resScanStatusLock.release();
            }
        }

    }

    public void updateContent(String scandatetime,int isSynced){

        new TableReservationScanStatus().updateContent(scandatetime,isSynced);
    }

    public void insertLocalException(LocalException localexception) {

        new TableLocalExceptions().insertLocalException(localexception);
    }

    public List<LocalException> getLocalExceptions() {

        return new TableLocalExceptions().getLocalExceptions();
    }

    public void deleteExceptions() {

        new TableLocalExceptions().deleteExceptions();
    }

    public void clearScanStatusData() {
        new TableReservationScanStatus().clearScanStatusData();
    }

    public List<ReservationScanStatus> getScanStatusList() {
        return new TableReservationScanStatus().getReservationStatus();
    }

    public List<ReservationScanStatus> getUnSyncedScanStatusList() {
        return new TableReservationScanStatus().getUnSyncedReservationStatus();
    }

    public void updateReservationScanUploadStatus(String reservationId, int uploadStatus) {
        new TableReservationScanStatus().updateReservationScanUploadStatus(reservationId, uploadStatus);
    }

    public void deleteReservation(String guid, String reservationId) {
        new TableReservations().deleteReservation(guid, reservationId);
    }

    public List<Event> getActiveEvents() {
        return new TableEvent().getActiveEvents();
    }

    public MonthlyPlan getMonthlyPlan(int planId) {
        return new TableMonthlyPlans().getMonthlyPlan(planId);
    }

    //Overload for getting Monthly Plan using string
    public MonthlyPlan getMonthlyPlan(String planId){
        return new TableMonthlyPlans().getMonthlyPlan(planId);
    }

    // Method to get Monthly Parker data
    public MonthlyParker getMonthlyParker(String licensePlate, int monthlyPlanId) {
        return new TableMonthlyParker().getMonthlyParker(licensePlate, monthlyPlanId);
    }

    public MonthlyParker getMonthlyParker(String licensePlate) {
        return new TableMonthlyParker().getMonthlyParker(licensePlate);
    }

    public void clearHHDataLoad() {
        // Delegates the hand-held data load reset to MposDao, which clears the tables that
        // bulkHHDInsert fills.
        MposDao.getInstance().clearHHDataLoad();
    }
}
