/*
 * Owns the app's single SQLite database file. It builds the whole schema on a fresh install and
 * migrates an existing file when DATABASE_VERSION rises. Callers reach it through getInstance,
 * which hands out one shared helper held in a static field. onCreate creates every table along
 * with triggers that cascade deletes, mark admitted VIPs and cap the exception log. onUpgrade
 * instead drops and rebuilds a fixed set of tables, losing their rows, and keeps the rest, adding
 * their newer columns through version-gated ALTER statements; it then recreates the delete and
 * trimming triggers. The two methods must yield the same final schema, because the platform calls
 * only one of them when the file is opened.
 */
package com.valvator.androidmpos.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valvator.androidmpos.database.manager.TableLocalExceptions;

/**
 * Extends SQLiteOpenHelper, which opens AndroidMPOS.db lazily on the first getReadableDatabase or
 * getWritableDatabase call. It then invokes onCreate or onUpgrade inside a transaction, so a
 * statement that throws leaves the stored version unchanged.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Set by the first getInstance call and never reset, so the same helper serves every caller
     * for as long as the class stays loaded.
     */
    private static DatabaseHelper mInstance;

    private static final String DATABASE_NAME = "AndroidMPOS.db";

    /**
     * Stored inside the database file. Raising it makes the helper run onUpgrade on devices whose
     * file carries a lower number, with oldVersion set to that number; a file already at 62 gets
     * neither onCreate nor onUpgrade.
     */
    private static final int DATABASE_VERSION = 62;

    /**
     * Run first in onUpgrade: rewrites the preference row whose key is lastUpdated to a fixed
     * early timestamp string. The preference table is not dropped during upgrade, so the rewritten
     * row survives, and if no such row exists the statement changes nothing.
     */
    private static final String UPDATE_INITIAL_TIME = "update  preference set preference_value='3/3/2000 3:00 PM' where preference_key='lastUpdated'";
    /**
     * The table name is appended directly, hence the trailing space; IF EXISTS lets the drop
     * succeed on files that never had the table.
     */
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS ";

    /**
     * Same pattern for triggers, needed because CREATE TRIGGER fails when a trigger with that name
     * already exists.
     */
    private static final String DROP_TRIGGER = "DROP TRIGGER IF EXISTS ";

    /**
     * Private so that instances come only from getInstance; the null cursor factory makes queries
     * use the default cursors.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the helper on the first call and returns that same object afterwards, so the Context
     * passed on later calls is ignored. Constructing the helper does not open the file, so no
     * schema work happens here.
     */
    public static DatabaseHelper getInstance(Context ctx) {

        if (mInstance == null) {
            mInstance = new DatabaseHelper(ctx);
        }
        return mInstance;
    }

    /**
     * Runs only when AndroidMPOS.db does not exist yet. Most tables declare UNIQUE(...) ON
     * CONFLICT REPLACE on their id, so a plain insert whose key is already stored deletes the old
     * row and stores the new one. This lets sync code upsert without checking first. Columns left
     * out of such an insert take their defaults or NULL instead of keeping their old values.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // ev_VipSingleEntry defaults to 1 here; upgraded files receive the same column through the
        // oldVersion < 61 block in onUpgrade.
        String create_event_table = "create table Event(ev_eventId INTEGER , ev_eventName VARCHAR(50) , ev_EventStartDate TEXT , ev_EventEndDate TEXT , ev_updated INTEGER, ev_VipSingleEntry INTEGER DEFAULT 1,UNIQUE(ev_eventId) ON CONFLICT REPLACE);";
        db.execSQL(create_event_table);

        // Every insert into EventLot fires sales_event_lot_delete_trigger below, which clears that
        // lot's SalesItemEventLot rows. Sales items therefore have to be written after their
        // EventLot row, or they are wiped.
        String create_event_lot_table = "create table EventLot(ev_lv_event_lotid INTEGER , ev_lv_eventid INTEGER , ev_lv_lotId INTEGER, ev_lv_rateAmount DECIMAL(18,2) , ev_active INTEGER , ev_lv_payfree INTEGER, ev_lv_skipdata_rated INTEGER, ev_lv_accept_cash INTEGER,UNIQUE(ev_lv_event_lotid) ON CONFLICT REPLACE);";

        db.execSQL(create_event_lot_table);

        String create_event_validation_table = "create table EventValidation(EventValidationId INTEGER , EventId INTEGER , ValidationName VARCHAR(50)  , ValidationActive INTEGER , ValidationAmount DECIMAL(18,2) , Updated TEXT,UNIQUE(EventValidationId) ON CONFLICT REPLACE);";

        db.execSQL(create_event_validation_table);

        // vip_admit_status is set to the text '1' by the two admit triggers below. LocationId and
        // LicensePlate reach upgraded files through the oldVersion < 32 block.
        String create_event_vip_table = "create table EventVIP(EventVIPId INTEGER , EventId INTEGER , VIPName VARCHAR(100), VIPDetails TEXT, EventStartDate TEXT, vip_admit_status TEXT, LocationId INTEGER, LicensePlate TEXT,UNIQUE(EventVIPId) ON CONFLICT REPLACE);";

        db.execSQL(create_event_vip_table);

        // MachineSequenceNumber, not EventTransactionId, is the replace key. If two inserts carry
        // sequence 17 and leave EventTransactionId unset, the second insert deletes the first row
        // and stores itself under a fresh id, because AUTOINCREMENT never reuses ids. Several of
        // the later columns are added to upgraded files by version checks in onUpgrade.
        String create_event_transactions_table = "create table EventTransactions(EventTransactionId INTEGER PRIMARY KEY AUTOINCREMENT, EventId INTEGER, LotId INTEGER, LaneId INTEGER, RateAmount REAL, CCEncrypted VARCHAR(100), CCRawEncrypted VARCHAR(100), CCMask VARCHAR(100), CCExpDate VARCHAR(100), CCType INTEGER, ValidationName VARCHAR(100), ValidationId INTEGER, ValidationAmount REAL, ReservationId VARCHAR(100), FirstName VARCHAR(100), LastName VARCHAR(100), ColorId INTEGER, MakeId INTEGER, StateId INTEGER, Tag VARCHAR(100), Sales VARCHAR(100), MachineId INTEGER, MachineSequenceNumber INTEGER, TransactionUserId INTEGER, TransactionDateTime VARCHAR(100), SelectedValidations VARCHAR(20), ReadyToSync INTEGER, EventVipAdmittedId INTEGER, TibaCredential TEXT, CredentialID INTEGER DEFAULT 0, MonthlyParkerIds TEXT,VipLicenseState TEXT,VipLicensePlate TEXT,VoucherBarcode TEXT,ProcessingMode INTEGER DEFAULT 0,UNIQUE(MachineSequenceNumber) ON CONFLICT REPLACE);";

        db.execSQL(create_event_transactions_table);

        // UNIQUE on EventVIPId keeps at most one admit record per VIP. Admitting the same VIP
        // again replaces the record and still fires the insert trigger below.
        String create_event_vip_admitted_table = "create table EventVIPAdmitted(EventVIPId INTEGER , AdmittedOn TEXT , LotId INTEGER , AdmittedBy INTEGER , Updated TEXT , AdmittedByUser VARCHAR(100) , EventVIPAdmittedId INTEGER,UNIQUE(EventVIPId) ON CONFLICT REPLACE);";

        db.execSQL(create_event_vip_admitted_table);

        String create_exception_table = "create table Exception(exception_id INTEGER , exception_active INTEGER , exception_displayable INTEGER , exception_mandatory INTEGER , exception_desc VARCHAR(25) , exception_name VARCHAR(50) , exception_type VARCHAR(25) , exception_rate INTEGER , exception_number REAL , exception_billToRoom INTEGER , exception_manual INTEGER , exception_units INTEGER , exclude_from_event_stats INTEGER , exception_unitofmeasure VARCHAR(20) , exception_dropoffpickup VARCHAR(20) , sales_item_id TEXT ,UNIQUE(exception_id) ON CONFLICT REPLACE);";

        db.execSQL(create_exception_table);

        // CameraIpAddress reaches upgraded files through the oldVersion < 59 block.
        String create_lane_table = "create table Lane(LaneId INTEGER , Lot_id INTEGER , DeviceId VARCHAR(20) , LaneName VARCHAR(50) , ReaderId INTEGER, CameraIpAddress TEXT,UNIQUE(LaneId) ON CONFLICT REPLACE);";

        db.execSQL(create_lane_table);

        //Table For Inserting Local Exceptions Starts Here.
        String create_local_exception_table = "create table LocalExceptions(ExcetptionId INTEGER PRIMARY KEY AUTOINCREMENT, ExcetptionDate TEXT , Message VARCHAR(1020) , Source VARCHAR(255) , StackTrace TEXT ,UNIQUE(ExcetptionId) ON CONFLICT REPLACE);";

        // ExcetptionDate is the column the trimming trigger picks victims by, so the format stored
        // in it decides which rows are removed first.
        db.execSQL(create_local_exception_table);
        //Table For Inserting Local Exceptions Ends Here.

        String create_parking_lot_table = "create table ParkingLot(lot_id INTEGER , lot_name VARCHAR(20) , valet_spaces INTEGER, LSEMode VARCHAR(10) , ReceiptText1 VARCHAR(47) , ReceiptText2 VARCHAR(47) , ReceiptText3 VARCHAR(47) , UseBarcodedReceipts INTEGER , Sales INTEGER , Parking INTEGER , Validations INTEGER , VIPs INTEGER , PrintClaimCheck INTEGER , AcceptPayments INTEGER , PrintPassesForSales INTEGER , CNPLotId INTEGER , MerchantAccId INTEGER,UNIQUE(lot_id) ON CONFLICT REPLACE);";

        db.execSQL(create_parking_lot_table);

        String create_re_print_event_transaction_table = "create table RePrintEventTransaction(RePrintEventTransactionId INTEGER , EventId INTEGER , LotId INTEGER , LaneId INTEGER, RateAmount REAL, CCEncrypted VARCHAR(100), CCRawEncrypted VARCHAR(100), CCMask VARCHAR(100), CCType INTEGER, ValidationName VARCHAR(100), ValidationAmount REAL, ValidationId INTEGER, ReservationId VARCHAR(100), FirstName VARCHAR(100), LastName VARCHAR(100), ColorId INTEGER, MakeId INTEGER, StateId INTEGER, Tag VARCHAR(100), Sales TEXT, MachineId INTEGER, MachineSequenceNumber INTEGER, TransactionUserId INTEGER, TransactionDateTime TEXT, SelectedValidations TEXT, CCExpDate VARCHAR(20), EventVIPAdmittedId INTEGER,UNIQUE(RePrintEventTransactionId) ON CONFLICT REPLACE);";

        // Unlike EventTransactions, its key is supplied by the caller rather than auto-assigned.
        // onUpgrade never drops or alters this table, so its rows and columns carry over unchanged
        // across upgrades.
        db.execSQL(create_re_print_event_transaction_table);

        String create_reservations_table = "create table Reservations(res_id TEXT, firstname TEXT, lastname TEXT, emailaddress TEXT, vehicle_tagnum TEXT, location_id INTEGER, vehiclemake_id INTEGER, vehiclecolor_id INTEGER, creditcardtype_id INTEGER, ccmask TEXT, dropoffdate TEXT , dropofftime TEXT, pickupdate TEXT, datereserved TEXT, overrideuser_id TEXT, xaction_id VARCHAR(500), EventId TEXT, LotId TEXT, ZoneId TEXT, ExternalUpdateDate TEXT, ExternalSourceReported INTEGER, ExternalSource TEXT, Updated TEXT, ValidationId INTEGER, groupingId TEXT,UNIQUE(res_id) ON CONFLICT REPLACE);";

        // Dropped and recreated by onUpgrade, so stored reservations do not survive a version
        // change.
        db.execSQL(create_reservations_table);

        String create_reservation_scan_status_table = "create table ReservationScanStatus(scanstatus_id INTEGER PRIMARY KEY AUTOINCREMENT, res_Id VARCHAR(50) , scandatetime TEXT , userid INTEGER , machineid INTEGER , result VARCHAR(50), sequence_number INTEGER , EventId INTEGER, LotId INTEGER, LaneId INTEGER, ReportTo VARCHAR(10), Reported INTEGER, ReportedTo VARCHAR(10), reject_reason VARCHAR, isSynced INTEGER, RawBarCode VARCHAR(50),UNIQUE(scandatetime,result,sequence_number) ON CONFLICT IGNORE);";

        // Uses ON CONFLICT IGNORE, unlike most tables. A second insert with the same scandatetime,
        // result and sequence_number is skipped silently, and the first row keeps its isSynced and
        // Reported values. SQLite treats NULLs in a UNIQUE constraint as distinct, so rows where
        // any of the three is NULL never collide.
        db.execSQL(create_reservation_scan_status_table);

        String create_sales_item_table = "create table SalesItem(SalesItemID INTEGER , Name VARCHAR(10) , Active INTEGER , AccountId INTEGER , ExpirationDays INTEGER , DefaultPrice DECIMAL(18,2) , Priority INTEGER ,UNIQUE(SalesItemID) ON CONFLICT REPLACE);";

        db.execSQL(create_sales_item_table);

        String create_sales_item_event_lot_table = "create table SalesItemEventLot(EventLotId INTEGER , SalesItemID INTEGER , Price DECIMAL(18,2) , Active INTEGER , Updated TEXT,UNIQUE(EventLotId,SalesItemID) ON CONFLICT REPLACE);";

        // Keyed on the pair, so each event lot holds one price per sales item. Rows are removed by
        // the EventLot triggers both when the lot is deleted and when it is inserted again.
        db.execSQL(create_sales_item_event_lot_table);

        String create_services_table = "create table Services(service_id INTEGER , service_desc VARCHAR(50) , service_amount DECIMAL(18,2) , service_tax DECIMAL(18,2) , service_active INTEGER , service_ticketText VARCHAR(50) ,UNIQUE(service_id) ON CONFLICT REPLACE);";

        db.execSQL(create_services_table);

        String create_credentials_table = "create table Credentials(credentialId INTEGER , eventId INTEGER , distributedMachineId INTEGER , distributedEventId INTEGER , machineId INTEGER , credentials TEXT , status TEXT , distributedDate TEXT , xActionId TEXT , dateTimeUsed TEXT , userId TEXT ,UNIQUE(credentialId) ON CONFLICT REPLACE);";

        // Upgraded files get this table only when coming from a version below 31; onUpgrade never
        // drops it, so it keeps its rows.
        db.execSQL(create_credentials_table);

        String create_zones_table = "create table Zone(ZoneId INTEGER , ZoneName VARCHAR(50) , ZoneDesc VARCHAR(500) , IsActive INTEGER ,UNIQUE(ZoneId) ON CONFLICT REPLACE);";

        db.execSQL(create_zones_table);

        String create_admit_table = "create table admit(admit_id TEXT , admit_value TEXT,UNIQUE(admit_id) ON CONFLICT REPLACE);";

        db.execSQL(create_admit_table);

        String create_zone_lot_table = "create table ZoneLot(ZoneLotId TEXT , ZoneId TEXT , LotId TEXT,UNIQUE(ZoneLotId) ON CONFLICT REPLACE);";

        db.execSQL(create_zone_lot_table);

        String create_location_table = "create table Location(location_id TEXT , location_name TEXT , location_shortlist INTEGER , location_shortlist_order INTEGER , location_abbrev TEXT,UNIQUE(location_id) ON CONFLICT REPLACE);";

        db.execSQL(create_location_table);

        String create_zip_user_table = "create table ZipUser(zipuser_id TEXT , zipuser_active TEXT , zipuser_lname TEXT , zipuser_fname TEXT , zipuser_username TEXT , zipuser_password TEXT , zipuser_badge TEXT,UNIQUE(zipuser_id) ON CONFLICT REPLACE);";

        db.execSQL(create_zip_user_table);


        //For New Vehicle Types
        String create_vehicle_type_table = "create table VehicleType(vehicletype_id TEXT , vehicletype_name TEXT,UNIQUE(vehicletype_id) ON CONFLICT REPLACE);";

        db.execSQL(create_vehicle_type_table);

        String create_vehicle_color_table = "create table VehicleColor(vehiclecolor_id TEXT , vehiclecolor_name TEXT , vehiclecolor_colorARGB TEXT , vehiclecolor_shortlist INTEGER , vehiclecolor_shortlist_order INTEGER,UNIQUE(vehiclecolor_id) ON CONFLICT REPLACE);";

        db.execSQL(create_vehicle_color_table);

        String create_setting_table = "create table setting(settings_id INTEGER PRIMARY KEY AUTOINCREMENT, setting TEXT , value TEXT ,UNIQUE(setting) ON CONFLICT REPLACE);";

        // UNIQUE(setting) keeps one row per key. Re-inserting a key replaces its row and gives it
        // a new settings_id. The LocalExceptionsRowLimit value read by the trimming trigger is
        // stored here.
        db.execSQL(create_setting_table);

        String create_vehicle_make_table = "create table VehicleMake(vehiclemakeId INTEGER , vehiclemakeName TEXT , vehiclemakeShortlist INTEGER , vehiclemakeShortlistOrder INTEGER, UNIQUE(vehiclemakeId) ON CONFLICT REPLACE);";

        db.execSQL(create_vehicle_make_table);

        String create_adt_sales_item_table = "create table AdtSalesItem(_id INTEGER PRIMARY KEY, adtSalesItemID INTEGER , eventLotId INTEGER , transactionId INTEGER , name TEXT , quantity INTEGER , account_plan_id INTEGER , barcode TEXT , expiration_date TEXT , sales_barcode TEXT , price TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        db.execSQL(create_adt_sales_item_table);

        String create_preference_table = "create table preference(_id INTEGER PRIMARY KEY AUTOINCREMENT , preference_key TEXT  , preference_value TEXT,UNIQUE(preference_key) ON CONFLICT REPLACE);";

        // One row per preference_key. The table is kept across upgrades, and onUpgrade's first
        // statement edits its lastUpdated row.
        db.execSQL(create_preference_table);


        String create_selected_validations_table = "create table selectedValidations(_id INTEGER PRIMARY KEY AUTOINCREMENT, xActionId INTEGER , selectedValidationId INTEGER , Description TEXT , amount TEXT , appliedAmount TEXT , IsCouponType INTEGER , OrderOfApplication INTEGER , typeOfValidation INTEGER , pctAmountApplied TEXT , passUsed TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        db.execSQL(create_selected_validations_table);

        String create_autoid_data_format_table = "create table autoIDDataFormat(id INTEGER , sequence INTEGER , matchRegex INTEGER , idRegex INTEGER , note TEXT,UNIQUE(id) ON CONFLICT REPLACE);";

        db.execSQL(create_autoid_data_format_table);

        String create_accounts_table = "create table Accounts(id TEXT , AccountId TEXT , AccountPlanId TEXT , Hold_EventID TEXT , TransactionId TEXT,UNIQUE(id) ON CONFLICT REPLACE);";

        db.execSQL(create_accounts_table);

        String create_event_account_plan_table = "create table EventAccountPlan(EventAccountPlanId INTEGER , EventId INTEGER , AccountPlanId INTEGER , DailyLimit INTEGER , EventLimit INTEGER , ValidationToApply INTEGER,UNIQUE(EventAccountPlanId) ON CONFLICT REPLACE);";

        db.execSQL(create_event_account_plan_table);

        // Keyed on the pair, so one parker can hold a separate row with its own usage counters for
        // each event. monthly_parker_delete_trigger removes those rows when their event is
        // deleted.
        String create_monthly_parker_table = "create table MonthlyParker(accountNumber VARCHAR(10) , mP_Id INTEGER , firstName VARCHAR(30) , lastName VARCHAR(30) , expiration_time VARCHAR(100) , eventId INTEGER , validationToApply INTEGER , dailyLimit INTEGER , eventLimit INTEGER , dailyUses INTEGER , eventUses INTEGER , monthlyplan_id INTEGER,UNIQUE(mP_Id,eventId) ON CONFLICT REPLACE);";

        db.execSQL(create_monthly_parker_table);

        // Both admit triggers mark the matching EventVIP row by writing the text '1' into
        // vip_admit_status, and nothing here sets it back. The update trigger matches on
        // old.EventVIPId, so an update that changes EventVIPId marks the VIP the row belonged to
        // before.
        db.execSQL(" CREATE TRIGGER trigger_after_update_admit AFTER UPDATE ON EventVIPAdmitted FOR EACH ROW  BEGIN UPDATE EventVIP SET vip_admit_status='1' WHERE EventVIPId= old.EventVIPId; END");


        // Fires for every new admit row, including one that replaces an earlier record for the
        // same VIP.
        db.execSQL(" CREATE TRIGGER trigger_after_insert_admit AFTER INSERT ON EventVIPAdmitted FOR EACH ROW  BEGIN UPDATE EventVIP SET vip_admit_status='1' WHERE EventVIPId= new.EventVIPId; END");

        // Deleting an Event removes its EventLot rows, and each of those deletes fires
        // event_lot_delete_trigger. One DELETE on Event therefore clears both the event's lots and
        // their SalesItemEventLot rows.
        db.execSQL("CREATE TRIGGER event_delete_trigger AFTER DELETE on Event FOR EACH ROW BEGIN DELETE FROM EventLot WHERE ev_lv_eventid = old.ev_eventId; END");

        db.execSQL("CREATE TRIGGER event_lot_delete_trigger AFTER DELETE on EventLot FOR EACH ROW BEGIN DELETE FROM SalesItemEventLot WHERE EventLotId = old.ev_lv_event_lotid; END");

        // Despite its name this fires AFTER INSERT. Storing an EventLot row, including one that
        // replaces an existing lot id, first empties that lot's SalesItemEventLot entries.
        db.execSQL("CREATE TRIGGER sales_event_lot_delete_trigger AFTER INSERT on EventLot FOR EACH ROW BEGIN DELETE FROM SalesItemEventLot WHERE EventLotId = new.ev_lv_event_lotid; END");

        // A second AFTER DELETE trigger on Event; both triggers run for each deleted event row.
        db.execSQL("CREATE TRIGGER monthly_parker_delete_trigger AFTER DELETE on Event FOR EACH ROW BEGIN DELETE FROM MonthlyParker WHERE eventId = old.ev_eventId; END");

        // Keeps LocalExceptions within the row limit configured in the setting table
        db.execSQL("CREATE TRIGGER exception_delete_trigger AFTER INSERT on LocalExceptions WHEN (SELECT COUNT(*) FROM LocalExceptions) > cast( (SELECT value FROM setting WHERE setting ='LocalExceptionsRowLimit') as INTEGER) BEGIN DELETE FROM LocalExceptions WHERE ExcetptionDate = (SELECT MIN(ExcetptionDate) FROM LocalExceptions); END");

        //For Monthlyplan
        String create_monthly_plan_table = "create table MonthlyPlan(monthly_plan_id INTEGER , monthly_plan_desc TEXT , monthly_plan_parking_lots TEXT , monthly_plan_daily_limit INTEGER , monthly_plan_event_specific INTEGER , monthly_plan_VALIDATION INTEGER,UNIQUE(monthly_plan_id) ON CONFLICT REPLACE);";

        db.execSQL(create_monthly_plan_table);

        //For New ValetImage
        String create_valet_image_table = "create table ValetImage(_id INTEGER PRIMARY KEY, txId TEXT , fileName TEXT , dateStr TEXT , picNum INTEGER , laneActivityKey TEXT , zipUserId TEXT , imgUri TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        // _id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid, and SQLite
        // picks a value when an insert leaves it out.
        db.execSQL(create_valet_image_table);

        // Inserting a Ticket value that is already stored replaces its row.
        // TicketMasterUploadStatus and ValvaTorUploadStatus then fall back to 0 unless the insert
        // sets them.
        String create_event_tickets_table = "create table TicketMaster(ID INTEGER PRIMARY KEY AUTOINCREMENT , Ticket VARCHAR(500) , TicketMasterUploadStatus INTEGER DEFAULT 0, ValvaTorUploadStatus INTEGER DEFAULT 0, xaction_id VARCHAR(500), TmValidation INTEGER, GateId INTEGER, DeviceId INTEGER, SourceId INTEGER, EventCode VARCHAR(100), ScannedTime VARCHAR(50) ,UNIQUE(Ticket) ON CONFLICT REPLACE);";

        db.execSQL(create_event_tickets_table);

        String create_external_ticket_provider_table = "create table ExternalTicketProvider(ID INTEGER PRIMARY KEY AUTOINCREMENT , Ticket VARCHAR(500) , Source VARCHAR(100) , ValvaTorUploadStatus INTEGER DEFAULT 0, xaction_id VARCHAR(500), validation INTEGER, multi_use INTEGER, source_id INTEGER, ScannedTime VARCHAR(50) ,UNIQUE(Ticket) ON CONFLICT REPLACE);";

        // Follows the same replace-on-Ticket rule as TicketMaster: a repeated Ticket gets a new
        // ID, and its ValvaTorUploadStatus returns to 0 unless the insert sets it.
        db.execSQL(create_external_ticket_provider_table);

        String create_store_and_fwd_table = "create table StoreAndFwd(ID INTEGER PRIMARY KEY AUTOINCREMENT , transaction_id VARCHAR(500) , xaction_id VARCHAR(500), amount REAL, auth VARCHAR(500), outcome VARCHAR(500), machine_id INTEGER, zip_user_id INTEGER, sync_to_server INTEGER DEFAULT 0, created_on VARCHAR(50), updated_on VARCHAR(50) ,UNIQUE(xaction_id) ON CONFLICT REPLACE);";

        // One row per xaction_id. Storing the same xaction_id again replaces the row and resets
        // sync_to_server to 0 unless the insert sets it.
        db.execSQL(create_store_and_fwd_table);

        String create_scanner_table = "create table Scanner(machine_id INTEGER , source_id INTEGER , scanner_id TEXT,UNIQUE(machine_id,source_id) ON CONFLICT REPLACE);";

        // Holds one scanner_id per machine and source pair; a newer insert for the same pair
        // overwrites the old one.
        db.execSQL(create_scanner_table);

        String create_external_source_lot_table = "create table ExternalSourceLots(source_id INTEGER , lot_id INTEGER , source_lot TEXT,extra_1 TEXT,extra_2 TEXT,UNIQUE(lot_id,source_id) ON CONFLICT REPLACE);";

        db.execSQL(create_external_source_lot_table);

        String create_external_source_table = "create table ExternalSource(source_id INTEGER , source_name TEXT , source_type TEXT , url TEXT , user_name TEXT , password TEXT , auth_token TEXT,FACILITY_ID TEXT,extra_1 TEXT,extra_2 TEXT,create_voucher INTEGER,UNIQUE(source_id) ON CONFLICT REPLACE);";

        db.execSQL(create_external_source_table);

        String create_payment_failure_table = "create table PaymentFailure(ID INTEGER PRIMARY KEY AUTOINCREMENT , order_num VARCHAR(500) , reason VARCHAR(500), auth_amount VARCHAR(50), retry_count INTEGER, sync_progress INTEGER, success_reported INTEGER, mc_acc_id INTEGER, created_on VARCHAR(50) ,UNIQUE(ID) ON CONFLICT REPLACE);";

        db.execSQL(create_payment_failure_table);

        String create_balance_accounts_table = "create table BalanceAccounts(lot_id INTEGER , rag_id INTEGER , split_type TEXT , is_default INTEGER , amount DECIMAL(18,2) , account TEXT , balance_account_id TEXT);";

        // Has no UNIQUE constraint, so reloading the same data without deleting first leaves
        // duplicate rows.
        db.execSQL(create_balance_accounts_table);

        String create_transaction_audit_table = "create table TransactionAudit(id INTEGER PRIMARY KEY AUTOINCREMENT, order_no TEXT , reference_number TEXT , status TEXT);";

        // Unconstrained apart from the auto-assigned id, so each insert adds a new row.
        db.execSQL(create_transaction_audit_table);
    }

    /**
     * Called when the file's version is below DATABASE_VERSION; newVersion is only logged. The
     * steps run in a fixed order: reset lastUpdated, drop the tables that are rebuilt from
     * scratch, recreate them, add newer columns to the kept tables, then replace the delete and
     * trimming triggers. Because the platform wraps this in a transaction, a failing statement
     * rolls all of it back, and the next open tries again from the same oldVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.d(TAG, "onUpgrade: old = " + oldVersion + ", new = " + newVersion);
        db.execSQL(UPDATE_INITIAL_TIME);
        // Rows in these tables are lost on every upgrade. DROP TABLE also drops the triggers
        // attached to a table and fires no triggers itself, so dropping EventLot removes its two
        // triggers while leaving the SalesItemEventLot rows in place.
        db.execSQL(DROP_TABLE + "selectedValidations");
        db.execSQL(DROP_TABLE + "autoIDDataFormat");
        db.execSQL(DROP_TABLE + "Exception");
        db.execSQL(DROP_TABLE + "Accounts");
        db.execSQL(DROP_TABLE + "EventAccountPlan");
        db.execSQL(DROP_TABLE + "MonthlyParker");
        db.execSQL(DROP_TABLE + "ReservationScanStatus");
        db.execSQL(DROP_TABLE + "LocalExceptions");
        db.execSQL(DROP_TABLE + "MonthlyPlan");
        db.execSQL(DROP_TABLE + "ValetImage");
        db.execSQL(DROP_TABLE + "EventLot");
        db.execSQL(DROP_TABLE + "Reservations");
        db.execSQL(DROP_TABLE + "TicketMaster");
        db.execSQL(DROP_TABLE + "ExternalTicketProvider");
        // SeatGeek is dropped but is not created here or in onCreate, so upgraded files end up
        // without it.
        db.execSQL(DROP_TABLE + "SeatGeek");
        db.execSQL(DROP_TABLE + "ExternalSource");
        db.execSQL(DROP_TABLE + "ExternalSourceLots");
        db.execSQL(DROP_TABLE + "Scanner");
        db.execSQL(DROP_TABLE + "StoreAndFwd");
        db.execSQL(DROP_TABLE + "PaymentFailure");
        db.execSQL(DROP_TABLE + "SalesItem");
        db.execSQL(DROP_TABLE + "AdtSalesItem");
        db.execSQL(DROP_TABLE + "ParkingLot");
        db.execSQL(DROP_TABLE + "BalanceAccounts");
        db.execSQL(DROP_TABLE + "TransactionAudit");

        // The recreated tables reuse the SQL strings from onCreate. A column change made in one
        // copy and not the other leaves fresh and upgraded files with different schemas.
        String create_selected_validations_table = "create table selectedValidations(_id INTEGER PRIMARY KEY AUTOINCREMENT, xActionId INTEGER , selectedValidationId INTEGER , Description TEXT , amount TEXT , appliedAmount TEXT , IsCouponType INTEGER , OrderOfApplication INTEGER , typeOfValidation INTEGER , pctAmountApplied TEXT , passUsed TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        db.execSQL(create_selected_validations_table);

        String create_autoid_data_format_table = "create table autoIDDataFormat(id INTEGER , sequence INTEGER , matchRegex INTEGER , idRegex INTEGER , note TEXT,UNIQUE(id) ON CONFLICT REPLACE);";

        db.execSQL(create_autoid_data_format_table);

        String create_exception_table = "create table Exception(exception_id INTEGER , exception_active INTEGER , exception_displayable INTEGER , exception_mandatory INTEGER , exception_desc VARCHAR(25) , exception_name VARCHAR(50) , exception_type VARCHAR(25) , exception_rate INTEGER , exception_number REAL , exception_billToRoom INTEGER , exception_manual INTEGER , exception_units INTEGER , exclude_from_event_stats INTEGER , exception_unitofmeasure VARCHAR(20) , exception_dropoffpickup VARCHAR(20) , sales_item_id TEXT ,UNIQUE(exception_id) ON CONFLICT REPLACE);";

        db.execSQL(create_exception_table);

        String create_accounts_table = "create table Accounts(id TEXT , AccountId TEXT , AccountPlanId TEXT , Hold_EventID TEXT , TransactionId TEXT,UNIQUE(id) ON CONFLICT REPLACE);";

        db.execSQL(create_accounts_table);

        String create_event_account_plan_table = "create table EventAccountPlan(EventAccountPlanId INTEGER , EventId INTEGER , AccountPlanId INTEGER , DailyLimit INTEGER , EventLimit INTEGER , ValidationToApply INTEGER,UNIQUE(EventAccountPlanId) ON CONFLICT REPLACE);";

        db.execSQL(create_event_account_plan_table);

        String create_monthly_parker_table = "create table MonthlyParker(accountNumber VARCHAR(10) , mP_Id INTEGER , firstName VARCHAR(30) , lastName VARCHAR(30) , expiration_time VARCHAR(100) , eventId INTEGER , validationToApply INTEGER , dailyLimit INTEGER , eventLimit INTEGER , dailyUses INTEGER , eventUses INTEGER , monthlyplan_id INTEGER,UNIQUE(mP_Id,eventId) ON CONFLICT REPLACE);";

        db.execSQL(create_monthly_parker_table);

        String create_reservation_scan_status_table = "create table ReservationScanStatus(scanstatus_id INTEGER PRIMARY KEY AUTOINCREMENT, res_Id VARCHAR(50) , scandatetime TEXT , userid INTEGER , machineid INTEGER , result VARCHAR(50), sequence_number INTEGER , EventId INTEGER, LotId INTEGER, LaneId INTEGER, ReportTo VARCHAR(10), Reported INTEGER, ReportedTo VARCHAR(10), reject_reason VARCHAR, isSynced INTEGER, RawBarCode VARCHAR(50),UNIQUE(scandatetime,result,sequence_number) ON CONFLICT IGNORE);";

        db.execSQL(create_reservation_scan_status_table);

        //Table For Inserting Local Exceptions Starts Here.
        String create_local_exception_table = "create table LocalExceptions(ExcetptionId INTEGER PRIMARY KEY AUTOINCREMENT, ExcetptionDate TEXT , Message VARCHAR(1020) , Source VARCHAR(255) , StackTrace TEXT ,UNIQUE(ExcetptionId) ON CONFLICT REPLACE);";

        db.execSQL(create_local_exception_table);
        //Table For Inserting Local Exceptions Ends Here.

        //For Monthlyplan
        String create_monthly_plan_table = "create table MonthlyPlan(monthly_plan_id INTEGER , monthly_plan_desc TEXT , monthly_plan_parking_lots TEXT , monthly_plan_daily_limit INTEGER , monthly_plan_event_specific INTEGER , monthly_plan_VALIDATION INTEGER,UNIQUE(monthly_plan_id) ON CONFLICT REPLACE);";

        db.execSQL(create_monthly_plan_table);

        String create_valet_image_table = "create table ValetImage(_id INTEGER PRIMARY KEY, txId TEXT , fileName TEXT , dateStr TEXT , picNum INTEGER , laneActivityKey TEXT , zipUserId TEXT , imgUri TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        db.execSQL(create_valet_image_table);

        // Recreated empty and without triggers; event_lot_delete_trigger and
        // sales_event_lot_delete_trigger are attached again at the end of this method.
        String create_event_lot_table = "create table EventLot(ev_lv_event_lotid INTEGER , ev_lv_eventid INTEGER , ev_lv_lotId INTEGER, ev_lv_rateAmount DECIMAL(18,2) , ev_active INTEGER , ev_lv_payfree INTEGER, ev_lv_skipdata_rated INTEGER, ev_lv_accept_cash INTEGER,UNIQUE(ev_lv_event_lotid) ON CONFLICT REPLACE);";

        db.execSQL(create_event_lot_table);

        String create_reservations_table = "create table Reservations(res_id TEXT, firstname TEXT, lastname TEXT, emailaddress TEXT, vehicle_tagnum TEXT, location_id INTEGER, vehiclemake_id INTEGER, vehiclecolor_id INTEGER, creditcardtype_id INTEGER, ccmask TEXT, dropoffdate TEXT , dropofftime TEXT, pickupdate TEXT, datereserved TEXT, overrideuser_id TEXT, xaction_id VARCHAR(500), EventId TEXT, LotId TEXT, ZoneId TEXT, ExternalUpdateDate TEXT, ExternalSourceReported INTEGER, ExternalSource TEXT, Updated TEXT, ValidationId INTEGER, groupingId TEXT,UNIQUE(res_id) ON CONFLICT REPLACE);";

        db.execSQL(create_reservations_table);

        String create_event_tickets_table = "create table TicketMaster(ID INTEGER PRIMARY KEY AUTOINCREMENT , Ticket VARCHAR(500) , TicketMasterUploadStatus INTEGER DEFAULT 0, ValvaTorUploadStatus INTEGER DEFAULT 0, xaction_id VARCHAR(500), TmValidation INTEGER, GateId INTEGER, DeviceId INTEGER, SourceId INTEGER, EventCode VARCHAR(100), ScannedTime VARCHAR(50) ,UNIQUE(Ticket) ON CONFLICT REPLACE);";

        db.execSQL(create_event_tickets_table);

        String create_external_ticket_provider_table = "create table ExternalTicketProvider(ID INTEGER PRIMARY KEY AUTOINCREMENT , Ticket VARCHAR(500) , Source VARCHAR(100) , ValvaTorUploadStatus INTEGER DEFAULT 0, xaction_id VARCHAR(500), validation INTEGER, multi_use INTEGER, source_id INTEGER, ScannedTime VARCHAR(50) ,UNIQUE(Ticket) ON CONFLICT REPLACE);";

        db.execSQL(create_external_ticket_provider_table);

        String create_store_and_fwd_table = "create table StoreAndFwd(ID INTEGER PRIMARY KEY AUTOINCREMENT , transaction_id VARCHAR(500) , xaction_id VARCHAR(500), amount REAL, auth VARCHAR(500), outcome VARCHAR(500), machine_id INTEGER, zip_user_id INTEGER, sync_to_server INTEGER DEFAULT 0, created_on VARCHAR(50), updated_on VARCHAR(50) ,UNIQUE(xaction_id) ON CONFLICT REPLACE);";

        db.execSQL(create_store_and_fwd_table);

        String create_scanner_table = "create table Scanner(machine_id INTEGER , source_id INTEGER , scanner_id TEXT,UNIQUE(machine_id,source_id) ON CONFLICT REPLACE);";

        db.execSQL(create_scanner_table);

        String create_external_source_lot_table = "create table ExternalSourceLots(source_id INTEGER , lot_id INTEGER , source_lot TEXT,extra_1 TEXT,extra_2 TEXT,UNIQUE(lot_id,source_id) ON CONFLICT REPLACE);";

        db.execSQL(create_external_source_lot_table);

        String create_external_source_table = "create table ExternalSource(source_id INTEGER , source_name TEXT , source_type TEXT , url TEXT , user_name TEXT , password TEXT , auth_token TEXT,FACILITY_ID TEXT,extra_1 TEXT,extra_2 TEXT,create_voucher INTEGER,UNIQUE(source_id) ON CONFLICT REPLACE);";

        db.execSQL(create_external_source_table);

        String create_payment_failure_table = "create table PaymentFailure(ID INTEGER PRIMARY KEY AUTOINCREMENT , order_num VARCHAR(500) , reason VARCHAR(500), auth_amount VARCHAR(50), retry_count INTEGER, sync_progress INTEGER, success_reported INTEGER, mc_acc_id INTEGER, created_on VARCHAR(50) ,UNIQUE(ID) ON CONFLICT REPLACE);";

        db.execSQL(create_payment_failure_table);

        String create_sales_item_table = "create table SalesItem(SalesItemID INTEGER , Name VARCHAR(10) , Active INTEGER , AccountId INTEGER , ExpirationDays INTEGER , DefaultPrice DECIMAL(18,2) , Priority INTEGER ,UNIQUE(SalesItemID) ON CONFLICT REPLACE);";

        db.execSQL(create_sales_item_table);

        String create_adt_sales_item_table = "create table AdtSalesItem(_id INTEGER PRIMARY KEY, adtSalesItemID INTEGER , eventLotId INTEGER , transactionId INTEGER , name TEXT , quantity INTEGER , account_plan_id INTEGER , barcode TEXT , expiration_date TEXT , sales_barcode TEXT , price TEXT ,UNIQUE(_id) ON CONFLICT REPLACE);";

        db.execSQL(create_adt_sales_item_table);

        String create_parking_lot_table = "create table ParkingLot(lot_id INTEGER , lot_name VARCHAR(20) , valet_spaces INTEGER, LSEMode VARCHAR(10) , ReceiptText1 VARCHAR(47) , ReceiptText2 VARCHAR(47) , ReceiptText3 VARCHAR(47) , UseBarcodedReceipts INTEGER , Sales INTEGER , Parking INTEGER , Validations INTEGER , VIPs INTEGER , PrintClaimCheck INTEGER , AcceptPayments INTEGER , PrintPassesForSales INTEGER , CNPLotId INTEGER , MerchantAccId INTEGER,UNIQUE(lot_id) ON CONFLICT REPLACE);";

        db.execSQL(create_parking_lot_table);

        String create_balance_accounts_table = "create table BalanceAccounts(lot_id INTEGER , rag_id INTEGER , split_type TEXT , is_default INTEGER , amount DECIMAL(18,2) , account TEXT , balance_account_id TEXT);";

        db.execSQL(create_balance_accounts_table);

        String create_transaction_audit_table = "create table TransactionAudit(id INTEGER PRIMARY KEY AUTOINCREMENT, order_no TEXT , reference_number TEXT , status TEXT);";

        db.execSQL(create_transaction_audit_table);

        // Kept tables get their newer columns only through these oldVersion checks, which run in
        // increasing order. Upgrading from 43, for example, skips the < 31 and < 32 blocks and
        // runs the < 44, < 59, < 60 and < 61 blocks. ALTER TABLE ADD COLUMN fails when the column
        // already exists, so each threshold has to match the version in which that column entered
        // onCreate.
        if (oldVersion < 31) {
            //Adding Credential Table & Alter EventTransaction Table for Tiba Credential Id
            String create_credentials_table = "create table Credentials(credentialId INTEGER , eventId INTEGER , distributedMachineId INTEGER , distributedEventId INTEGER , machineId INTEGER , credentials TEXT , status TEXT , distributedDate TEXT , xActionId TEXT , dateTimeUsed TEXT , userId TEXT ,UNIQUE(credentialId) ON CONFLICT REPLACE);";

            db.execSQL(create_credentials_table);
            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN TibaCredential TEXT");
            // Existing transactions read CredentialID as 0 and TibaCredential as NULL after these
            // two statements.
            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN CredentialID INTEGER DEFAULT 0");
        }

        if (oldVersion < 32) {
            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN VipLicenseState TEXT");
            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN VipLicensePlate TEXT");
            db.execSQL("ALTER TABLE EventVIP ADD COLUMN LocationId  INTEGER ");
            db.execSQL("ALTER TABLE EventVIP ADD COLUMN LicensePlate TEXT ");
        }

        if (oldVersion < 44) {

            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN VoucherBarcode TEXT");
        }

        if (oldVersion < 59) {

            db.execSQL("ALTER TABLE Lane ADD COLUMN CameraIpAddress TEXT");
        }

        if (oldVersion < 60) {
            // Existing transaction rows read ProcessingMode as the default 0, matching what
            // onCreate gives new files.
            db.execSQL("ALTER TABLE EventTransactions ADD COLUMN ProcessingMode INTEGER DEFAULT 0");
        }

        if (oldVersion < 61) {
            // Existing Event rows read the default 1 for the new column, the same value new files
            // get from onCreate.
            db.execSQL("ALTER TABLE Event ADD COLUMN ev_VipSingleEntry INTEGER DEFAULT 1");
        }
        //Triggers for deleting cascade events
        db.execSQL(DROP_TRIGGER + "event_delete_trigger");
        // Event is never dropped, so event_delete_trigger and monthly_parker_delete_trigger still
        // exist here, and the CREATE statements below would fail without these drops. The EventLot
        // triggers were already removed along with their table, and IF EXISTS keeps their drops
        // harmless.
        db.execSQL(DROP_TRIGGER + "event_lot_delete_trigger");
        db.execSQL(DROP_TRIGGER + "sales_event_lot_delete_trigger");
        db.execSQL(DROP_TRIGGER + "monthly_parker_delete_trigger");
        // LocalExceptions was dropped above, which already removed its trimming trigger, so the
        // CREATE below succeeds whatever name this constant holds.
        db.execSQL(DROP_TRIGGER + TableLocalExceptions.EXCEPTION_DELETE_TRIGGER);

        // Recreated with the same SQL as in onCreate. The two admit triggers are not touched:
        // EventVIPAdmitted is kept, so they stay as they were.
        db.execSQL("CREATE TRIGGER event_delete_trigger AFTER DELETE on Event FOR EACH ROW BEGIN DELETE FROM EventLot WHERE ev_lv_eventid = old.ev_eventId; END");

        db.execSQL("CREATE TRIGGER event_lot_delete_trigger AFTER DELETE on EventLot FOR EACH ROW BEGIN DELETE FROM SalesItemEventLot WHERE EventLotId = old.ev_lv_event_lotid; END");

        db.execSQL("CREATE TRIGGER sales_event_lot_delete_trigger AFTER INSERT on EventLot FOR EACH ROW BEGIN DELETE FROM SalesItemEventLot WHERE EventLotId = new.ev_lv_event_lotid; END");

        db.execSQL("CREATE TRIGGER monthly_parker_delete_trigger AFTER DELETE on Event FOR EACH ROW BEGIN DELETE FROM MonthlyParker WHERE eventId = old.ev_eventId; END");
        // Keeps LocalExceptions within the row limit configured in the setting table
        db.execSQL("CREATE TRIGGER exception_delete_trigger AFTER INSERT on LocalExceptions WHEN (SELECT COUNT(*) FROM LocalExceptions) > cast( (SELECT value FROM setting WHERE setting ='LocalExceptionsRowLimit') as INTEGER) BEGIN DELETE FROM LocalExceptions WHERE ExcetptionDate = (SELECT MIN(ExcetptionDate) FROM LocalExceptions); END");
    }
}
