/*
 * Holds the app's shared constants as static fields: service method names, setting names, intent
 * and fragment keys, date and number format patterns, numbered log labels, and integer screen,
 * tool and request codes. The class has no methods and no flow of control, and other classes read
 * these fields directly. State lives only in the fields that are not final, which any code may
 * reassign at runtime, and in TIME_DIFF, a long that starts at zero. Several integers in different
 * groups share a value, so a number identifies an item only within its own group.
 */
package com.valvator.androidmpos.util;

/**
 * The class holds only static fields. Since no constructor is declared, Java adds a public
 * no-argument one, and nothing here needs an instance. A final String set from a literal is a
 * constant expression, which Java copies into each class that uses it when that class is built, so
 * changing one means rebuilding its users. The non-final fields are read at runtime instead.
 */
public class Constants {
    /**
     * TAG is not final, so any code can reassign it, and every later read sees the new value.
     */
    public static String TAG = "Valvator";
    /**
     * This is four colons. If it is passed to String.split, which takes a regular expression,
     * colons have no special meaning there, so it splits on the literal text.
     */
    public static final String TAG_SEPARATOR = "::::";
    /**
     * The path begins and ends with a slash, so it fits between a host and a bare method name. For
     * example, host + BASE_URL_END + LOGIN_URL ends in zServicesJSON.svc/Login, and that is why
     * the method names below carry no slashes.
     */
    public static final String BASE_URL_END = "/zServicesJSON/zServicesJSON.svc/";
    public static final String LOGIN_URL = "Login";
    public static final String LOGOUT_URL = "Logout";
    public static final String PARK_URL = "ParkVehicle";
    /**
     * These durations are plain ints in milliseconds, a unit shown by FIVE_HUNDRED_MILLS being
     * 500: ONE_SECOND is 1000 and TWO_SECOND is 2000.
     */
    public static final int ONE_SECOND = 1000;
    public static final int TWO_SECOND = 2000;
    /**
     * 1500 milliseconds is one and a half seconds, in the same unit as ONE_SECOND.
     */
    public static final int ONE_FIVE_HUNDRED_SECOND = 1500;
    public static final int FIVE_HUNDRED_MILLS = 500;
    /**
     * The pattern gives month/day/four-digit year, then an unpadded 12-hour clock with seconds and
     * an AM/PM marker, so hour 14 at minute 5 prints as 2:05:00 PM. VALET_DROP_OFF_EDIT holds the
     * same pattern.
     */
    public static final String VEHICLE_IMAGE_DATE_FORMAT = "MM/dd/yyyy h:mm:ss a";
    /**
     * These three values match the sign of a compareTo result. Comparable.compareTo promises only
     * the sign, so before testing a raw result for equality with these, reduce it to -1, 0 or 1,
     * for example with Integer.signum.
     */
    public static final int DATE_IS_AFTER = 1;
    public static final int DATE_IS_BEFORE = -1;
    public static final int DATE_IS_TODAY = 0;
    public static final String PLC_ON_CREATE = "Activity or Fragment created";
    public static final String PLC_ON_START = "Activity or Fragment Started";
    public static final String PLC_ON_STOP = "Activity or Fragment Stopped";
    public static final String PLC_ON_DESTROY = "Activity or Fragment Destroyed";
    public static final String PAYMENT_EXCEPTION = "payment exception";
    public static final String SEARCH_TICKETS = "SearchTickets";


    public static final String MERCHANT_ACCOUNTS = "merchant_accounts";
    /**
     * HH prints hours 00 to 23. DATE_FORMAT on the next line uses kk, which prints hours 1 to 24,
     * so midnight prints as 00:00:00 here and 24:00:00 there, and the two patterns differ only in
     * that hour.
     */
    public static final String DATE_FORMAT2 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd kk:mm:ss";


    // Intent keys
    public static final String QR_CODE_DATA = "QR_CODE_DATA";
    /**
     * A value put under one of these keys can be read back only with the identical string, so the
     * sender and the receiver must use the same constant.
     */
    public static final String REQ_TICKET_PARAM = "REQ_TICKET_PARAM";
    public static final String TICKET_DETAILS = "TICKET_DETAILS";
    public static final String EXCEPTION = "exception";
    public static final String PAYMENT = "payment";
    /**
     * This is like VEHICLE_IMAGE_DATE_FORMAT but without seconds, so hour 14 at minute 5 prints as
     * 2:05 PM.
     */
    public static final String PRINT_DATE_FORMAT = "MM/dd/yyyy h:mm a";

    // tabs
    public static final int TOOL_TICKET = 0;
    /**
     * Tool numbers run from 0 to 16 with no 8, and then 81 to 83. Some of these values appear
     * again elsewhere: 1 is also TOOL_START_DATE, 9 is also ZIP_TICKET_PRINT, and 14 is also
     * REFUND_SCREEN. A number therefore names a tool only within this group.
     */
    public static final int TOOL_RESYNC = 1;
    public static final int TOOL_PERMIT = 2;
    public static final int TOOL_VALET = 3;
    public static final int TOOL_CASHOUT = 4;
    public static final int TOOL_PRINTER_SETTING = 5;
    public static final int TOOL_SETTING = 6;
    public static final int TOOL_CONNECTION = 7;
    /**
     * The value 9 follows TOOL_CONNECTION at 7, and no constant in this group holds 8.
     */
    public static final int TOOL_LOGOUT = 9;
    public static final int TOOL_EXCEPTION = 10;
    public static final int TOOL_UPLOAD_DB = 11;
    public static final int TOOL_PULL_REQUESTS = 12;
    public static final int TOOL_TICKETS = 13;
    public static final int TOOL_REFUND = 14;
    public static final int TOOL_PD_STATUS = 15;
    public static final int TOOL_RESERVATION_SEARCH = 16;
    /**
     * VALET_SCREEN_TICKET_LIST and VALET_SCREEN_NEW reuse 81 and 82, the values of the two reprint
     * tools.
     */
    public static final int TOOL_REPRINT_RECEIPT = 81;
    public static final int TOOL_REPRINT_TICKET = 82;
    public static final int TOOL_PRINT_ZIP_TICKET = 83;
    /**
     * These are four consecutive request codes, 1233 to 1236. They differ from one another, so a
     * returned result can be told apart by its code, and any new code needs a value not already
     * taken.
     */
    public static final int REQUEST_RECEIPT_PRINTER_ADDRESS = 1233;
    public static final int REQUEST_TICKET_PRINTER_ADDRESS = 1234;
    public static final int REQUEST_PERMIT = 1235;
    public static final int REQUEST_BARCODE = 1236;
    /**
     * The second tab set uses 1, 2 and 3, which overlap TOOL_RESYNC, TOOL_PERMIT and VALET_SCREEN,
     * so these numbers mean something only inside their own tab set.
     */
    public static final int TOOL_START_DATE = 1;
    // tool two tabs
    public static final int TOOL_END_DATE = 2;
    public static final int TOOL_LAST_NAME = 3;

    //for zip ticket fragment
    public static final int ZIP_TICKET_PRINT = 9;
    public static final String HTTP = "https://";
    /**
     * Each APK path begins with a slash, so it follows a host that has no trailing slash; the
     * kitkat and latest entries name two more files.
     */
    public static final String APK_URL = "/ValvaTorAndroid.apk";
    public static final String APK_KITKAT_URL = "/ValvaTorAndroid-kitkat.apk";
    public static final String APK_LATEST_URL = "/ValvaTorAndroid-latest.apk";

    public static final String HYPHEN = "-";
    /**
     * This field is not final, so its value may be replaced while running, and readers get
     * whatever was assigned last.
     */
    public static String APPLICATION_NAME = "ValvaTorAndroid";
    /**
     * A zone offset follows the seconds directly, with no space between them.
     */
    public static final String TRANSAFE_DATE = "yyyy-MM-dd HH:mm:ssZZZZ";
    public static final String CHECK_VALIDATION = "CheckValidation";
    public static final String GET_VALIDATION = "getValidation";

    public static final String LIVE_CC_AUTH = "LiveCCAuth";
    public static final String EVENTMODE_MULTIPLE_VALIDATIONS = "EventModeMultipleValidations";
    public static final String FACILITY_NAME = "facility_name";
    public static final String FACILITY_PHONE = "facility_phone";
    public static final String FACILITY_STREET_NAME = "facility_street_name";
    public static final String FACILITY_STREET_NUM = "facility_street_num";
    public static final String USER_ID = "user_id";
    public static final String LANE_ID = "lane_id";
    public static final String LOT_ID = "lot_id";
    public static final String LAST_ORDER_NUM = "last_order_num";
    public static final String FACILITY_MODE = "facility_mode";
    /**
     * The pattern gives a month abbreviation, an unpadded day, a weekday abbreviation, and then a
     * two-digit 12-hour time with seconds and AM/PM. It has no year.
     */
    public static final String DAMAGE_IMG_DATE = "MMM d, EEE hh:mm:ss aaa";
    public static final String FULL_VALIDATION = "Full Validation";
    public static final String FLAT_VALIDATION = "Flat Validation";
    public static final String SELNEBEX_ICMP = "ICMP";
    public static final String SALT_VALUE = "salt_value";

    /**
     * Boolean.parseBoolean ignores case, so it reads TRUE_STRING as true. It reads TRUE_INT, the
     * text 1, as false.
     */
    public static final String TRUE_STRING = "TRUE";
    public static final String FALSE_STRING = "FALSE";
    /**
     * Despite their names these are Strings, not ints, so compare them with equals: the int 1
     * never equals the text 1.
     */
    public static final String FALSE_INT = "0";
    public static final String TRUE_INT = "1";
    /**
     * This is a local timestamp with a quoted literal T and no zone or fraction, so hour 14 prints
     * as T14 followed by minutes and seconds.
     */
    public static final String VALET_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * This is the same pattern as DATE_TIME_FORMAT_SERVER: zero-padded month, day and 12-hour
     * clock, with AM/PM.
     */
    public static final String VALET_DATE_DIFF = "MM/dd/yyyy hh:mm:ss a";
    /**
     * The screen numbers are LOCATION 0, EVENT_LIST 1, EVENT 2, VALET 3, PULL_REQUESTS 6,
     * VALET_ACTIONS 7, VALET_PAYMENT 12, REFUND 14 and PAYMENT_STATUS 15. None of them repeat
     * among the screens, but several equal TOOL_ values.
     */
    public static final int PULL_REQUESTS_SCREEN = 6;
    public static final String PULL_REQUESTS_LOT_KEY = "PULL_REQUESTS_LOT_KEY";
    public static final String PULL_REQUESTS_FRAG_TAG = "PULL_REQUESTS_FRAG_TAG";
    public static final String LOCATION_FRAG_TAG = "LOCATION_FRAG_TAG";
    public static final String EVENT_LIST_FRAG_TAG = "EVENT_LIST_FRAG_TAG";

    public static final String EVENT_OBJECT = "event_object";
    public static final String MAIN_EVENT_FRAG_TAG = "MAIN_EVENT_FRAG_TAG";
    /**
     * Each log label is a numeric code, a space-hyphen-space and then text, with codes between 100
     * and 121. The leading number lets a reader spot the category without comparing the full text.
     */
    public static final String LOG_SYNC_PROCESS = "104 - Perform sync operation";
    public static final String LOG_NETWORK_ERROR = "100 - Network connection errors";
    public static final String LOG_CAMERA_ERROR = "101 - Camera errors";
    public static final String LOG_LOCAL_STORAGE_ERROR = "102 - Error saving to local storage";
    public static final String LOG_CASH_DRAWER_ERROR = "103 - Error in cash drawer";
    public static final String LOG_FRAGMENT_ATTACH_ERROR = "105 - Error in attaching fragment";
    public static final String LOG_FILE_OPERATION_ERROR = "106 - Error in file operation";
    public static final String LOG_PAYMENT_ERROR = "108 - Error in payment";
    public static final String LOG_DATE_PARSE_ERROR = "111 - Error in date parsing";
    public static final String LOG_APP_CRASH = "112 - Application crash";
    /**
     * LOG_ERROR_IN_TICKET_CREATION and LOG_PRINT_SUCCESS both begin with 117, so that code alone
     * does not tell them apart, and matching them needs the whole string.
     */
    public static final String LOG_ERROR_IN_TICKET_CREATION = "117 - Error in saving new ticket";
    public static final String LOG_PRINT_SUCCESS = "117 - Print success";
    public static final String LOG_EVENT_CASH_BUTTON_STATUS = "118 - Event Cash Button Status";
    public static final String LOG_DIGITAL_RECEIPT_ERROR = "119 - Error while generating digital receipt";
    /**
     * The admit patterns differ only in how many fractional-second digits follow the dot: none, or
     * one, two or three S letters. Text with a given number of digits after the dot lines up with
     * the pattern that has that many S letters. ADMIT_DATE_FORMAT is the same string as
     * ADMIT_DATE_FORMAT_MSSS, and ADMIT_DATE_FORMAT_NO_MS is the same as DATE_FORMAT2.
     */
    public static final String ADMIT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String ADMIT_DATE_FORMAT_NO_MS ="yyyy-MM-dd HH:mm:ss";
    public static final String ADMIT_DATE_FORMAT_MS ="yyyy-MM-dd HH:mm:ss.S";
    public static final String ADMIT_DATE_FORMAT_MSS  = "yyyy-MM-dd HH:mm:ss.SS";
    public static final String ADMIT_DATE_FORMAT_MSSS  = "yyyy-MM-dd HH:mm:ss.SSS";

    public static final String PRINT_OUTPUT = "print_output";
    /**
     * The key name and its value differ: ACTION holds the text SYNC_ACTION.
     */
    public static final String ACTION = "SYNC_ACTION";
    public static final String ACTIONS = "ACTIONS";

    // Sync process
    public static final String SYNC_UPDATE_URL = "GetAllSyncUpdates";
    public static final String SYNC_OFFLINE_PAYMENT = "UpdateOfflineRecords";
    public static final String HHD_URL = "HHDataLoad";
    /**
     * Each constant holds the name of a server setting, not the setting's value.
     */
    public static final String VERBOSE_LOGGING = "LocalModeVerboseExceptions";
    public static final String TRANSACTION_LOGGING = "LocalModeTransactionLogs";
    public static final String  LOCAL_MODE_PROCESSING= "LocalModeProcessing";
    public static final String LOCAL_EXCEPTIONS_ROWLIMIT = "LocalExceptionsRowLimit";
    public static final String SAVE_LOCAL_EXCEPTIONS = "SaveLocalExceptions";
//    EVENTS
    public static final String EVENT_VIP_UPDATED_URL = "GetEventVIPDetailsUpdated";
    public static final String EVENT_VIP_DETAIL_URL = "GetEventVIPDetailsForEvent";
//    VIP
    public static final String VIP_UPDATED_URL = "GetEventVIPsUpdated";
    public static final String SAVE_EVENT_XACTION_URL = "SaveEventXaction";
    /**
     * Screen number 3 is the same value as TOOL_VALET.
     */
    public static final int VALET_SCREEN = 3;
    //    PRINT SETTING URLS
    public static final String PRINT_ZIP_TICKETS = "ZipTickets";
    public static final String RQ_ZIP_TICKETS_SETTING = "RQ_ZIP_TICKETS_SETTING";
    public static final String REQUEST_ZIP_TICKETS = "PrintZipTicket";
    public static final String REQUEST_COUNT_URL = "GetVehicleRequestsNotAttendedCount";
    public static final String CHECK_PULL_STARTED_STATUS_URL = "GetVehicleRequestsNotAttended";
    public static final String RQUEST_MONITOR_INTERVAL = "RQUEST_MONITOR_INTERVAL";
    public static final String REQUEST_VEHICLE_URL = "RequestVehicle";
    public static final String PRINTER_URL = "PrinterURL";
    public static final String PRINTER_TYPE = "PrinterType";
    /**
     * From here on, several setting names are non-final static Strings. Assigning one at runtime
     * changes the name that every later reader looks up, while the final ones cannot change.
     */
    public static String EVENT_RECEIPT_BARCODE_PREFIX="EventReceiptBarcodePrefix";
    public static String BAR_CODED_EVENT_RECEIPTS="BarcodedEventReceipts";
    public static String SALES_BARCODE_PREFIX = "SalesBarcodePrefix";
    public static String BAR_CODED_TIBA_RECEIPTS="BarcodedReceipts";
    public static String ZEBRA_WALLET_PRIVATE_KEY="ZebraWalletPrivateKey";
    // Digital Receipts Constants - on settings with default values
    public static String DIGITAL_RECEIPT_ENABLED = "DigitalReceiptEnabled";
    public static String DIGITAL_RECEIPT_BASE_URL = "DigitalReceiptBaseUrl";
    public static String DIGITAL_RECEIPT_API_KEY = "DigitalReceiptApiKey";
    public static String PRINT_USER_ON_RECEIPT = "PrintUserOnReceipt";
    public static String ENABLE_GALAXY = "EnableGalaxy";
    public static String ENABLE_PLAYERS_CARD = "EnablePlayersCard";
    public static String SHOW_SPACE_AVAILABILITY_ON_HH = "ShowSpaceAvailabilityOnHH";
    public static String VISION_ALLOW_SKIP = "VisionAllowSkip";
    public static final String VISION_PAID_VEHICLE_DISPLAY_SECONDS = "VisionPaidVehicleDisplaySeconds";
    public static String SKIDATA_VALET_RESERVATIONS = "SkiDataValetReservations";
    public static String VALET_TIBA_ENABLED = "TIBAValetEnabled";
    public static String TM_PASS_VALIDATION_ENABLED = "EnableTicketmasterPresenceAPI";
    public static String ZEBRA_WALLET_APPLE_MERCHANT_URL = "ZebraWalletAppleMerchantUrl";
    public static String ZEBRA_WALLET_APPLE_PASS_TYPE_IDS = "ZebraWalletApplePassTypeIds";
    public static String ZEBRA_WALLET_APPLE_PRIVATE_KEY = "ZebraWalletApplePrivateKey";
    public static String ZEBRA_WALLET_GOOGLE_COLLECTOR_ID = "ZebraWalletGoogleCollectorId";
    public static String ZEBRA_WALLET_GOOGLE_PRIVATE_KEY = "ZebraWalletGooglePrivateKey";
    /**
     * TAP_TO_PAY has spaces and is all upper case, while TAPTOPAY_ENABLED is a setting name in
     * mixed case. They are different strings and cannot replace each other.
     */
    public static String TAP_TO_PAY = "TAP TO PAY";
    public static String TAPTOPAY_ENABLED = "TapToPayEnabled";
    public static String AVI = "AVI";
    public static String TAPTOPAY_SESSION_URL = "TapToPaySessionUrl";
    public static String CASH_SLIDER_ENABLED = "CashSliderEnabled";
    public static String CUSTOM_RECEIPT_ENABLE = "EnableCustomReceipt";
    public static String CC_VOID_ENABLE = "EnableCcVoid";
    public static String TXNQUICK_ENABLE = "TxnQuickEnable";
    public static String TM_SAFE_TIX_ENABLED = "TicketmasterSafeTix";
    public static final String GET_FILTERED_TICKETS_URL = "GetVehicleRetrievalDetailsByLotIdAndStatus";
    public static final String GET_PULL_HISTORY_URL = "GetVehicleRetrievalHistory";
    public static final String GET_PARK_HISTORY_URL = "GetVehicleParkingHistory";
    public static final String ENABLE_FLASH_VISION = "EnableFlashVision";
    public static String VIP_LICENCE_PLATE_MANDATORY = "VIPLicencePlateMandatory";
    public static final String SERVICE_KEY = "SERVICE_KEY";
    public static final String GETSALT_URL = "GetSalt";
    public static final String SAVE_PASSWORD = "SavePassword";
    public static final String SERVICES = "Services";
    public static final String SERVER_BASED_RESERVATION_CHECK = "ServerBasedReservationCheck";
    public static final String RESERVATION_UPDATED_URL = "GetReservationsUpdated";
    // Fragment Tags
    public static final String VALET_FRAG_TAG = "VALET_EVENT_FRAG_TAG";
    public static final String VALET_PARK_FRAG_TAG = "VALET_PARK_FRAG_TAG";
    public static final String VALET_SEARCH_FRAG_TAG = "VALET_SEARCH_FRAG_TAG";
    public static final String VALET_TICKET_FRAG_TAG = "VALET_TICKET_FRAG_TAG";
    //    Return Values
    public static final String OKAY = "OKAY";
    public static final String SUCCESS = "success";
    public static final String INTERMEC = "Intermec";
    public static final String WARNING = "warning";
    public static final String FAILURE = "failure";
    public static final String MONTHLY_PARKER = "MonthlyParker";
    public static final String RESERVATION_SCAN_DATA_SUCESS= "Scan data received -success";
    public static final String RESERVATION_SCAN_DATA_FAIL= "Scan data received -failed";
    public static final String RESERVATION_NON_EVENT_URL = "GetReservationsForNonEvent";
    public static final String SAVE_RESERVATION_SCAN_STATUS = "SaveReservationScanStatus";
    public static final String STORE_AND_FWD_ENABLED = "StoreAndFwdEnabled";
    public static final String CC_SERVER_SIDE_PROCESSING = "CCServerSideProcessing";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String MAC_ADDRESS_SG = "mac_address_sg";
    public static final String MACHINE_ID = "machine_id";
    public static final String CLOSED_TICKET = "CLOSED_TICKET";
    public static final String ENTRY = "ENTRY";
    public static final String CASH_OUT = "cashout";
    public static final String EDIT_TICKET = "EDIT_TICKET";
    public static final String NEW_TICKET = "NEW_TICKET";
    public static final String PRINT_RECEIPT_CONDITIONS_DIRECT = "RePrintReceiptConditionsDirect";
    public static final String VALIDATE_MANUAL_TICKET_URL = "ValidateManualTicket";
    public static final String RESERVATION_EVENT_URL = "GetReservationsForEvent";
    public static final String SINGLE_DISCOUNT = "Single Discount";
    /**
     * The payment type codes are the digit strings 1 for cash and 2 for credit, so they are
     * compared as text, not as numbers.
     */
    public static final String PAYMENT_TYPE_CASH = "1";
    public static final String PAYMENT_TYPE_CREDIT = "2";
    public static final String REPRINTER = "Reprinter";
    public static final String REFUND_ROLE = "Refunds";
    /**
     * The value 14 is the same as TOOL_REFUND.
     */
    public static final int REFUND_SCREEN = 14;
    public static final String CASHIER = "Cashier";
    public static final String JOCKEY = "Jockey";
    public static final String TECH_ADMIN = "Tech Admin";
    public static final String FROM_PULL_REQUEST_LIST = "FROM_PULL_REQUEST_LIST";
    public static final String JOCKEY_CONSOLE = "JOCKEY_CONSOLE";
    /**
     * The scan and pass outcome codes are upper case with no spaces, such as WRONGLOT.
     * TRANSACTION_ALREADY_USED is in mixed case, so a case-sensitive comparison must use it
     * exactly as written.
     */
    public static final String WRONG_LOT = "WRONGLOT";
    public static final String ALREADY_USED = "ALREADYUSED";
    public static final String WRONG_EVENT = "WRONGEVENT";
    public static final String ALREADY_SCANNED = "ALREADYSCANNED";
    public static final String NOT_ALLOWED = "NOTALLOWED";
    public static final String TRANSACTION_ALREADY_USED = "TransactionAlreadyUsed";
    public static final String ENTRY_ROLE = "Entry";
    public static final String ADJUST_ROLE = "Adjust";
    public static final String VALET_PAYMENT_FRAG_TAG = "VALET_PAYMENT_FRAG_TAG";
    public static final int VALET_PAYMENT_SCREEN = 12;
    /**
     * 10000 is ten seconds in the unit of ONE_SECOND. REQUEST_RETRIES at 0 means no repeat
     * attempts, and multiplying a timeout by REQUEST_BACKOFF_MULT, which is 1f, leaves it
     * unchanged.
     */
    public static final int REQUEST_TIMEOUT = 10000;
    public static final int REQUEST_RETRIES = 0;
    public static final float REQUEST_BACKOFF_MULT = 1f;
    /**
     * The valet view modes use 41, 42 and 43 for new, edit and close, but 4 and 5 for reprint and
     * open, so they do not form one range. VALET_VIEW_REPRINT also equals TOOL_CASHOUT.
     */
    public static final int VALET_VIEW_NEW = 41;
    public static final int VALET_VIEW_EDIT = 42;
    public static final int VALET_VIEW_CLOSE = 43;
    public static final int VALET_VIEW_REPRINT = 4;
    public static final int VALET_VIEW_OPEN = 5;
    /**
     * 82 and 81 are the same values as TOOL_REPRINT_TICKET and TOOL_REPRINT_RECEIPT.
     */
    public static final int VALET_SCREEN_NEW = 82;
    public static final int VALET_SCREEN_TICKET_LIST = 81;
    public static final String VALET_DELIVERY_FRAG_TAG = "VALET_DELIVERY_FRAG_TAG";
    public static final String VALET_DELIVERY_LIST_FRAG_TAG = "VALET_DELIVERY_LIST_FRAG_TAG";
    public static final String OPEN_PULL_REQUESTS_LIST = "OPEN_PULL_REQUESTS_LIST";
    public static final String UPDATE_DEVICE_INFO = "UpdateDeviceInfo";
    public static final String VEHICLE_BY_LOCATIONID_AND_TAG = "VehicleByLocationIdAndTag";
    public static final String CAN_SHOW_PULL_REQUESTS_SCREEN = "CAN_SHOW_PULL_REQUESTS_SCREEN";
    public static final String CASH = "Cash";
    public static final String NONE = "None";
    public static final String VALET_FRAGMENT = "ValetFragment";
    public static final String VALET_NEW_PARK_FRAG_TAG = "VALET_NEW_PARK_FRAG_TAG";
    /**
     * These patterns give time only. The pattern h:mm a is an unpadded 12-hour clock with AM/PM.
     * The pattern hh:mm:ss has no AM/PM, so 14:05 and 02:05 both print as 02:05:00.
     */
    public static final String VALET_ONLY_TIME_H = "h:mm a";
    public static final String VALET_ONLY_TIME_HH_MM_SS = "hh:mm:ss";
    public static final String VALET_DATE_Y_M_D = "yyyy-MM-dd";
    /**
     * The pattern gives a month abbreviation and a two-digit day with a 12-hour clock and AM/PM,
     * but no year and no seconds.
     */
    public static final String VALET_DATE_M_D_TIME = "MMM dd hh:mm a";
    public static final String VALET_DATE_MMDDYYYY = "MM/dd/yyyy";
    public static final String VALET_DROP_OFF_EDIT = "MM/dd/yyyy h:mm:ss a";
    public static final String VALET_KEY_FRAG_TAG = "VALET_KEY_FRAG_TAG";
    public static final int LOCATION_SCREEN = 0;
    public static final int EVENT_LIST_SCREEN = 1;
    public static final int EVENT_SCREEN = 2;
    public static final int VALET_ACTIONS_SCREEN = 7;
    public static final String ADD_TRANSACTION_DETAIL = "AddTransactionDetail";
    public static final String ADD_PAYMENT = "AddPayment";

    //Transaction errors
    public static final String PRINTER_STATUS = "Printer_status";
    public static final String LOG_PRINTER_ERROR = "109 - Error in printer";
    public static final String NO_PRINTER = "No Printer";
    public static final String PRINTER_NAME = "PrinterName";
    public static final String PRINTER_PORT = "PrinterPort";
    /**
     * The value 8 is a String, so like the payment type codes it is compared as text.
     */
    public static final String CARD_TYPE_FOR_BYPASS = "8";
    public static final String CC_ENCRYPT_FOR_BYPASS = "0000:0000:0000:BYPASS:0";
    public static final String LOG_SCANNER_ERROR = "110 - Error in scanner";
    public static final String PLAYER_CARD_DEVICE_NAME = "PLAYER_CARD_DEVICE_NAME";
    public static final String PLAYER_CARD_DEVICE_ADDRESS = "PLAYER_CARD_DEVICE_ADDRESS" ;

    //    Kiosk Type settings
    public static final String SETTINGS_SALES = "Sales";
    public static final String SETTINGS_VIP = "VIPs";
    public static final String FLASH_VISION_MODE = "flash_vision_mode";
    public static final String FLASH_VISION_MODE_ENABLED = "flash_vision_mode_enabled";

    public static final String REPRINT = "reprint";
    //  Settings
    public static final String TAX_RATE = "TaxRate";
    public static final String TAX_ON_RECEIPTS = "TaxOnReceipts";
    public static final String SKI_DATA = "SkiData";
    public static final String PRE_PAY = "PrePay";

    //Print Types
    public static final String RECEIPT_CONDITIONS_DIRECT = "receipt_conditions_direct";
    public static final String PRINT_CASHIER_REPORT_URL = "PrintCashierReportDirect";

    public static final String RECEIPT_DATA = "RECEIPT_DATA";

    // REFUND
    public static final String RECEIPT_REFUND = "receipt_refund";
    public static final String RECEIPT_DIGITAL = "receipt_digital";
    public static final String SAVE_TRANSACTION_CREDIT = "SaveTransactionCredit";
    /**
     * The field name and value differ: SAVE_TRANSACTION_CASH holds SaveTransactionReservation.
     */
    public static final String SAVE_TRANSACTION_CASH ="SaveTransactionReservation";
    public static final String SAVE_TRANSACTION_SCAN = "SaveTransactionScan";
    public static final String PCT_DISCOUNT = "Pct Discount";
    public static final String REFUND_FRAG_TAG = "REFUND_FRAG_TAG";
    public static final String REFUND_SEARCH_FRAG_TAG = "REFUND_SEARCH_FRAG_TAG";
    public static final String REFUND_TICKET_SEARCH = "getTransactionDetails";
    public static final String REFUND_TICKET = "GetRefundDetails";
    public static final String GET_ACCOUNT_NUMBER = "getAccountNumber";
    public static final String GET_PICKUP_TICKET = "getPickupTicket";
    public static final String SET_PICK_UP_TICKET = "setPickupTicket";
    public static final String GET_DROP_OFF_QUICK = "getDropOffQuick";
    public static final String SET_DROP_OFF_QUICK_DEMAND_URL = "setDropOffQuickOnDemand";
    public static final String SET_START_TIME_CHANGED_URL = "setStartTimeTimeChanged";

    // Power Settings
    public static final String BATTERY_CHECK_INTERVAL = "BatteryCheckInterval";
    /**
     * LOCAL_MODE_SYNC_INTERVAL and LOCAL_MODESYNC_INTERVAL hold identical text and so name one
     * setting. Editing one of them leaves the other unchanged.
     */
    public static final String LOCAL_MODE_SYNC_INTERVAL = "LocalModeSyncInterval";

    //From Server urls changes
    public static final String RESET_FETCH_TIME_URL = "GetResetVehiclePullDetails";
    public static final String IS_IP_LICENSED_URL = "IsIPLicensed";
    public static final String IS_LICENSENFR = "IsLicenseNFR";
    public static final String LOT_AVAILABILITY = "GetLotAvailability";

    public static final String GET_SKIDATA_ADJUSTMENt = "GetReservationAdjustment";
    public static final String GET_RESERVATION_VARIABLE_ADJUSTMENt = "GetReservationVariableAdjustment";
    public static final String GET_RESERVATION = "GetReservation";

    // New urls for monthly parkers
    public static final String IS_LSE = "is_lse";
    public static final String GET_MONTHLY_PARKER_FOR_EVENT_UPDATED ="GetMonthlyParkersForEventUpdated";
    public static final String GET_MONTHLY_PARKER_FOR_EVENT = "GetMonthlyParkersForEvent";
    public static final String ABOUT_URL = "About";
    public static final String GET_PRE_PAY_TYPE = "GetPrePayType";
    public static final String ALLOW_MULTIPLE_PASS_USES = "AllowMultiplePassUses";

    public static String ADYEN_API_KEY = "AdyenApiKey";
    public static String ADYEN_MERCHANT_ID = "AdyenMerchantID";
    public static String ADYEN_SCAN_URL = "AdyenScanUrl";
    public static String ADYEN_SCAN_KEY_CODE = "AdyenScanKeyCode";
    public static final String ADYEN_STATUS_TIMEOUT = "AdyenStatusTimeout";
    public static final String ADYEN_TRANSACTION_TIMEOUT = "AdyenTransactionTimeout";
    public static String ADYEN_STORE_ID = "AdyenStoreID";
    public static String ADYEN_STORE_NAME = "AdyenStoreName";
    public static String ADYEN_BALANCE_ACCOUNT_ID = "AdyenBalanceAccountID";
    public static String ADYEN_FEE_BALANCE_ACCOUNT_ID = "AdyenDefaultFeeBalanceAccountID";
    public static String ADYEN_FEE_PERCENTAGE = "AdyenDefaultFeePercentage";
    public static String ADYEN_CURRENCY = "AdyenCurrency";
    public static final String ADYEN_TAPTOPAY_VOID_URL = "AdyenTapToPayVoidUrl";
    public static String ADYEN_BARCODE_ENABLED_MODELS = "AdyenBarcodeEnabledModels";
    public static final String ADYEN_ACQUISITION_DELAY = "AdyenAcquisitionDelay";
    public static final String GET_ADYEN_PAYMENT_DETAILS = "GetAdyenPaymentDetailList";

    public static final String ZEBRA_CLAIM_CHECK = "ZebraClaimCheck";
    public static final String START_PULL_URL = "StartPull";
    public static final String FINISH_PULL_URL = "FinishPull";
    public static final String FINISH_PULL_FRAG_TAG = "FINISH_PULL_FRAG_TAG";
    public static final String START_PULL_FRAG_TAG = "START_PULL_FRAG_TAG";
    public static final String REQUEST_PULL_FRAG_TAG = "REQUEST_PULL_FRAG_TAG";
    public static final String LOG_IP_SEARCH_ERROR = "120 - Error while finding the device IP";
    public static final String LOG_MAC_SEARCH_ERROR = "121 - Error while finding the device MAC address";
    public static String TWO_INCH_ZEBRA_PRINETER_ENABLED = "2InchZebraPrinterEnabled";
    public static final String LOG_NO_ALGORITHM = "115 - No Such Algorithm Exception";
    public static final String LOG_THREAD_ERROR = "113 - Thread interrupt exception";
    /**
     * This label uses an equals sign after 116, where the other log labels use space-hyphen-space,
     * so splitting labels on the hyphen form leaves this one whole.
     */
    public static final String PAGE_LIFE_CYCLE = "116=PAGE_LIFE_CYCLE";
    public static final String LOG_PARSE_RESPONSE_ERROR = "107 - Error in parsing network response";
    public static final String ANOTHER_PASS_IN_USE = "ANOTHERPASSINUSE";
    // MPOS constants
    public static final String TRANSACTION_CYCLE = "Transaction Cycle";
    public static final String MPOS_PAY_PROCESSING = "PayProcessing";
    public static final String MPOS_PAYMENT_DEVICE = "MPOSPaymentDevice";
    public static final String EPSON = "Epson";
    public static final String ZEBRA = "Zebra";
    public static final String S1E2L = "S1E2L";
    public static final String MPOS_PAYMENT_DEVICE_URL = "MPOSPaymentDeviceURL";
    public static String MPOS_PAYMENT_DEVICE_MANAGEMENT_URL = "MPOSPaymentDeviceManagementURL";
    public static final String MPOS_PAYMENT_DEVICE_USERNAME = "MPOSPaymentDeviceUserName";
    public static final String MPOS_PAYMENT_DEVICE_PASSWORD = "MPOSPaymentDevicePassword";
    public static final String MPOS_PAYMENT_TIMEOUT = "MPOSTransactionTimeout";
    public static final String MP_DEVICE = "MP_DEVICE";

    // Zebra Connection Constants
    public static final String D210 = "D210";
    public static final String CREDIT_BYPASS = "Credit Bypass";
    public static final String VEHICLE_STUB = "VehicleStub";
    public static final String RUNNER_STUB = "RunnerStub";
    public static final String VEHICLE_REQUEST = "VehicleRequest";
    public static final String SHARED_PREF_STUBS = "SHARED_PREF_STUBS";
    public static final String VALVATOR_PREFERANCE = "VALVATOR_PREFERANCE";
    /**
     * UNSET is 0, which is Java's default for an int field, so a mode that was never assigned
     * reads as unset. The other modes are HYBRID 1, MONITOR 2 and PAYMENT 3.
     */
    public static final int FLASH_VISION_MODE_MONITOR = 2;
    public static final int FLASH_VISION_MODE_PAYMENT = 3;
    public static final int FLASH_VISION_MODE_HYBRID = 1;
    public static final int FLASH_VISION_MODE_UNSET = 0;
    public static final String FLASH_VISION_RESERVATION_SEARCH_URL = "SearchFlashVisionReservations";
    public static final String FLASH_VISION_SAVE_STATUS_URL = "SaveFlashVisionVehicleStatus";
    public static final String FLASH_VISION_GET_STATUS_URL = "GetFlashVisionVehicleStatuses";
    // Selnebex payment process
    public static final String LOCAL_MODESYNC_INTERVAL = "LocalModeSyncInterval";
    public static final String CREDIT_CARD_CYCLE = "Credit card cycle";
    public static final String CREDIT_CARD_TXN_STARTED = "Credit card transaction started";
    public static final String CREDIT_CARD_TXN_FINISHED = "Credit card transaction SUCCESS";
    public static final String CREDIT_CARD_TXN_FAILED = "Credit card transaction failed";
    public static final String PAYMENT_STATUS_FRAG_TAG = "PAYMENT_STATUS_FRAG_TAG";
    /**
     * The value 15 is the same as TOOL_PD_STATUS.
     */
    public static final int PAYMENT_STATUS_SCREEN = 15;
    public static final String SCAN_CYCLE =  "Scan cycle";
    public static final String RESERVATION_SCAN_STARTED =  "Scan started";
    public static final String MESSAGE = "MESSAGE";
    public static final String SCANNED_TICKET = "scannedTicket";
    public static final String CONNECTED = "CONNECTED";
    public static final String NOT_FOUND = "NOTFOUND";
    public static final String PLAN_NOT_FOUND = "PLANNOTFOUND";
    public static final String RESERVATION_SCAN_SYNC_REQUEST= "RESERVATION_SCAN_SYNC_REQUEST";
    public static final String PRINT_RECEIPTON_RESERVATION_SCAN = "PrintReceiptOnReservationScan";
    public static final String VIP_VALIDATION_ID = "VIPValidationID";
    /**
     * TOO_EARLY and TOO_LATE are in mixed case and contain a space, unlike NOT_FOUND and
     * PLAN_NOT_FOUND, which are upper case with no spaces.
     */
    public static final String TOO_EARLY = "Too early";
    public static final String TOO_LATE = "Too late";

    public static String PAYMENT_ERROR_CODES = "PaymentErrorCodes";
    public static final String CHANNEL_ID = "NEW_PULL_REQUEST";
    /**
     * This DecimalFormat pattern groups digits by three, keeps at least one integer digit and
     * always shows two decimals, so 1234.5 formats as 1,234.50 and 0.5 as 0.50. DecimalFormat
     * rounds half-even by default, so 0.125 gives 0.12.
     */
    public static final String DECIMAL_FORMAT = "#,###,##0.00";
    /**
     * TIME_DIFF is neither final nor initialized, so it starts at 0. It is one value shared by
     * every reader in the process, and the last assignment decides what they see.
     */
    public static long TIME_DIFF;

    public static final String ZIP_USER_NAME = "zip_user_name";
    public static final String ZIP_USER_FORCE_PWD_CHANGE = "zip_user_force_pwd_change";

    public static final String ZIP_USER_ID = "zip_user_id";
    // reservation refund
    public static final String EXTERNAL_RES_DATE_FORMAT = "M/dd/yyyy hh:mm:ss a";
    public static final String RESERVATIONS = "Reservations";
    public static String VIP_SINGLE_ENTRY = "VIPSingleEntry";

    public static String UNITERM_ERRORCODES = "UnitermErrorCodes";
    public static final String SAVE_UNITERM_LOG = "zSaveUnitermLog";

    public static final String WALLET_PENDING_TOKEN = "WALLET_PENDING_TOKEN";
    public static final String WALLET_PENDING_DEVICE_OS = "WALLET_PENDING_DEVICE_OS";
    public static final String CONTINUE_PRINT = "CONTINUE_PRINT";

    public static String MANUAL_TICKET = "ManualTicket";

    // URL Constants
    public static final String NXT_MACHINE_SEQUENCE_URL = "GetNextMachineSequenceNumber";
    public static final String PRINT_EVENT_TICKET_DIRECT = "PrintEventTicketDirect";
    /**
     * This is the same pattern as VALET_DATE_DIFF.
     */
    public static final String DATE_TIME_FORMAT_SERVER = "MM/dd/yyyy hh:mm:ss a";

    /**
     * The value is exactly the text Portait, so any stored or compared string must match it letter
     * for letter.
     */
    public static final String PORTRAIT = "Portait";
    public static final String LANDSCAPE = "Landscape";
    public static final String IS_NEW_EDIT_VIEW = "IS_NEW_EDIT_VIEW";

    public static final String MULTIPLE_DELIVERY_LOCATION_URL = "GetMultipleDeliveryLocations";
    public static final String GET_ALT_RATE_STRUCTURE = "GetAltRateStructure";

    public static final String QR_FRAG_TAG = "QR_FRAG_TAG";
    public static final String ZIP_TICKET_FRAG_TAG = "ZIP_TICKET_FRAG_TAG";
    public static final String VALET_START_FRAG_TAG = "VALET_START_FRAG_TAG";
    public static final String MULTIPLE_DELIVERY_LOCATIONS = "MULTIPLE_DELIVERY_LOCATIONS";
    /**
     * The field is declared final static instead of static final, and in Java the modifier order
     * makes no difference.
     */
    public final static String SELECTED_VALET_TICKET = "selected_valet_ticket";


    public static String FLASH_ENABLE = "FlashEnable";
    public static  String EXTERNAL_API_TIMEOUT_DURATION  = "ExternalApiTimeoutDuration";

    public static String AXS_PASS_VALIDATION_ENABLED = "EnableAXSAccessControlAPI";
    public static String EVENT_GRACE_HOURS = "EventGraceHours";
    public static final String SEAT_GEEK_BASE_URL = "SeatGeekBaseUrl";

    public static final String VALIDATE_COUPON = "ValidateCoupon";

    public static String FIREBASE_NON_FATAL_LOGS_ENABLED = "FirebaseNonFatalLogsEnabled";

    public static final String SAVE_DAMAGE_IMAGE_URL = "zSaveDamageImagesBase64";
    public static final String SAVE_DAMAGE_IMAGES_WITH_HEADERS = "zSaveDamageImagesWithHeaders";

    public static String BLUETOOTH_ERROR_RESTART_MESSAGES = "BluetoothErrorRestartMessages";
    public static final String RECEIPT_NOTE = "ReceiptNote";

    public static final String ACTIVE_JOCKEY_USER_URL = "GetAllZipUsersWithJockeyRole";

    public static String LICENCE_PLATE_CAPTURE = "LicensePlateCapture";
    public static String LOT_SPECIFIC_ENTRANCES = "LotSpecificEntrances";
    public static String LANE_SPECIFIC_ENTRANCES = "LaneSpecificEntrances";

    public static final String GET_VEHICLEBY_ID = "GetVehicleById";

    /**
     * Unlike the bare method names, this is a relative path with inner slashes and no leading
     * slash. Joined by plain concatenation, it needs a base that ends in a slash.
     */
    public static final String CREATE_DIGITAL_RECEIPT = "api/Receipt/GenerateDigitalReceipt";

    //    ADYEN
    public static final String ADYEN = "ADYEN";


}
