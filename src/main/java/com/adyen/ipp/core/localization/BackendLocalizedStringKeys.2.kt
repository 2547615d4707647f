package com.adyen.ipp.core.localization

/**
 * Holds localization key names for checkout results, completion messages, CTLS
 * prompts, DCC, device setup, general labels and home notifications.
 */
object BackendLocalizedStringKeys {

    @JvmField var GENERAL_OK: String = "general.ok"
    @JvmField var GENERAL_BACK: String = "general.back"
    @JvmField var GENERAL_NEXT: String = "general.next"
    @JvmField var GENERAL_SKIP: String = "general.skip"
    @JvmField var GENERAL_DONE: String = "general.done"
    @JvmField var GENERAL_SAVE: String = "general.save"
    @JvmField var GENERAL_YES: String = "general.yes"
    @JvmField var GENERAL_NO: String = "general.no"
    @JvmField var GENERAL_CLOSE: String = "general.close"
    @JvmField var GENERAL_ACCEPT: String = "general.accept"
    @JvmField var GENERAL_DISMISS: String = "general.dismiss"
    @JvmField var GENERAL_ERROR: String = "general.error"
    @JvmField var GENERAL_SUBMIT: String = "general.submit"
    @JvmField var GENERAL_APPLY: String = "general.apply"
    @JvmField var GENERAL_CHANGE: String = "general.change"
    @JvmField var GENERAL_CANCEL: String = "general.cancel"
    @JvmField var GENERAL_CONFIRM: String = "general.confirm"
    @JvmField var GENERAL_CONFIRM_WITH_O: String = "general.confirm_with_o"
    @JvmField var GENERAL_CONTINUE: String = "general.continue"
    @JvmField var GENERAL_VERIFY: String = "general.verify"
    @JvmField var GENERAL_DECLINE: String = "general.decline"
    @JvmField var GENERAL_CORRECT: String = "general.correct"
    @JvmField var GENERAL_CLEAR: String = "general.clear"

    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base.message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE_PRE_CONNECTED_DESCRIPTION: String = "home.notification.bluetooth_base.message.pre_connected.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_connected.message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTING_PROGRESS_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_connecting.progress_message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_DISCONNECTING_PROGRESS_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_disconnecting.progress_message.description"

    @JvmField var HOME_NOTIFICATION_LOW_BATTERY_MESSAGE: String = "home.notification.low_battery.message"

    @JvmField var HOME_NOTIFICATION_CTLS_UNAVAILABLE_POWER_ADAPTER_MESSAGE: String = "home.notification.ctls_unavailable_power_adapter.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_MESSAGE: String = "home.notification.bluetooth_base_not_connected.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE: String = "home.notification.bluetooth_base_connected.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE: String = "home.notification.bluetooth_base.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_MESSAGE: String = "home.notification.bluetooth_base_connection_error.message"

    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_CTA: String = "home.notification.bluetooth_base_not_connected.cta"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_CTA: String = "home.notification.bluetooth_base_connection_error.cta"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CTA: String = "home.notification.bluetooth_base.cta"

    /**
     * This key uses the segment "noticfication", unlike the "home.notification" keys around it, so
     * it does not share their prefix. Prefix-based grouping or searching over "home.notification."
     * will not include it.
     */
    @JvmField var HOME_NOTICFICATION_SETUP_TERMINAL_MESSAGE: String = "home.noticfication.setup_terminal.message"
    @JvmField var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_MESSAGE: String = "home.notification.cellular_sim_installed.message"
    @JvmField var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_CTA: String = "home.notification.cellular_sim_installed.cta"
    @JvmField var HOME_NOTIFICATION_CELLULAR_NO_SIM_MESSAGE: String = "home.notification.cellular_no_sim.message"

    @JvmField var HOME_NOTIFICATION_CRADLE_INSTALLING: String = "home.notification.cradle.installing"
    @JvmField var HOME_NOTIFICATION_INSTALL_NOW_CTA: String = "home.notification.install_now.cta"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_AVAILABLE: String = "home.notification.cradle.update_available"

    @JvmField var HOME_NOTIFICATION_FIRMWARE_COMPLETE_CTA: String = "home.notification.firmware_complete.cta"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_COMPLETE: String = "home.notification.cradle.update_complete"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_FAILED: String = "home.notification.cradle.update_failed"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_NOW: String = "home.notification.cradle.update_now"
    @JvmField var HOME_NOTIFICATION_CRADLE_RESTARTING: String = "home.notification.cradle.restarting"

    /**
     * Most of these device setup error keys have a partner further down, formed by appending
     * ".mitigation". For example, "device_setup.network.error.unable_to_connect" pairs with
     * "device_setup.network.error.unable_to_connect.mitigation". Changing one side without the
     * other breaks the pattern. The time limit entry here instead pairs with a ".title" key
     * further down.
     */
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT: String = "device_setup.network.error.unable_to_connect"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS: String = "device_setup.network.error.unable_to_verify_dns"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED: String = "device_setup.network.error.ssl_handshake_failed"
    @JvmField var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG: String = "device_setup.config.error.unable_to_save_config"
    @JvmField var DEVICE_SETUP_ERROR_TIME_LIMIT_MESSAGE: String = "device_setup.error.time_limit.message"
    @JvmField var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED: String = "device_setup.store_selection.error.selection_disabled"

    /**
     * General keys are spread through the file rather than grouped. Every initialiser is a plain
     * literal, so declaration order has no effect on any value, and entries can be regrouped
     * without changing behaviour.
     */
    @JvmField var GENERAL_TRY_AGAIN: String = "general.try_again"
    @JvmField var GENERAL_RETRY: String = "general.retry"
    @JvmField var GENERAL_ENTER: String = "general.enter"

    /**
     * Key formats are not uniform. Most keys are dot-separated segments, but the checkoutpos_ and
     * cradle_btpan_ keys are single underscore-joined names. A key therefore cannot be rebuilt
     * from its property name by one rule, and each value has to be read as written.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_PARTIAL: String = "checkoutpos_present_result_title_partial"
    @JvmField var CHECKOUTPOS_SURCHARGE_DISCLOSURE_MAX_RATE: String = "checkoutpos_surcharge_disclosure_max_rate"

    @JvmField var ENTER_SPLITS_ENTER_SPLITS: String = "enter_splits.enter_splits"

    @JvmField var CRADLE_BTPAN_IP_SETTINGS_TITLE: String = "cradle_btpan_ip_settings_title"
    @JvmField var CRADLE_BTPAN_SAVE_ERROR_TITLE: String = "cradle_btpan_save_error_title"
    @JvmField var CRADLE_BTPAN_SAVE_ERROR_MESSAGE: String = "cradle_btpan_save_error_message"

    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_PAIRING_FAILED_INSTRUCTION: String = "home.notification.bluetooth_base_connection.pairing_failed.instruction"

    /**
     * Each value here is the matching error key plus ".mitigation", so edits to a base error key
     * must be repeated here to keep the pair aligned.
     */
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT_MITIGATION: String = "device_setup.network.error.unable_to_connect.mitigation"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS_MITIGATION: String = "device_setup.network.error.unable_to_verify_dns.mitigation"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED_MITIGATION: String = "device_setup.network.error.ssl_handshake_failed.mitigation"
    @JvmField var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG_MITIGATION: String = "device_setup.config.error.unable_to_save_config.mitigation"
    @JvmField var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED_MITIGATION: String = "device_setup.store_selection.error.selection_disabled.mitigation"

    @JvmField var DIAGNOSTICS_MENU_DIAGNOSTICS_NETWORK_STATUS_CHECKING: String = "diagnostics_menu.diagnostics.network.status.checking"

    @JvmField var GENERAL_SUCCESS: String = "general.success"

    @JvmField var DEVICE_SETUP_ERROR_CTA_SETTINGS: String = "device_setup.error.cta.settings"

    @JvmField var GENERAL_ENTER_AMOUNT: String = "general.enter_amount"

    /**
     * The enabled and disabled labels share the "general.value." prefix and differ only in the
     * last segment. The enabled entry is declared further down.
     */
    @JvmField var GENERAL_VALUE_DISABLED: String = "general.value.disabled"
    @JvmField var GENERAL_FAILED: String = "general.failed"

    @JvmField var DEVICE_SETUP_REGISTRATION_ERROR: String = "device_setup.registration.error"

    @JvmField var HOME_NOTIFICATION_CRADLE_DISCONNECTED: String = "home.notification.cradle.disconnected"
    @JvmField var HOME_NOTIFICATION_CRADLE_VERSION_READ_FAILED: String = "home.notification.cradle.version_read_failed"
    @JvmField var HOME_NOTIFICATION_CRADLE_FIRMWARE_UP_TO_DATE: String = "home.notification.cradle.firmware_up_to_date"

    /**
     * This shares the "device_setup.error.time_limit" prefix with the ".message" key declared
     * earlier. The two differ only in the last segment.
     */
    @JvmField var DEVICE_SETUP_ERROR_TIME_LIMIT_TITLE: String = "device_setup.error.time_limit.title"

    @JvmField var GENERAL_ENTER_CASH_AMOUNT: String = "general.enter_cash_amount"

    /**
     * This error and its mitigation follow the same rule as the network, config and store
     * selection pairs. The second value is exactly the first plus ".mitigation".
     */
    @JvmField var DEVICE_SETUP_ERROR_UNKNOWN: String = "device_setup.error.unknown"
    @JvmField var DEVICE_SETUP_ERROR_UNKNOWN_MITIGATION: String = "device_setup.error.unknown.mitigation"

    @JvmField var GENERAL_VALUE_ENABLED: String = "general.value.enabled"

    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_ERROR: String = "checkoutpos_present_result_title_error"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_CARD_NOT_ALLOWED: String = "checkoutpos_present_result_title_card_not_allowed"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_SUCCESS: String = "checkoutpos_present_result_title_success"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED: String = "checkoutpos_present_result_title_declined"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_FAILURE: String = "checkoutpos_present_result_title_failure"
    /**
     * This is a separate key from the declined title above. The values differ only by the trailing
     * "2": "checkoutpos_present_result_title_declined" versus
     * "checkoutpos_present_result_title_declined2".
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED2: String = "checkoutpos_present_result_title_declined2"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_CANCELED: String = "checkoutpos_present_result_title_canceled"

    @JvmField var GENERAL_PROGRESS_ONE_MOMENT: String = "general.progress.one_moment"
    @JvmField var GENERAL_PROGRESS_PRINTING_REQUEST: String = "general.progress.printing_request"

    @JvmField var GENERAL_ENTER_SALES_AMOUNT: String = "general.enter_sales_amount"

    @JvmField var GENERAL_IP_ADDRESS: String = "general.ip_address"

    @JvmField var DCC_EXPLANATION: String = "dcc.explanation"
    @JvmField var DCC_NO_EXPLANATION: String = "dcc.no.explanation"
    @JvmField var DCC_EXCHANGE_RATE_PROVIDER: String = "dcc.exchange_rate_provider"
    @JvmField var DCC_MARKUP_ECB: String = "dcc.markup.ecb"
    @JvmField var DCC_MARKUP: String = "dcc.markup"

    @JvmField var COMPLETE_ERROR_MESSAGE: String = "complete.error.message"
    @JvmField var COMPLETE_ERROR_PROCESS_ERROR: String = "complete.error.process_error"

    /**
     * The title key extends the disclaimer key by one segment: "dcc.pre_auth.disclaimer" plus
     * ".title". Renaming the base key without the title leaves them under different prefixes.
     */
    @JvmField var DCC_PRE_AUTH_DISCLAIMER: String = "dcc.pre_auth.disclaimer"
    @JvmField var DCC_PRE_AUTH_DISCLAIMER_TITLE: String = "dcc.pre_auth.disclaimer.title"

    @JvmField var COMPLETE_APPROVED: String = "complete.approved"
    @JvmField var COMPLETE_APPROVED_AUTHORIZATION_DONE: String = "complete.approved.authorization_done"
    @JvmField var COMPLETE_DECLINED_NOT_AUTHORIZED: String = "complete.declined.not_authorized"
    @JvmField var COMPLETE_DECLINED_PROCESS_DECLINED: String = "complete.declined.process_declined"
    @JvmField var COMPLETE_DECLINED_AUTHENTICATION_REQUIRED: String = "complete.declined.authentication_required"
    @JvmField var COMPLETE_ERROR_SYSTEM_ERROR: String = "complete.error.system_error"
    @JvmField var COMPLETE_ERROR_CARD_NOT_READABLE: String = "complete.error.card_not_readable"
    @JvmField var COMPLETE_ERROR_INVALID_FUNCTION: String = "complete.error.invalid_function"
    @JvmField var COMPLETE_ERROR_CHIP_FAILED: String = "complete.error.chip_failed"
    @JvmField var COMPLETE_ERROR_CARD_ERROR: String = "complete.error.card_error"
    @JvmField var COMPLETE_TERMINAL_NOT_PERMITTED: String = "complete.terminal_not_permitted"
    @JvmField var COMPLETE_TRANSACTION_NOT_PERMITTED: String = "complete.transaction_not_permitted"
    @JvmField var COMPLETE_BALANCE_INQUIRY: String = "complete.balance_inquiry"
    @JvmField var COMPLETE_CONNECTION_LOST: String = "complete.connection_lost"
    @JvmField var COMPLETE_INTERRUPTED: String = "complete.interrupted"
    /**
     * "complete.error" is also the leading segment of the complete.error.* keys above. It is a
     * whole key of its own here, and the others are not derived from this field at runtime.
     */
    @JvmField var COMPLETE_ERROR: String = "complete.error"
    @JvmField var COMPLETE_DECLINED: String = "complete.declined"
    @JvmField var COMPLETE_CANCELED: String = "complete.canceled"
    @JvmField var COMPLETE_TIMEDOUT: String = "complete.timedout"
    @JvmField var COMPLETE_CARD_BLOCKED: String = "complete.card_blocked"
    @JvmField var COMPLETE_INVALID_CARD: String = "complete.invalid_card"
    @JvmField var COMPLETE_CARD_EXPIRED: String = "complete.card_expired"
    @JvmField var COMPLETE_PIN_NOT_ACTIVATED: String = "complete.pin_not_activated"
    @JvmField var COMPLETE_NOT_ACCEPTED: String = "complete.not_accepted"
    @JvmField var COMPLETE_SUCCESS : String = "complete.success"
    @JvmField var COMPLETE_INVALID_CARD_NUMBER: String = "complete.invalid_card_number"
    @JvmField var COMPLETE_CARD_NOT_ALLOWED: String = "complete.card_not_allowed"
    @JvmField var COMPLETE_ORIGINAL_AMOUNT_INCORRECT: String = "complete.original_amount_incorrect"
    @JvmField var COMPLETE_INVALID_TRANSACTION: String = "complete.invalid_transaction"
    @JvmField var COMPLETE_NO_CASHBACK: String = "complete.no_cashback"
    @JvmField var COMPLETE_ONLINE_PIN_INCORRECT: String = "complete.online_pin_incorrect"
    @JvmField var COMPLETE_WRONG_CARD: String = "complete.wrong_card"


    /**
     * The number is part of the key text, so "ctls.ui.08" keeps its leading zero. A key built from
     * the integer 8 would be "ctls.ui.8", which is a different string from this value. The entries
     * are not in numeric order, and that order has no effect.
     */
    @JvmField var CTLS_UI_36: String = "ctls.ui.36"
    @JvmField var CTLS_UI_16: String = "ctls.ui.16"
    @JvmField var CTLS_UI_15: String = "ctls.ui.15"
    @JvmField var CTLS_UI_21: String = "ctls.ui.21"
    @JvmField var CTLS_UI_10: String = "ctls.ui.10"
    @JvmField var CTLS_UI_19: String = "ctls.ui.19"
    @JvmField var CTLS_UI_37: String = "ctls.ui.37"
    @JvmField var CTLS_UI_23: String = "ctls.ui.23"
    @JvmField var CTLS_UI_INCORRECT_PIN: String = "ctls.ui.incorrect_pin"
    @JvmField var CTLS_UI_08: String = "ctls.ui.08"

    /**
     * Each domestic decline key ends in a code of one capital letter and two digits, for example
     * "G12", while the fallback entry ends in lowercase "default". Kotlin string equality is
     * case-sensitive by default, so "complete.declined.reason.domestic.g12" is a different key
     * from the G12 value.
     */
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_DEFAULT: String = "complete.declined.reason.domestic.default"
    /**
     * All codes after this line sit under the same "complete.declined.reason.domestic." prefix as
     * the default entry. A new code is added by appending its letter-digit suffix to that prefix,
     * keeping the case used here.
     */
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_E90: String = "complete.declined.reason.domestic.E90"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G12: String = "complete.declined.reason.domestic.G12"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G14: String = "complete.declined.reason.domestic.G14"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G15: String = "complete.declined.reason.domestic.G15"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G16: String = "complete.declined.reason.domestic.G16"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G17: String = "complete.declined.reason.domestic.G17"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G18: String = "complete.declined.reason.domestic.G18"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G30: String = "complete.declined.reason.domestic.G30"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G42: String = "complete.declined.reason.domestic.G42"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G44: String = "complete.declined.reason.domestic.G44"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G45: String = "complete.declined.reason.domestic.G45"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G54: String = "complete.declined.reason.domestic.G54"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G55: String = "complete.declined.reason.domestic.G55"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G56: String = "complete.declined.reason.domestic.G56"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G60: String = "complete.declined.reason.domestic.G60"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G61: String = "complete.declined.reason.domestic.G61"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G66: String = "complete.declined.reason.domestic.G66"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G67: String = "complete.declined.reason.domestic.G67"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G68: String = "complete.declined.reason.domestic.G68"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G69: String = "complete.declined.reason.domestic.G69"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G70: String = "complete.declined.reason.domestic.G70"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G74: String = "complete.declined.reason.domestic.G74"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G77: String = "complete.declined.reason.domestic.G77"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G78: String = "complete.declined.reason.domestic.G78"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G80: String = "complete.declined.reason.domestic.G80"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G81: String = "complete.declined.reason.domestic.G81"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G83: String = "complete.declined.reason.domestic.G83"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G84: String = "complete.declined.reason.domestic.G84"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G94: String = "complete.declined.reason.domestic.G94"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G97: String = "complete.declined.reason.domestic.G97"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G98: String = "complete.declined.reason.domestic.G98"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_G99: String = "complete.declined.reason.domestic.G99"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P01: String = "complete.declined.reason.domestic.P01"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P30: String = "complete.declined.reason.domestic.P30"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P31: String = "complete.declined.reason.domestic.P31"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P50: String = "complete.declined.reason.domestic.P50"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P65: String = "complete.declined.reason.domestic.P65"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P68: String = "complete.declined.reason.domestic.P68"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P69: String = "complete.declined.reason.domestic.P69"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P70: String = "complete.declined.reason.domestic.P70"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P71: String = "complete.declined.reason.domestic.P71"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P72: String = "complete.declined.reason.domestic.P72"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P73: String = "complete.declined.reason.domestic.P73"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P74: String = "complete.declined.reason.domestic.P74"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P75: String = "complete.declined.reason.domestic.P75"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P76: String = "complete.declined.reason.domestic.P76"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P78: String = "complete.declined.reason.domestic.P78"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P80: String = "complete.declined.reason.domestic.P80"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P81: String = "complete.declined.reason.domestic.P81"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P83: String = "complete.declined.reason.domestic.P83"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P84: String = "complete.declined.reason.domestic.P84"
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_P90: String = "complete.declined.reason.domestic.P90"

}
