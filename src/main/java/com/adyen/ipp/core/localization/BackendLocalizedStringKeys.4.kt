package com.adyen.ipp.core.localization

// Lookup keys of localized strings for item, key recovery, kiosk mode, language and menu entries.
object BackendLocalizedStringKeys {
    // ========================================
    // Key Recovery
    // ========================================

    @JvmField var KEY_RECOVERY_PROGRESS_MESSAGE_LOADING_PAYMENT_KEYS = "key.recovery.progress_message.loading_payment_keys"
    @JvmField var KEY_RECOVERY_ERROR_LOADING_PAYMENT_KEYS = "key.recovery.error.loading_payment_keys"
    /**
     * Title and description for the same dialog share the suffix "skip_loading_pin_key" and differ
     * only in the "title" or "description" segment.
     */
    @JvmField var KEY_RECOVERY_DIALOG_TITLE_SKIP_LOADING_PIN_KEY = "key.recovery.dialog.title.skip_loading_pin_key"
    @JvmField var KEY_RECOVERY_DIALOG_DESCRIPTION_SKIP_LOADING_PIN_KEY = "key.recovery.dialog.description.skip_loading_pin_key"

    // ========================================
    // Kiosk Mode
    // ========================================

    @JvmField var KIOSK_MODE_EXIT_CTA = "kiosk_mode.exit.cta"
    @JvmField var KIOSK_MODE_EXIT_INSTRUCTIONS = "kiosk_mode.exit.instructions"
    @JvmField var KIOSK_MODE_EXIT_INFORMATION = "kiosk_mode.exit.information"

    // ========================================
    // Language
    // ========================================

    @JvmField var LANGUAGE = "language"

    // ========================================
    // Transaction Items
    // ========================================

    @JvmField var ITEM_TXTYPE_NAME = "item.txtype.name"
    /**
     * Key strings keep their exact mixed case, and the upper-case constant names do not show it.
     * ITEM_TXREF_NAME holds "item.txRef.name", while ITEM_TXTYPE_NAME holds the all-lower
     * "item.txtype.name". Copy the string, not a case rebuilt from the name.
     */
    @JvmField var ITEM_TXREF_NAME = "item.txRef.name"
    @JvmField var ITEM_TXTIME_NAME = "item.txtime.name"
    @JvmField var ITEM_TXDATE_NAME = "item.txdate.name"
    @JvmField var ITEM_TXDATETIME_NAME = "item.txDateTime.name"
    @JvmField var ITEM_TOTALAMOUNT_NAME = "item.totalAmount.name"
    @JvmField var ITEM_VOID_NAME = "item.void.name"
    /**
     * VOIDAMOUNTFULL and VOIDAMOUNT are distinct keys that differ only by the "Full" suffix inside
     * the camel-case segment.
     */
    @JvmField var ITEM_VOIDAMOUNTFULL_NAME = "item.voidAmountFull.name"
    @JvmField var ITEM_VOIDAMOUNT_NAME = "item.voidAmount.name"
    @JvmField var ITEM_VOIDDATE_NAME = "item.voiddate.name"
    @JvmField var ITEM_VOIDTIME_NAME = "item.voidtime.name"
    /**
     * This key has a capital T ("item.Total.name") and is a different key from ITEM_TOTALS_TOTAL
     * ("item.totals.total") below. Do not merge or lower-case them.
     */
    @JvmField var ITEM_TOTAL_NAME = "item.Total.name"
    @JvmField var ITEM_TOKENTXVARIANT_NAME = "item.tokenTxVariant.name"
    @JvmField var ITEM_VOUCHERACQUIRERREFERENCE_NAME = "item.voucherAcquirerReference.name"
    @JvmField var ITEM_VOUCHERAUTHORIZATIONREFERENCE_NAME = "item.voucherAuthorizationReference.name"
    @JvmField var ITEM_VOUCHERPRODUCTNAME_NAME = "item.voucherProductName.name"
    @JvmField var ITEM_WALLETDCCAMOUNT_NAME = "item.walletDccAmount.name"
    @JvmField var ITEM_WALLETDCCRATE_NAME = "item.walletDccRate.name"
    @JvmField var ITEM_WALLETOPERATIONTYPE_NAME = "item.walletOperationType.name"
    @JvmField var ITEM_WALLETTRANSACTIONREFERENCE_NAME = "item.walletTransactionReference.name"
    @JvmField var ITEM_TIPLINE_NAME = "item.tipLine.name"

    // ========================================
    // Transaction Totals and Types
    // ========================================

    @JvmField var ITEM_TOTALS_EMPTY = "item.totals.empty"
    /**
     * All totals keys share the "item.totals." prefix. ITEM_TOTALS_TOTAL ("item.totals.total") is
     * a separate key from ITEM_TOTAL_NAME above.
     */
    @JvmField var ITEM_TOTALS_CURRENCY = "item.totals.currency"
    @JvmField var ITEM_TOTALS_HEADER = "item.totals.header"
    @JvmField var ITEM_TOTALS_TID = "item.totals.tid"
    @JvmField var ITEM_TOTALS_PERIOD_START = "item.totals.period_start"
    /**
     * FROM and PERIOD_START are separate keys, and so are TO and PERIOD_END. Changing one string
     * leaves its partner untouched.
     */
    @JvmField var ITEM_TOTALS_FROM = "item.totals.from"
    @JvmField var ITEM_TOTALS_PERIOD_END = "item.totals.period_end"
    @JvmField var ITEM_TOTALS_TO = "item.totals.to"
    @JvmField var ITEM_TOTALS_PENDING_CAPTURES = "item.totals.pending_captures"
    @JvmField var ITEM_TOTALS_PAYMENT_METHOD = "item.totals.payment_method"
    @JvmField var ITEM_TOTALS_SALES = "item.totals.sales"
    @JvmField var ITEM_TOTALS_REFUND = "item.totals.refund"
    @JvmField var ITEM_TOTALS_CASHBACK = "item.totals.cashback"
    @JvmField var ITEM_TOTALS_VOID = "item.totals.void"
    @JvmField var ITEM_TOTALS_DONATIONS = "item.totals.donations"
    @JvmField var ITEM_TOTALS_GRATUITY = "item.totals.gratuity"
    @JvmField var ITEM_TOTALS_TOTAL = "item.totals.total"
    /**
     * Transaction type keys put the type in one underscore segment after "item.", as in
     * "item.transaction_type_sales". They are not nested under "item.totals." as the lines above
     * are.
     */
    @JvmField var ITEM_TRANSACTION_TYPE_SALES = "item.transaction_type_sales"
    @JvmField var ITEM_TRANSACTION_TYPE_DONATION = "item.transaction_type_donation"
    @JvmField var ITEM_TRANSACTION_TYPE_REFUND = "item.transaction_type_refund"
    @JvmField var ITEM_TRANSACTION_TYPE_CASHOUT = "item.transaction_type_cashout"
    @JvmField var ITEM_TRANSACTION_TYPE_DEPOSIT = "item.transaction_type_deposit"
    @JvmField var ITEM_TRANSACTION_TYPE_GOODS_SERVICES = "item.transaction_type_goods_services"
    @JvmField var ITEM_TRANSACTION_TYPE_GOODS_SERVICES_WITH_CASHBACK = "item.transaction_type_goods_services_with_cashback"
    @JvmField var ITEM_TRANSACTION_TYPE_UNKNOWN = "item.transaction_type_unknown"

    // ========================================
    // Device Management
    // ========================================

    @JvmField var MENU_CONFIGURATION_TITLE = "menu.configuration.title"
    @JvmField var MENU_CONFIGURATION_VERSION = "menu.configuration.version"
    @JvmField var MENU_CONFIGURATION_STATUS = "menu.configuration.status"
    /**
     * The status values extend "menu.configuration.status", which is itself a key on the line
     * above. Both the label and each value must exist as their own entries.
     */
    @JvmField var MENU_CONFIGURATION_STATUS_CHECKING = "menu.configuration.status.checking"
    @JvmField var MENU_CONFIGURATION_STATUS_UP_TO_DATE = "menu.configuration.status.up_to_date"
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATE_AVAILABLE = "menu.configuration.status.update_available"
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATING = "menu.configuration.status.updating"
    @JvmField var MENU_CONFIGURATION_UPDATE = "menu.configuration.update"
    @JvmField var MENU_CONFIGURATION_MORE_OPTIONS = "menu.configuration.more_options"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET = "menu.configuration.factory_reset"
    /**
     * "menu.configuration.factory_reset.confirm" is a whole key and also the prefix of
     * MENU_CONFIGURATION_FACTORY_RESET_CONFIRM_RESET. Treat both as separate entries, not as
     * parent and child.
     */
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM = "menu.configuration.factory_reset.confirm"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CANCEL = "menu.configuration.factory_reset.cancel"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM_RESET = "menu.configuration.factory_reset.confirm.reset"
    @JvmField var MENU_CONFIGURATION_RESET_DEVICE = "menu.configuration.reset_device"
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK = "menu.configuration.error.no_network"
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK_CTA = "menu.configuration.error.no_network.cta"
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC = "menu.configuration.error.generic"
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC_CTA = "menu.configuration.error.generic.cta"
    @JvmField var MENU_CONFIGURATION_ERROR_RESET = "menu.configuration.error.reset"
    @JvmField var MENU_DIAGNOSTICS_HELP = "menu.diagnostics.help"
    @JvmField var MENU_DIAGNOSTICS_HELP_HEADER = "menu.diagnostics.help.header"
    @JvmField var MENU_DIAGNOSTICS_NETWORK = "menu.diagnostics.network"
    /**
     * The network status keys group under "menu.diagnostics.network.status.". Only "connected" is
     * a success value there; the rest name disabled or failed states.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_CONNECTED = "menu.diagnostics.network.status.connected"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_TERMINAL_API_DISABLED = "menu.diagnostics.network.status.terminal_api_disabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISABLED = "menu.diagnostics.network.status.websocket_disabled"
    /**
     * The break is only for line length. The value is one literal with no concatenation, so the
     * key has no extra whitespace.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISCONNECTED =
        "menu.diagnostics.network.status.websocket_disconnected"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_LOOK_UP_HOST =
        "menu.diagnostics.network.status.unable_to_look_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_CONNECT = "menu.diagnostics.network.status.unable_to_connect"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_NEGOTIATE = "menu.diagnostics.network.status.unable_to_negotiate"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_WRITE_DATE = "menu.diagnostics.network.status.unable_to_write_date"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_RECEIVE_DATA = "menu.diagnostics.network.status.unable_to_receive_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_SUB_TITLE = "menu.diagnostics.network.sub_title"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_RUN_AGAIN = "menu.diagnostics.network.test.cta.run_again"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_VIEW_RESULT = "menu.diagnostics.network.test.cta.view_result"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS = "menu.diagnostics.network.test_endpoints"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_CONFIG = "menu.diagnostics.network.test_endpoints.config"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_PAL = "menu.diagnostics.network.test_endpoints.pal"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_SYNC = "menu.diagnostics.network.test_endpoints.sync"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_FIRMWARE = "menu.diagnostics.network.test_endpoints.firmware"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_DESCRIPTION = "menu.diagnostics.network.test_endpoints.description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_MTU_VALUE = "menu.diagnostics.network.test_endpoints.mtu_value"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_CONNECTING = "menu.diagnostics.network.test_step.connecting"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_LOOKING_UP_HOST = "menu.diagnostics.network.test_step.looking_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_NEGOTIATING = "menu.diagnostics.network.test_step.negotiating"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_WRITING_DATA = "menu.diagnostics.network.test_step.writing_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_RECEIVING_DATA = "menu.diagnostics.network.test_step.receiving_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP = "menu.diagnostics.network.test_psp"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_DESCRIPTION = "menu.diagnostics.network.test_psp.description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_CONNECTING = "menu.diagnostics.network.test_psp.error.connecting"
    /**
     * This is split across two lines like the other long values. The PSP error keys mirror the
     * test_step names above (connecting, looking_up_host, negotiating, writing_data,
     * receiving_data), but they live under "test_psp.error.", so each step has two separate keys.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_LOOKING_UP_HOST =
        "menu.diagnostics.network.test_psp.error.looking_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_NEGOTIATING = "menu.diagnostics.network.test_psp.error.negotiating"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_WRITING_DATA = "menu.diagnostics.network.test_psp.error.writing_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_RECEIVING_DATA =
        "menu.diagnostics.network.test_psp.error.receiving_data"
    /**
     * "test_websockets" is plural, while the three check keys that follow use the singular
     * "test_websocket_". Each check has a title key and an "_error_description" key joined with an
     * underscore, not a dot.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS = "menu.diagnostics.network.test_websockets"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS_DESCRIPTION = "menu.diagnostics.network.test_websockets.description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ENABLED = "menu.diagnostics.network.test_websocket_enabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ENABLED_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_enabled_error_description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ACTIVE = "menu.diagnostics.network.test_websocket_active"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ACTIVE_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_active_error_description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_API_ENABLED = "menu.diagnostics.network.test_websocket_api_enabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_API_ENABLED_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_api_enabled_error_description"
    /**
     * The segment is "not_applicable_cloud", so this value lives under "tls.value.", not under
     * "status.".
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TLS_VALUE_NOT_APPLICABLE_CLOUD = "menu.diagnostics.network.tls.value.not_applicable_cloud"
    @JvmField var MENU_DIAGNOSTICS_HARDWARE = "menu.diagnostics.hardware"
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_CHIP_CARD =
        "menu.diagnostics.hardware.status.unable_to_read_chip_card"
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_MAGNETIC_STRIP =
        "menu.diagnostics.hardware.status.unable_to_read_magnetic_strip"
    @JvmField var MENU_DIAGNOSTICS_REPORT_NAME = "menu.diagnostics.report.name"
    @JvmField var MENU_DIAGNOSTICS_REPORT_DESCRIPTION = "menu.diagnostics.report.description"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CTA = "menu.diagnostics.report.cta"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_HEADING = "menu.diagnostics.report.confirmation_heading"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_ONLINE = "menu.diagnostics.report.confirmation_online"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_OFFLINE = "menu.diagnostics.report.confirmation_offline"
    @JvmField var MENU_DIAGNOSTICS_REPORT_ERROR_GENERIC = "menu.diagnostics.report.error_generic"
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_FEATURE_NAME = "menu.diagnostics.remote_support.feature.name"
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP_TIMEOUT =
        "menu.diagnostics.remote_support.error.incorrect_otp.timeout"
    @JvmField var MENU_DIAGNOSTICS_OK = "menu.diagnostics.ok"
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CONNECTING = "menu.diagnostics.report_support.connecting"
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CTA_END = "menu.diagnostics.report_support.cta.end"
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DISABLED = "menu.diagnostics.report.info.disabled"
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DEVICE_OFFLINE = "menu.diagnostics.report.info.device_offline"
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_REPORT_PENDING = "menu.diagnostics.report.info.report_pending"
    /**
     * These two use the segment "diagnostics_info" with an underscore. They do not fall under the
     * "menu.diagnostics." prefix, so a prefix match on "menu.diagnostics." misses them.
     */
    @JvmField var MENU_DIAGNOSTICS_INFO_LAST_CHECKED = "menu.diagnostics_info.last_checked"
    @JvmField var MENU_DIAGNOSTICS_INFO_STATUS = "menu.diagnostics_info.status"

    // ========================================
    // Device Info and Apps
    // ========================================

    @JvmField var MENU_DEVICE_INFO_NAME = "menu.device_info.name"
    /**
     * The device info keys share the "menu.device_info." prefix. The section titles nest one level
     * deeper, under "section_title.".
     */
    @JvmField var MENU_DEVICE_INFO_SERIAL_NUMBER = "menu.device_info.serial_number"
    @JvmField var MENU_DEVICE_INFO_SECTION_TITLE_ACCOUNT = "menu.device_info.section_title.account"
    @JvmField var MENU_DEVICE_INFO_MERCHANT_ACCOUNT = "menu.device_info.merchant_account"
    @JvmField var MENU_DEVICE_INFO_STORE = "menu.device_info.store"
    @JvmField var MENU_DEVICE_INFO_STORE_ADDRESS = "menu.device_info.store_address"
    @JvmField var MENU_DEVICE_INFO_COPIED = "menu.device_info.copied"
    @JvmField var MENU_DEVICE_INFO_SOFTWARE_VERSION = "menu.device_info.software_version"
    @JvmField var MENU_DEVICE_INFO_CONFIG_VERSION = "menu.device_info.config_version"
    @JvmField var MENU_DEVICE_INFO_DEVICE_MODEL = "menu.device_info.device_model"
    @JvmField var MENU_DEVICE_INFO_LEGAL_TITLE = "menu.device_info.legal.title"
    @JvmField var MENU_DEVICE_INFO_SECTION_TITLE_NETWORK = "menu.device_info.section_title.network"
    @JvmField var MENU_DEVICE_INFO_LIST_ITEM_REGULATORY_INFORMATION = "menu.device_info.list_item.regulatory_information"
    @JvmField var MENU_DEVICE_INFO_CTA_CONNECT = "menu.device_info.cta.connect"
    @JvmField var MENU_DEVICE_INFO_QR_CODE = "menu.device_info.qr_code"
    @JvmField var MENU_APPS_TITLE = "menu.apps.title"
    @JvmField var MENU_APPS_UP_TO_DATE = "menu.apps.up_to_date"
    /**
     * The storage overview keys add one segment each under "menu.apps.storage_overview.".
     */
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_TOTAL_STORAGE = "menu.apps.storage_overview.total_storage"
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_APP_DATA = "menu.apps.storage_overview.app_data"
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_CACHE = "menu.apps.storage_overview.cache"
    /**
     * The description key adds ".description" to MENU_APPS_ERROR_NO_DETAILS, so the shorter string
     * is also a prefix of this one.
     */
    @JvmField var MENU_APPS_ERROR_NO_DETAILS = "menu.apps.error.no_details"
    @JvmField var MENU_APPS_ERROR_NO_DETAILS_DESCRIPTION = "menu.apps.error.no_details.description"
    @JvmField var MENU_APPS_NO_INSTALLED_APPS = "menu.apps.no_installed_apps"
    @JvmField var MENU_APPS_FORCE_QUIT_CTA = "menu.apps.force_quit.cta"
    @JvmField var MENU_APPS_CLEAR_CACHE_CTA = "menu.apps.clear_cache.cta"
    @JvmField var MENU_APPS_CLEAR_STORAGE_CTA = "menu.apps.clear_storage.cta"
    /**
     * Each apps dialog has a title and an impact key, for force_quit, clear_cache and
     * clear_storage. The button labels are separate ".cta" keys above.
     */
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_TITLE = "menu.apps.dialog.force_quit.title"
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_IMPACT = "menu.apps.dialog.force_quit.impact"
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_TITLE = "menu.apps.dialog.clear_cache.title"
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_IMPACT = "menu.apps.dialog.clear_cache.impact"
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_TITLE = "menu.apps.dialog.clear_storage.title"
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_IMPACT = "menu.apps.dialog.clear_storage.impact"
    @JvmField var MENU_APPS_CERTIFICATES_HEADER = "menu.apps.certificates.header"
    @JvmField var MENU_APPS_CERTIFICATES_DESCRIPTION = "menu.apps.certificates.description"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS = "menu.apps.certificates.status"
    /**
     * Same pattern as the configuration status: "menu.apps.certificates.status" is a key, and
     * active, inactive, expired and expiring_soon each add one segment to it.
     */
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_ACTIVE = "menu.apps.certificates.status.active"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_INACTIVE = "menu.apps.certificates.status.inactive"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRED = "menu.apps.certificates.status.expired"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRING_SOON = "menu.apps.certificates.status.expiring_soon"
    @JvmField var MENU_APPS_CERTIFICATES_VALID_FROM = "menu.apps.certificates.valid_from"
    @JvmField var MENU_APPS_CERTIFICATES_VALID_UNTIL = "menu.apps.certificates.valid_until"
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_NOT_FOUND = "menu.apps.certificates.error.not_found"
    /**
     * "error.not_found" and "error.certificate_not_found" are two distinct keys under the same
     * certificates error prefix.
     */
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_CERTIFICATE_NOT_FOUND = "menu.apps.certificates.error.certificate_not_found"
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_UNKNOWN_CERTIFICATE_ISSUER =
        "menu.apps.certificates.error.unknown_certificate_issuer"
}
