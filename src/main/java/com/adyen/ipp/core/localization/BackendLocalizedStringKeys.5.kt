package com.adyen.ipp.core.localization

/** The Localization keys */
object BackendLocalizedStringKeys {


    /** Diagnostics connection labels */
    var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL: String = "menu.diagnostics.system.wifi.label"
    /**
     * Every entry is a var on a singleton object, so an assignment anywhere in the process changes
     * the key that every later reader gets. The strings written here are only the starting values.
     * Each name is its value upper-cased, with dots turned into underscores. For example,
     * "menu.diagnostics.system.wifi.label.named" gives MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL_NAMED.
     * Keep that rule when adding a key, so that the value can be found from the name.
     */
    var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL_NAMED: String = "menu.diagnostics.system.wifi.label.named"
    var MENU_DIAGNOSTICS_SYSTEM_ETHERNET_LABEL: String = "menu.diagnostics.system.ethernet.label"
    var MENU_DIAGNOSTICS_SYSTEM_CELLULAR_LABEL: String = "menu.diagnostics.system.cellular.label"


    /** Diagnostics Keys */
    var MENU_DIAGNOSTICS_TITLE: String = "menu.diagnostics.title"
    var MENU_DIAGNOSTICS_TEST_DETAILS: String = "menu.diagnostics.test_details"

    /**
     * This entry and several below are declared without a type. Kotlin infers String from the
     * literal, so they have the same type as the annotated entries and can be used in the same
     * places.
     */
    var MENU_DIAGNOSTICS_SYSTEM_TITLE = "menu.diagnostics.system.title"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURES = "menu.diagnostics.system.failures"
    var MENU_DIAGNOSTICS_SYSTEM_IN_PROGRESS = "menu.diagnostics.system.in_progress"
    var MENU_DIAGNOSTICS_SYSTEM_PROGRESS: String = "menu.diagnostics.system.progress"
    var MENU_DIAGNOSTICS_SYSTEM_TESTING_MESSAGE = "menu.diagnostics.system.testing.message"

    /**
     * Each failure kind below has its own message key under menu.diagnostics.system.failure,
     * including one for unknown failures.
     */
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_CARD_MESSAGE = "menu.diagnostics.system.failure.card.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_CONNECTION_MESSAGE = "menu.diagnostics.system.failure.connection.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_SIGNALSTRENGTH_MESSAGE = "menu.diagnostics.system.failure.signalstrength.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_DNS_MESSAGE = "menu.diagnostics.system.failure.dns.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_UNAVAILABLE_MESSAGE = "menu.diagnostics.system.failure.unavailable.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_UNKNOWN_MESSAGE = "menu.diagnostics.system.failure.unknown.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_SSL_MESSAGE = "menu.diagnostics.system.failure.ssl.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_TIMEOUT_MESSAGE = "menu.diagnostics.system.failure.timeout.message"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURE_NO_ROUTE_TO_HOST_MESSAGE = "menu.diagnostics.system.failure.no_route_to_host.message"




    /**
     * The report-support keys share the prefix menu.diagnostics.report_support. Only the last part
     * of the value tells heading, mitigation, description, instructions and call-to-action apart.
     */
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_GENERIC_HEADING = "menu.diagnostics.report_support.error_generic.heading"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_GENERIC_MITIGATION = "menu.diagnostics.report_support.error_generic.mitigation"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_INACTIVITY_MITIGATION = "menu.diagnostics.report_support.error_inactivity.mitigation"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_START_DESCRIPTION = "menu.diagnostics.report_support.start.description"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_CTA_START = "menu.diagnostics.report_support.cta.start"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_START_INSTRUCTIONS = "menu.diagnostics.report_support.start.instructions"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_PASSCODE_INSTRUCTIONS = "menu.diagnostics.report_support.passcode.instructions"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_END_DESCRIPTION = "menu.diagnostics.report_support.end.description"
    var MENU_DIAGNOSTICS_REPORT_SUPPORT_END_INSTRUCTIONS = "menu.diagnostics.report_support.end.instructions"
    var MENU_DIAGOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP = "menu.diagostics.remote_support.error.incorrect_otp"

    /** Display Keys */
    var MENU_DISPLAY_TITLE = "menu.display.title"
    var MENU_DISPLAY_BRIGHTNESS = "menu.display.brightness"
    var MENU_DISPLAY_BRIGHTNESS_DEFAULT = "menu.display.brightness.default"

    /** Network Keys */
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_TITLE = "menu.network.wifi.frequency_band.title"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_CTA = "menu.network.wifi.frequency_band.cta"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_AUTOMATIC = "menu.network.wifi.frequency_band.automatic"
    /**
     * The underscore in "2_4" and "5_0" is part of the value itself. The name copies it unchanged
     * under the same naming rule.
     */
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_2_4 = "menu.network.wifi.frequency_band.2_4"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_5_0 = "menu.network.wifi.frequency_band.5_0"

    /** Network, WIFI Troubleshooting keys */
    var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_EXPLANATION = "menu.network.wifi.troubleshooting.frequency_band.explanation"
    var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_CTA = "menu.network.wifi.troubleshooting.frequency_band.cta"

    /** Menu Troubleshoot CTA Keys */
    var MENU_TROUBLESHOOT_CTA_REPORT_INCIDENT = "menu.troubleshoot.cta.report_incident"

    /** Transactions */

    var MENU_TRANSACTIONS_HISTORY: String = "menu.transactions.history"
    var MENU_TRANSACTIONS_NEW: String = "menu.transactions.new"
    var MENU_TRANSACTIONS_TITLE: String = "menu.transactions.title"

    /** TxHistory */
    var MENU_TX_HISTORY_TITLE: String = "menu.tx_history.title"
    /**
     * This key and the next one are different strings, so they refer to two separate entries even
     * though the names differ only by STATE. Changing one does not change the other.
     */
    var MENU_TX_HISTORY_EMPTY_STATE_NO_TRANSACTIONS: String = "menu.tx_history.empty_state.no_transactions"
    var MENU_TX_HISTORY_EMPTY_NO_TRANSACTIONS: String = "menu.tx_history.empty.no_transactions"
    var MENU_TX_HISTORY_TX_DETAILS_TITLE: String = "menu.tx_history.tx_details.title"
    var MENU_TX_HISTORY_TX_DETAILS_MORE_DETAILS: String = "menu.tx_history.tx_details.more_details"
    var MENU_TX_HISTORY_TX_DETAILS_PROGRESS_LOADING: String = "menu.tx_history.tx_details.progress.loading"

    var MENU_TX_HISTORY_TX_DETAILS_ERROR_LOADING: String = "menu.tx_history.tx_details.error.loading"
    var MENU_TX_HISTORY_TX_DETAILS_ERROR_NO_TX_DATA: String = "menu.tx_history.tx_details.error.no_tx_data"

    var MENU_TX_HISTORY_TX_DETAILS_LABEL_AMOUNT: String = "menu.tx_history.tx_details.label.amount"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_COMPLETION: String = "menu.tx_history.tx_details.label.completion"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_CAPTURE_STATUS: String = "menu.tx_history.tx_details.label.capture_status"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_ENTRY_MODE: String = "menu.tx_history.tx_details.label.entry_mode"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_MERCHANT_ACCOUNT: String = "menu.tx_history.tx_details.label.merchant_account"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_MERCHANT_REFERENCE: String = "menu.tx_history.tx_details.label.merchant_reference"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_OPERATION_TYPE: String = "menu.tx_history.tx_details.label.operation_type"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_PSP_REFERENCE: String = "menu.tx_history.tx_details.label.psp_reference"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_REFUND_REQUESTED: String = "menu.tx_history.tx_details.label.refund_requested"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_SOFTWARE_VERSION: String = "menu.tx_history.tx_details.label.software_version"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TENDER_REFERENCE: String = "menu.tx_history.tx_details.label.tender_reference"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_DATE: String = "menu.tx_history.tx_details.label.tx_date"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFERENCE_AMOUNT: String = "menu.tx_history.tx_details.label.tx_reference_amount"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFUND_AMOUNT: String = "menu.tx_history.tx_details.label.tx_refund_amount"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_STATE: String = "menu.tx_history.tx_details.label.tx_state"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_TIME: String = "menu.tx_history.tx_details.label.tx_time"
    var MENU_TX_HISTORY_TX_DETAILS_LABEL_VOID_REQUESTED: String = "menu.tx_history.tx_details.label.void_requested"

    /**
     * The completion value has two keys, one for not required and one for sent.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_NOT_REQUIRED: String = "menu.tx_history.tx_details.value.completion.not_required"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_SENT: String = "menu.tx_history.tx_details.value.completion.sent"
    /**
     * The entry-mode keys end in the short codes ctls, icc, msr, ocr and qr_code, and in one key
     * for an unrecognised mode. Each code is part of the value string, so it must be kept exactly
     * as written.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_CTLS: String = "menu.tx_history.tx_details.value.entry_mode.ctls"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_ICC: String = "menu.tx_history.tx_details.value.entry_mode.icc"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_MSR: String = "menu.tx_history.tx_details.value.entry_mode.msr"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_OCR: String = "menu.tx_history.tx_details.value.entry_mode.ocr"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_UNKOWN: String = "menu.tx_history.tx_details.value.entry_mode.unkown"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_QR_CODE: String = "menu.tx_history.tx_details.value.entry_mode.qr_code"

    /**
     * The boolean has one key for each value, so the true and false texts are looked up and
     * translated separately.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_TRUE: String = "menu.tx_history.tx_details.value.refund_requested.true"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_FALSE: String = "menu.tx_history.tx_details.value.refund_requested.false"


    /**
     * There is one key for each of the four transaction states listed here. A state without its
     * own key here has no matching entry.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_APPROVED: String = "menu.tx_history.tx_details.value.tx_state.approved"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_DECLINED: String = "menu.tx_history.tx_details.value.tx_state.declined"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_CANCELED: String = "menu.tx_history.tx_details.value.tx_state.canceled"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_ERROR: String = "menu.tx_history.tx_details.value.tx_state.error"

    /** HW Diagnostics */

    var MENU_HARDWARE_DIAGNOSTICS_TITLE: String = "menu.hardware_diagnostics.title"
    var MENU_HARDWARE_DIAGNOSTICS_DESCRIPTION: String = "menu.hardware_diagnostics.description"
    var MENU_HARDWARE_DIAGNOSTICS_RUN_ALL: String = "menu.hardware_diagnostics.run_all"
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_SUCCESS: String = "menu.hardware_diagnostics.result.success"
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_FAILED: String = "menu.hardware_diagnostics.result.failed"
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_ENDED: String = "menu.hardware_diagnostics.result.ended"

    var MENU_HARDWARE_DIAGNOSTICS_RESULT_ISSUE_REPORTED: String = "menu.hardware_diagnostics.result.issue_reported"
    var MENU_HARDWARE_DIAGNOSTICS_GO_TO_DIAGNOSTICS_REPORT: String = "menu.hardware_diagnostics.go_to_diagnostics_report"


    var MENU_HARDWARE_DIAGNOSTICS_RUN_AGAIN: String = "menu.hardware_diagnostics.run_again"
    var MENU_HARDWARE_DIAGNOSTICS_TESTS: String = "menu.hardware_diagnostics.tests"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY: String = "menu.hardware_diagnostics.battery"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_CHARGE_STATE: String = "menu.hardware_diagnostics.battery.charge_state"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_TIME_REMAINING: String = "menu.hardware_diagnostics.battery.time_remaining"
    /**
     * The battery-health label and its four values share the prefix
     * menu.hardware_diagnostics.battery.battery_health. The word battery therefore appears twice
     * in both the names and the values.
     */
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_LABEL: String = "menu.hardware_diagnostics.battery.battery_health.label"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_GOOD: String = "menu.hardware_diagnostics.battery.battery_health.good"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_DEGRADED: String = "menu.hardware_diagnostics.battery.battery_health.degraded"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_UNKNOWN: String = "menu.hardware_diagnostics.battery.battery_health.unknown"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_REPLACE: String = "menu.hardware_diagnostics.battery.battery_health.replace"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_ADVANCED_OPTIONS: String = "menu.hardware_diagnostics.battery.advanced_options"
    var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER: String = "menu.hardware_diagnostics.chip_reader"
    var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER_DESCRIPTION: String = "menu.hardware_diagnostics.chip_reader.description"
    var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER_INSTRUCTIONS: String = "menu.hardware_diagnostics.chip_reader.instructions"
    var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER: String = "menu.hardware_diagnostics.swipe_reader"
    var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER_DESCRIPTION: String = "menu.hardware_diagnostics.swipe_reader.description"
    var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER_INSTRUCTIONS: String = "menu.hardware_diagnostics.swipe_reader.instructions"
    var MENU_HARDWARE_DIAGNOSTICS_NFC: String = "menu.hardware_diagnostics.nfc"
    var MENU_HARDWARE_DIAGNOSTICS_NFC_DESCRIPTION: String = "menu.hardware_diagnostics.nfc.description"
    var MENU_HARDWARE_DIAGNOSTICS_NFC_INSTRUCTIONS: String = "menu.hardware_diagnostics.nfc.instructions"

    var MENU_HARDWARE_DIAGNOSTICS_PRINTER: String = "menu.hardware_diagnostics.printer"
    var MENU_HARDWARE_DIAGNOSTICS_PRINTER_INSTRUCTIONS: String = "menu.hardware_diagnostics.printer.instructions"
    var MENU_HARDWARE_DIAGNOSTICS_NUMPAD: String = "menu.hardware_diagnostics.numpad"
    var MENU_HARDWARE_DIAGNOSTICS_NUMPAD_DESCRIPTION: String = "menu.hardware_diagnostics.numpad.description"
    var MENU_HARDWARE_DIAGNOSTICS_NUMPAD_INSTRUCTIONS: String = "menu.hardware_diagnostics.numpad.instructions"
    var MENU_HARDWARE_DIAGNOSTICS_ACTION_REPORT: String = "menu.hardware_diagnostics.action.report"
    var MENU_HARDWARE_DIAGNOSTICS_ACTION_START: String = "menu.hardware_diagnostics.action.start"

    /** Regulatory Info */
    var MENU_REGULATORY_INFO_HARDWARE_VERSION: String = "menu.regulatory_info.hardware_version"
    var MENU_REGULATORY_INFO_OPERATING_SYSTEM_VERSION: String = "menu.regulatory_info.operating_system_version"

    var MENU_REGULATORY_INFO_TERMINAL_MODEL = "menu.regulatory_info.terminal_model"
    var MENU_REGULATORY_INFO_ELECTRONIC_LABELS: String = "menu.regulatory_info.electronic_labels"
    var MENU_REGULATORY_INFO_NO_INFORMATION: String = "menu.regulatory_info.no_information"


    /** Screen Lock */
    var MENU_SCREEN_LOCK_TITLE: String = "menu.screen_lock.title"


    /** Software */
    var MENU_SOFTWARE_TITLE: String = "menu.software.title"
    var MENU_SOFTWARE_STATUS: String = "menu.software.status"
    var MENU_SOFTWARE_VERSION: String = "menu.software.version"
    var MENU_SOFTWARE_UPDATE_RESTART: String = "menu.software.update.restart"
    var MENU_SOFTWARE_UPDATE_REBOOT: String = "menu.software.update.reboot"
    var MENU_SOFTWARE_UPDATE_PACKAGES: String = "menu.software.update.packages"
    var MENU_SOFTWARE_UPDATE_ANDROID: String = "menu.software.update.android"

    /**
     * This status key keeps its name as written and is not expanded.
     */
    var MENU_SOFTWARE_STATUS_ADK_DOWNGRADE_NOT_ALLOWED: String = "menu.software.status.adk_downgrade_not_allowed"
    var MENU_SOFTWARE_STATUS_UP_TO_DATE: String = "menu.software.status.up_to_date"
    var MENU_SOFTWARE_STATUS_UPDATING: String = "menu.software.status.updating"
    var MENU_SOFTWARE_STATUS_VERIFYING_UPDATE: String = "menu.software.status.verifying_update"
    /**
     * Unlike its neighbours, this value ends with a dot, and the name ends with the matching
     * underscore. The value is the string that gets looked up, so dropping the dot changes which
     * entry it refers to.
     */
    var MENU_SOFTWARE_STATUS_BACKGROUND_DOWNLOAD_: String = "menu.software.status.background_download."
    var MENU_SOFTWARE_STATUS_UPDATE_AVAILABLE: String = "menu.software.status.update_available"
    var MENU_SOFTWARE_STATUS_UPDATE_READY: String = "menu.software.status.update_ready"
    var MENU_SOFTWARE_STATUS_UPDATE_READY_NOTIF: String = "menu.software.status.update_ready_notif"
    var MENU_SOFTWARE_STATUS_INSTALL_NOW = "menu.software.status.install_now"

    /**
     * This key differs from MENU_SOFTWARE_STATUS_UPDATING only by its "_format" ending. The two
     * values are separate entries.
     */
    var MENU_SOFTWARE_STATUS_UPDATING_FORMAT: String = "menu.software.status.updating_format"
    var MENU_SOFTWARE_STATUS_DOWNLOADING: String = "menu.software.status.downloading"
    var MENU_SOFTWARE_STATUS_COMPLETE: String = "menu.software.status.complete"
    var MENU_SOFTWARE_STATUS_CHECKING: String = "menu.software.status.checking"


    var MENU_SOFTWARE_STATUS_DOWNLOAD_CTA: String = "menu.software.status.download.cta"
    var MENU_SOFTWARE_STATUS_INSTALL_CTA: String = "menu.software.status.install.cta"

    var MENU_SOFTWARE_ERROR_GENERIC: String = "menu.software.error.generic"
    var MENU_SOFTWARE_ERROR_UNEXPECTED: String = "menu.software.error.unexpected"
    var MENU_SOFTWARE_ERROR_NETWORK_ERROR: String = "menu.software.error.network_error"
    /**
     * The low-battery, low-battery-charge, low-storage and low-disk-space keys below are all
     * distinct strings. Each one refers to its own entry, even where the names read alike.
     */
    var MENU_SOFTWARE_ERROR_LOW_BATTERY: String = "menu.software.error.low_battery"
    var MENU_SOFTWARE_ERROR_UNKNOWN_BATTERY_STATE: String = "menu.software.error.unknown_battery_state"
    var MENU_SOFTWARE_ERROR_LOW_BATTERY_CHARGE: String = "menu.software.error.low_battery_charge"
    var MENU_SOFTWARE_ERROR_LOW_STORAGE: String = "menu.software.error.low_storage"
    var MENU_SOFTWARE_ERROR_INSTALL_PACKAGE_VERIFICATION: String = "menu.software.error.install_package_verification"
    var MENU_SOFTWARE_ERROR_LOW_DISK_SPACE: String = "menu.software.error.low_disk_space"
    var MENU_SOFTWARE_ERROR_CTA_DIAGNOSITCS_REPORT = "menu.software.error.cta.diagnositcs_report"

}
