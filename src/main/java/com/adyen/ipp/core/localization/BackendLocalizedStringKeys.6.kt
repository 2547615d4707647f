package com.adyen.ipp.core.localization

// Localization keys for transaction history details, transaction totals,
// the merchant menu and the network menu.
object BackendLocalizedStringKeys {

    @JvmField var MERCHANT_MENU_TITLE = "merchant_menu.title"
    @JvmField var MENU_TX_TOTALS_TITLE_PERIOD_TITLE = "menu.tx_totals.title.period_title"
    @JvmField var MENU_TX_TOTALS_ERROR_RETRIEVING_TOTALS = "menu.tx_totals.error.retrieving_totals"
    @JvmField var MENU_TX_TOTALS_ERROR_RESETTING_TOTALS = "menu.tx_totals.error.resetting_totals"
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUND_REQUESTED = "menu.tx_history.tx_details.value.tx_state.refund_requested"
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUNDED = "menu.tx_history.tx_details.value.tx_state.refunded"
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_UNKNOWN = "menu.tx_history.tx_details.value.tx_state.unknown"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_BUTTON_TEXT = "merchant_menu.board_terminal.button.text"
    /**
     * This key is also the leading part of MERCHANT_MENU_BOARD_TERMINAL_MESSAGE_ALREADY_BOARDED.
     * Other keys here are both a complete key and the prefix of another: max_devices and its cta,
     * pairing and pairing.confirm_code, erase_config, download_config, download_firmware,
     * installer, restart.progress and tx_actions. The keys therefore have to stay flat strings,
     * since a tree built by splitting on dots cannot give one node both its own text and children.
     */
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE = "merchant_menu.board_terminal.message"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE_ALREADY_BOARDED = "merchant_menu.board_terminal.message.already_boarded"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_SETUP_WIFI = "merchant_menu.board_terminal.setup_wifi"

    /**
     * This key joins every part with underscores and has no dots, so it does not start with the
     * "merchant_menu." prefix the other merchant menu keys share. The string itself is the key, so
     * swapping its underscores for dots, to match the field name, would name a different entry.
     */
    @JvmField var MERCHANT_MENU_SETUP_OTP_MESSAGE_NOT_ALLOWED = "merchant_menu_setup_otp_message_not_allowed"

    /**
     * This key sits under "network." rather than "network_menu.", the prefix used by every other
     * network key here.
     */
    @JvmField var NETWORK_ERROR_MESSAGE_RETRIEVE_INFORMATION = "network.error_message.retrieve_information"

    @JvmField var NETWORK_MENU_IP_SETTINGS_ERROR = "network_menu.ip_settings.error"
    @JvmField var NETWORK_MENU_DIAGNOSTICS_TITLE = "network_menu.diagnostics.title"

    @JvmField var NETWORK_MENU_NETWORK_APPLY = "network_menu.network.apply"

    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_AVAILABLE = "network_menu.network.bluetooth.available"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.bluetooth.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_TITLE = "network_menu.network.bluetooth.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.bluetooth.off_empty_state.sub_title"

    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICE_TITLE = "network_menu.network.bluetooth.device.title"

    /**
     * These max_devices keys sit under "bluetooth.connection.error". The crash, cable and unknown
     * keys below sit under "bluetooth.base.connection.error" instead, so they form a separate
     * family that differs by the "base." segment.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES = "network_menu.network.bluetooth.connection.error.max_devices"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES_CTA = "network_menu.network.bluetooth.connection.error.max_devices.cta"

    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CRASH = "network_menu.network.bluetooth.base.connection.error.crash"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CABLE = "network_menu.network.bluetooth.base.connection.error.cable"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_UNKNOWN = "network_menu.network.bluetooth.base.connection.error.unknown"

    /**
     * Bluetooth device states come in groups. There is an in-progress key for connecting,
     * disconnecting, pairing and unpairing, plus a success key and a failed key for each one. The
     * connected state also has a no_ip_connection key.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_TITLE = "network_menu.network.bluetooth.devices.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_NONE = "network_menu.network.bluetooth.devices.none"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_SUCCESS = "network_menu.network.bluetooth.devices.connected.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_FAILED = "network_menu.network.bluetooth.devices.connected.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTING = "network_menu.network.bluetooth.devices.connecting"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_NO_IP_CONNECTION = "network_menu.network.bluetooth.devices.connected.no_ip_connection"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_SUCCESS = "network_menu.network.bluetooth.devices.disconnected.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_FAILED = "network_menu.network.bluetooth.devices.disconnected.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTING = "network_menu.network.bluetooth.devices.disconnecting"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING = "network_menu.network.bluetooth.devices.pairing"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING_CONFIRM_CODE = "network_menu.network.bluetooth.devices.pairing.confirm_code"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_SUCCESS = "network_menu.network.bluetooth.devices.paired.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_FAILED = "network_menu.network.bluetooth.devices.paired.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRING = "network_menu.network.bluetooth.devices.unpairing"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_SUCCESS = "network_menu.network.bluetooth.devices.unpaired.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_FAILED = "network_menu.network.bluetooth.devices.unpaired.failed"

    @JvmField var NETWORK_MENU_LABEL_WIFI_SETTINGS = "network_menu.label.wifi_settings"
    @JvmField var NETWORK_MENU_LABEL_GPRS = "network_menu.label.gprs"
    @JvmField var NETWORK_MENU_LABEL_CELLULAR = "network_menu.label.cellular"
    @JvmField var NETWORK_MENU_LABEL_CONNECTION_STATUS = "network_menu.label.connection_status"
    @JvmField var NETWORK_MENU_LABEL_ETHERNET = "network_menu.label.ethernet"
    @JvmField var NETWORK_MENU_LABEL_USB_GADGET_SETTINGS = "network_menu.label.usb_gadget_settings"
    /**
     * This differs from NETWORK_MENU_LABEL_USB_GADGET_SETTINGS only by the "_ip" part, so the two
     * name different entries.
     */
    @JvmField var NETWORK_MENU_LABEL_USB_GADGET_IP_SETTINGS = "network_menu.label.usb_gadget_ip_settings"
    @JvmField var NETWORK_MENU_LABEL_BLUETOOTH = "network_menu.label.bluetooth"
    @JvmField var NETWORK_MENU_LABEL_PING = "network_menu.label.ping"
    @JvmField var NETWORK_MENU_LABEL_AIRPLANE_MODE = "network_menu.label.airplane_mode"
    @JvmField var NETWORK_MENU_LABEL_WIFI = "network_menu.label.wifi"

    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_shopper_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_RECEIPTS =
        "merchant_menu.label.tx_actions.view_receipts"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.view_merchant_receipt"
    /**
     * The void receipt keys are separate from the plain shopper and merchant receipt keys above.
     * They differ only by the "void_" part of the last segment.
     */
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_void_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_void_shopper_receipt"

    @JvmField var MERCHANT_MENU_VIEW_CONFIG_TITLE = "merchant_menu.view_config.title"

    @JvmField var MERCHANT_MENU_VIEW_CONFIG_HARDWARE = "merchant_menu.view_config.hardware"
    @JvmField var MERCHANT_MENU_VIEW_CONFIG_FIRMWARE =
        "merchant_menu.view_config.firmware"

    @JvmField var MERCHANT_MENU_VIEW_CONFIG_SETTINGS = "merchant_menu.view_config.settings"

    @JvmField var MERCHANT_MENU_MORE_OPTIONS_TITLE = "merchant_menu.more_options.title"

    @JvmField var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_CONFIRMATION =
        "merchant_menu.config.reassign_device.confirmation"
    @JvmField var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_WARNING =
        "merchant_menu.config.reassign_device.warning"
    @JvmField var MERCHANT_MENU_CONFIG_MORE_OPTIONS_REASSIGN_DEVICE =
        "merchant_menu.config.more_options.reassign_device"
    @JvmField var MERCHANT_MENU_CONFIG_MORE_OPTIONS_RESET_DEVICE =
        "merchant_menu.config.more_options.reset_device"
    /**
     * This differs from MERCHANT_MENU_VIEW_CONFIG_TITLE, which uses "view_config.title" without
     * the ".label" segment.
     */
    @JvmField var MERCHANT_MENU_LABEL_VIEW_CONFIG =
        "merchant_menu.label.view_config"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_CONFIRM =
        "merchant_menu.label.factory_default.confirm"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_PROGRESS =
        "merchant_menu.label.factory_default.progress"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_REBOOTING =
        "merchant_menu.label.factory_default.rebooting"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_FAIL =
        "merchant_menu.label.factory_default.fail"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG =
        "merchant_menu.label.erase_config"
    @JvmField var MERCHANT_MENU_ERASE_CONFIG_TITLE =
        "merchant_menu.erase_config.title"
    @JvmField var MERCHANT_MENU_ERASE_CONFIG_MESSAGE =
        "merchant_menu.erase_config.message"
    /**
     * This differs from MERCHANT_MENU_ERASE_CONFIG_TITLE only by the ".label" segment, so the two
     * are separate entries with separate texts.
     */
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_TITLE =
        "merchant_menu.label.erase_config.title"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_CONFIRM =
        "merchant_menu.label.erase_config.confirm"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_CONFIRM_NOTE =
        "merchant_menu.label.erase_config.confirm.note"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_PENDING_CAPTURES =
        "merchant_menu.label.erase_config.pending_captures"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_PROGRESS =
        "merchant_menu.label.erase_config.progress"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_FAIL =
        "merchant_menu.label.erase_config.fail"
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG_SUCCESS =
        "merchant_menu.label.erase_config.success"
    /**
     * This is a sibling of "download_config.success", not a child of it, because it joins
     * "success_no_action" with underscores. It is also separate from the
     * "download_config.no_update" key.
     */
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS_NO_ACTION =
        "merchant_menu.label.download_config.success_no_action"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_USB_CONFIRM =
        "merchant_menu.label.download_usb.confirm"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_USB_SUCCESS =
        "merchant_menu.label.download_usb.success"
    @JvmField var MERCHANT_MENU_LABEL_REBOOT_CONFIRM =
        "merchant_menu.label.reboot.confirm"
    @JvmField var MERCHANT_MENU_LABEL_REBOOT_PROGRESS =
        "merchant_menu.label.reboot.progress"
    @JvmField var MERCHANT_MENU_LABEL_TURN_OFF_CONFIRM =
        "merchant_menu.label.turn_off.confirm"
    @JvmField var MERCHANT_MENU_LABEL_TURN_OFF_PROGRESS =
        "merchant_menu.label.turn_off.progress"
    @JvmField var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_CONFIRM =
        "merchant_menu.label.tx_void_request.confirm"
    @JvmField var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_PROGRESS =
        "merchant_menu.label.tx_void_request.progress"
    @JvmField var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_SUCCESS =
        "merchant_menu.label.tx_void_request.success"
    @JvmField var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_FAIL =
        "merchant_menu.label.tx_void_request.fail"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG =
        "merchant_menu.label.download_config"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_CONFIRM =
        "merchant_menu.label.download_config.confirm"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_CONFIRM_PROGRESS =
        "merchant_menu.label.download_config.confirm.progress"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_NO_PAYMENT_METHOD_CONFIGURED =
        "merchant_menu.label.download_config.no_payment_method_configured"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE =
        "merchant_menu.label.download_firmware"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_CONFIRM =
        "merchant_menu.label.download_firmware.confirm"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_REQUEST =
        "merchant_menu.label.download_firmware.request"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_UNKNOWN =
        "merchant_menu.label.download_firmware.unknown"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_FAIL =
        "merchant_menu.label.download_firmware.fail"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_SUCCESS =
        "merchant_menu.label.download_firmware.success"
    /**
     * This nests under "restart.progress", which is itself a complete key below.
     */
    @JvmField var MERCHANT_MENU_LABEL_RESTART_PROGRESS_ACTIVATION =
        "merchant_menu.label.restart.progress.activation"
    @JvmField var MERCHANT_MENU_LABEL_RESTART_PROGRESS =
        "merchant_menu.label.restart.progress"
    @JvmField var MERCHANT_MENU_LABEL_RESTART_CONFIRM =
        "merchant_menu.label.restart.confirm"
    @JvmField var MERCHANT_MENU_LABEL_INSTALLER =
        "merchant_menu.label.installer"

    @JvmField var MERCHANT_MENU_LABEL_INSTALLER_PENDING_CAPTURES =
        "merchant_menu.label.installer.pending_captures"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS =
        "merchant_menu.label.download_config.success"

    @JvmField var MERCHANT_MENU_LABEL_ENABLE_EMV_TRACING_CONFIRM =
        "merchant_menu.label.enable_emv_tracing.confirm"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_NO_UPDATE =
        "merchant_menu.label.download_config.no_update"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_INVALID =
        "merchant_menu.label.download_config.invalid"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_INVALID_MERCHANT_ACCOUNT =
        "merchant_menu.label.download_config.invalid_merchant_account"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_MALFORMED =
        "merchant_menu.label.download_config.malformed"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_FAIL =
        "merchant_menu.label.download_config.fail"
    @JvmField var MERCHANT_MENU_LABEL_TX_OVERVIEW =
        "merchant_menu.label.tx_overview"
    @JvmField var MERCHANT_MENU_LABEL_TX_DETAILED =
        "merchant_menu.label.tx_detailed"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS =
        "merchant_menu.label.tx_actions"
    /**
     * The sale completion receipt keys follow the same pattern, with "sale_completion_" inserted
     * into the last segment.
     */
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_sale_completion_shopper_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_sale_completion_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_RECEIPTS =
        "merchant_menu.label.tx_actions.print_receipts"

    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VOID_REQUEST =
        "merchant_menu.label.tx_actions.void_request"
    @JvmField var MERCHANT_MENU_LABEL_EMV_TRACING_ENABLED_PROGRESS =
        "merchant_menu.label.emv_tracing_enabled.progress"
    @JvmField var MERCHANT_MENU_LABEL_EMV_TRACING_DISABLED_PROGRESS =
        "merchant_menu.label.emv_tracing_disabled.progress"
    @JvmField var MERCHANT_MENU_LABEL_CRASH_TEST_CONFIRM =
        "merchant_menu.label.crash_test.confirm"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_FOUND_HELP_MESSAGE =
        "merchant_menu.label.self_boarding.store_found.help_message"
    /**
     * This key and MERCHANT_MENU_LABEL_SELF_BOARDING_GENERIC_ERROR have names that read alike, but
     * their paths differ ("error.generic_message" against "generic_error"), so they are two
     * distinct entries.
     */
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_ERROR_GENERIC_MESSAGE =
        "merchant_menu.label.self_boarding.error.generic_message"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_HELP =
        "merchant_menu.label.self_boarding.help"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_MISSING_INFO =
        "merchant_menu.label.self_boarding.missing_info"
    /**
     * Communication failure, timeout (comm_timeout) and no_response are three separate
     * self-boarding keys, and each has its own text.
     */
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_COMMUNICATION_FAIL =
        "merchant_menu.label.self_boarding.communication_fail"

    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_COMM_TIMEOUT =
        "merchant_menu.label.self_boarding.comm_timeout"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_TITLE =
        "merchant_menu.label.self_boarding.store_not_found.title"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_MESSAGE =
        "merchant_menu.label.self_boarding.store_not_found.message"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_HELP_FIRST_PARAGRAPH =
        "merchant_menu.label.self_boarding.store_not_found.help.first_paragraph"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_HELP_SECOND_PARAGRAPH =
        "merchant_menu.label.self_boarding.store_not_found.help.second_paragraph"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_UNEXPECTED_ERROR =
        "merchant_menu.label.self_boarding.unexpected_error"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_TITLE =
        "merchant_menu.label.self_boarding.store_selection.title"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_NO_RESULTS =
        "merchant_menu.label.self_boarding.store_selection.no_results"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_STORE_SEARCH_TEXT =
        "merchant_menu.label.self_boarding.store_selection.store_search_text"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_NO_RESPONSE =
        "merchant_menu.label.self_boarding.no_response"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_GENERIC_ERROR =
        "merchant_menu.label.self_boarding.generic_error"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_FOUND_STORE_LOCATION =
        "merchant_menu.label.self_boarding.store_found.store_location"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_NOT_ALLOWED =
        "merchant_menu.label.self_boarding.not_allowed"

}
