package com.adyen.ipp.core.localization

/**
 * Keys of the backend localized strings.
 */
object BackendLocalizedStringKeys {
    @JvmField var ACCESSIBILITY_ACCESSIBILITY_BUTTON_ALT_TEXT = "accessibility.accessibility_button.alt_text"
    /**
     * Each string value is the lookup key itself, so editing a value changes which localized text
     * is found, while the field name can change without affecting lookup. Renaming a field still
     * breaks every Java and Kotlin caller that uses the old name.
     */
    @JvmField var ACCESSIBILITY_ANNOUNCEMENT_PROMPT = "accessibility.announcement_prompt"
    /**
     * Entries are sorted by field name in character-code order, where '_' sorts after every
     * letter. That is why CVM_PIN comes before CV_PIN and DIGITAL_KEYPAD comes before DIGIT_CODE.
     * Keeping this order makes a duplicate name or key show up next to its twin.
     */
    @JvmField var ACCESSIBILITY_CANCEL_TRANSACTION_BUTTON_ALT_TEXT = "accessibility.cancel_transaction_button.alt_text"
    @JvmField var ACCESSIBILITY_CARD_OPTIONS_PROMPT = "accessibility.card_options.prompt"
    /**
     * Field names come from their keys by upper-casing and turning both dots and underscores into
     * underscores. For example, "accessibility.confirmation_screen.additional_prompt" becomes
     * ACCESSIBILITY_CONFIRMATION_SCREEN_ADDITIONAL_PROMPT. That mapping is many-to-one, so keys
     * such as "a.b_c" and "a_b.c" would need the same name. A new key that collides this way needs
     * a different name, and its value must not be merged with the existing one.
     */
    @JvmField var ACCESSIBILITY_CONFIRMATION_SCREEN_ADDITIONAL_PROMPT = "accessibility.confirmation_screen.additional_prompt"
    @JvmField var ACCESSIBILITY_CVM_PIN_DIGITAL_KEYPAD_PROMPT = "accessibility.cvm_pin.digital_keypad.prompt"
    /**
     * This key's segment is "cv_pin", while the digital keypad prompt above uses "cvm_pin". Each
     * value is matched exactly as written, so the two are separate keys.
     */
    @JvmField var ACCESSIBILITY_CV_PIN_PHYSICAL_KEYPAD_PIN_ENTRY_PROMPT = "accessibility.cv_pin.physical_keypad.pin_entry_prompt"
    @JvmField var ACCESSIBILITY_DCC_PROMPT = "accessibility.dcc_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CANCEL_PROMPT = "accessibility.digital_keypad.cancel_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CLEAR_PROMPT = "accessibility.digital_keypad.clear_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CONFIRM_PROMPT = "accessibility.digital_keypad.confirm_prompt"
    /**
     * The digital keypad has one ordinal prompt key for each digit position from first through
     * twelfth, plus NO_DIGIT_PROMPT and NO_DIGITS_ENTERED_PROMPT. A position beyond the twelfth
     * has no key here. Each name follows its own key string as written, for example EIGHT here.
     */
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_EIGHT_DIGIT_PROMPT = "accessibility.digital_keypad.eight_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_ELEVENTH_DIGIT_PROMPT = "accessibility.digital_keypad.eleventh_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FIFTH_DIGIT_PROMPT = "accessibility.digital_keypad.fifth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FIRST_DIGIT_PROMPT = "accessibility.digital_keypad.first_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FOURTH_DIGIT_PROMPT = "accessibility.digital_keypad.fourth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_MOVE_DOWN_PROMPT = "accessibility.digital_keypad.move_down_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NINTH_DIGIT_PROMPT = "accessibility.digital_keypad.ninth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGITS_ENTERED_PROMPT = "accessibility.digital_keypad.no_digits_entered_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGIT_PROMPT = "accessibility.digital_keypad.no_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SECOND_DIGIT_PROMPT = "accessibility.digital_keypad.second_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SEVENTH_DIGIT_PROMPT = "accessibility.digital_keypad.seventh_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SIXTH_DIGIT_PROMPT = "accessibility.digital_keypad.sixth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_TENTH_DIGIT_PROMPT = "accessibility.digital_keypad.tenth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_THIRD_DIGIT_PROMPT = "accessibility.digital_keypad.third_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_TWELFTH_DIGIT_PROMPT = "accessibility.digital_keypad.twelfth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_CONFIRMATION_BUTTON = "accessibility.digit_code.confirmation_button"
    /**
     * This key is also the leading part of the two keypad_closed and keypad_expanded keys below.
     * Each is a complete, separate string, and nothing in this object links a longer key to a
     * shorter one that shares its prefix.
     */
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD = "accessibility.digit_code.empty_input_field"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_CLOSED = "accessibility.digit_code.empty_input_field.keypad_closed"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_EXPANDED = "accessibility.digit_code.empty_input_field.keypad_expanded"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_COMPACT_DIGITAL_SCREEN_PROMPT = "accessibility.digit_code.entry.payment_code.compact_digital_screen.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_DIGITAL_KEYPAD_PROMPT = "accessibility.digit_code.entry.payment_code.digital_keypad.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_PHYSICAL_KEYPAD_PROMPT = "accessibility.digit_code.entry.payment_code.physical_keypad.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_LOGO = "accessibility.digit_code.logo"
    @JvmField var ACCESSIBILITY_FINAL_RESULT_ANIMATION_ALT_TEXT = "accessibility.final_result_animation.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ICC_PROMPT = "accessibility.instrument_selection.card.icc_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_MSR_PROMPT = "accessibility.instrument_selection.card.msr_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_NFC_PROMPT = "accessibility.instrument_selection.card.nfc_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS = "accessibility.instrument_selection.card_options"
    /**
     * Like the keys above, the ".active" entry is a separate complete key and not a modifier
     * applied to "accessibility.instrument_selection.card_options".
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS_ACTIVE = "accessibility.instrument_selection.card_options.active"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_DOWN_PROMPT = "accessibility.instrument_selection.card_orientation.down_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_LEFT_PROMPT = "accessibility.instrument_selection.card_orientation.left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_RIGHT_PROMPT = "accessibility.instrument_selection.card_orientation.right_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_UP_PROMPT = "accessibility.instrument_selection.card_orientation.up_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_LEFT_PROMPT = "accessibility.instrument_selection.card_reader_position.bottom_left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_PROMPT = "accessibility.instrument_selection.card_reader_position.bottom_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_CENTER_PROMPT = "accessibility.instrument_selection.card_reader_position.center_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_LEFT_PROMPT = "accessibility.instrument_selection.card_reader_position.left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_RIGHT_PROMPT = "accessibility.instrument_selection.card_reader_position.right_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_TOP_PROMPT = "accessibility.instrument_selection.card_reader_position.top_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_CTLS_IMAGE_ALT_TEXT = "accessibility.instrument_selection.nfc_ctls_image.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_READ_INDICATOR_ALT_TEXT = "accessibility.instrument_selection.nfc_read_indicator.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE = "accessibility.instrument_selection.qr_code"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_ALT_TEXT = "accessibility.instrument_selection.qr_code_button.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_EXTRA = "accessibility.instrument_selection.qr_code_button.extra"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_SEPARATOR = "accessibility.instrument_selection.separator"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_TAP_UP_HERE_LABEL_ALT_TEXT = "accessibility.instrument_selection.tap_up_here_label.alt_text"
    @JvmField var ACCESSIBILITY_LANGUAGE_BUTTON_ALT_TEXT = "accessibility.language_button.alt_text"
    @JvmField var ACCESSIBILITY_QR_CODE_SELECTION_PROMPT = "accessibility.qr_code_selection.prompt"
    @JvmField var ACCESSIBILITY_REFUND_AMOUNT_PROMPT = "accessibility.refund_amount_prompt"
    @JvmField var ACCESSIBILITY_SWITCH_DISABLED_ALT_TEXT = "accessibility.switch_disabled.alt_text"
    @JvmField var ACCESSIBILITY_SWITCH_ENABLED_ALT_TEXT = "accessibility.switch_enabled.alt_text"
    @JvmField var ACCESSIBILITY_TIPPING_CONFIRMATION_BUTTON = "accessibility.tipping.confirmation_button"
    @JvmField var ACCESSIBILITY_TIPPING_CORRECTION_BUTTON = "accessibility.tipping.correction_button"
    @JvmField var ACCESSIBILITY_TIPPING_DIGITAL_KEYPAD_ENTER_TIP_PROMPT = "accessibility.tipping.digital_keypad.enter_tip_prompt"
    @JvmField var ACCESSIBILITY_TIPPING_PHYSICAL_KEYPAD_ENTER_TIP_PROMPT = "accessibility.tipping.physical_keypad.enter_tip_prompt"
    @JvmField var ACCESSIBILITY_TIPPING_PREDEFINED_SELECTION_PROMPT = "accessibility.tipping.predefined_selection_prompt"
    @JvmField var ACCESSIBILITY_TOTAL_AMOUNT_PROMPT = "accessibility.total_amount_prompt"
    /**
     * The "admin_menu." entries and the "admin." entries below them have different first segments.
     * They are separate key spaces, and a menu label here does not stand in for the matching
     * "admin.*" key.
     */
    @JvmField var ADMIN_MENU_INSTALLER = "admin_menu.installer"
    @JvmField var ADMIN_MENU_MERCHANT = "admin_menu.merchant"
    @JvmField var ADMIN_MENU_NETWORK = "admin_menu.network"
    @JvmField var ADMIN_MENU_POWER = "admin_menu.power"
    @JvmField var ADMIN_MENU_SETTINGS = "admin_menu.settings"
    @JvmField var ADMIN_MENU_TOTALS = "admin_menu.totals"
    @JvmField var ADMIN_MENU_TRANSACTIONS = "admin_menu.transactions"
    @JvmField var ADMIN_PRINTTOTALS = "admin.printtotals"
    @JvmField var ADMIN_PRINTTOTALS_CONFIRM = "admin.printtotals.confirm"
    @JvmField var ADMIN_PRINTTOTALS_CONFIRMED = "admin.printtotals.confirmed"
    @JvmField var ADMIN_PRINTTOTALS_ERROR = "admin.printtotals.error"
    @JvmField var ADMIN_PRINTTOTALS_TITLE = "admin.printtotals.title"
    @JvmField var ADMIN_RESETTOTALS = "admin.resettotals"
    @JvmField var ADMIN_RESETTOTALS_CONFIRM = "admin.resettotals.confirm"
    @JvmField var ADMIN_RESETTOTALS_CONFIRMED = "admin.resettotals.confirmed"
    @JvmField var ADMIN_SETTINGS_CRASH = "admin.settings.crash"
    @JvmField var ADMIN_SETTINGS_ENABLE_EMV_TRACE = "admin.settings.enable_emv_trace"
    @JvmField var ADMIN_SETTINGS_FACTORY_DEFAULT = "admin.settings.factory_default"
    @JvmField var ADMIN_SETTINGS_LOGGER_AUTOSUBMIT = "admin.settings.logger_autosubmit"
    @JvmField var ADMIN_SETTINGS_LOGGER_MAINTENANCE_CALL = "admin.settings.logger_maintenance_call"
    @JvmField var ADMIN_SETTINGS_LOGGER_OPTIONS = "admin.settings.logger_options"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL = "admin.settings.maintenance_call"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRM = "admin.settings.maintenance_call.confirm"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRMED = "admin.settings.maintenance_call.confirmed"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_NOACTIONS_MESSAGE = "admin.settings.maintenance_call.noactions.message"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_SUCCESS_MESSAGE = "admin.settings.maintenance_call.success.message"
    @JvmField var ADMIN_SETTINGS_SIMULATOR = "admin.settings.simulator"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_START_RECORDING = "admin.settings.simulator.start_recording"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_START_REPLAYING = "admin.settings.simulator.start_replaying"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_START_SIMULATOR_CONFIRM = "admin.settings.simulator.start_simulator.confirm"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_START_SIMULATOR_CONFIRMED = "admin.settings.simulator.start_simulator.confirmed"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_STOP_RECORDING = "admin.settings.simulator.stop_recording"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_STOP_REPLAYING = "admin.settings.simulator.stop_replaying"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_STOP_SIMULATOR_CONFIRM = "admin.settings.simulator.stop_simulator.confirm"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_STOP_SIMULATOR_CONFIRMED = "admin.settings.simulator.stop_simulator.confirmed"
    @JvmField var ADMIN_SETTINGS_SIMULATOR_TITLE = "admin.settings.simulator.title"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS = "admin.settings.submit_logs"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRM = "admin.settings.submit_logs.confirm"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRMED = "admin.settings.submit_logs.confirmed"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_SUCCESS_TITLE = "admin.settings.submit_logs.success.title"
    @JvmField var ADMIN_SETTINGS_TITLE = "admin.settings.title"
    @JvmField var ADMIN_SYSMODE_CONFIRM = "admin.sysmode.confirm"
    @JvmField var ADMIN_SYSMODE_CTA = "admin.sysmode.cta"
    @JvmField var ADMIN_SYSMODE_PROGRESS = "admin.sysmode.progress"
    @JvmField var ADMIN_TOTALSTITLE = "admin.totalstitle"
    @JvmField var ADMIN_TRANSACTIONS_OVERVIEW_RETRIEVING = "admin.transactions.overview.retrieving"
    @JvmField var ADMIN_VIEWTOTALS = "admin.viewtotals"
    /**
     * Keys from here through the checkoutpos group use underscores only, with no dot separators. A
     * dotted spelling such as "attestpos.debugger_enabled" would be a different key and would not
     * match this entry.
     */
    @JvmField var ATTESTPOS_ANDROID_APP_INTEGRITY = "attestpos_android_app_integrity"
    @JvmField var ATTESTPOS_APPLE_DEVICE_CHECK_FAILED = "attestpos_apple_device_check_failed"
    @JvmField var ATTESTPOS_CAMERA_IN_USE = "attestpos_camera_in_use"
    @JvmField var ATTESTPOS_DEBUGGER_ENABLED = "attestpos_debugger_enabled"
    @JvmField var ATTESTPOS_DEFAULT_THREAT_MESSAGE = "attestpos_default_threat_message"
    @JvmField var ATTESTPOS_DEVELOPER_OPTIONS_ON = "attestpos_developer_options_on"
    @JvmField var ATTESTPOS_INVALID_NYC1_FIRMWARE_VERSION = "attestpos_invalid_nyc1_firmware_version"
    @JvmField var ATTESTPOS_INVALID_SUNMI_FIRMWARE_VERSION = "attestpos_invalid_sunmi_firmware_version"
    @JvmField var ATTESTPOS_LOCAL_TIME_TAMPERING = "attestpos_local_time_tampering"
    @JvmField var ATTESTPOS_OFFLINE_DATA_TAMPERING = "attestpos_offline_data_tampering"
    @JvmField var ATTESTPOS_PASSCODE_NOT_ENABLED = "attestpos_passcode_not_enabled"
    @JvmField var ATTESTPOS_SCREENSHARE_ACTIVE = "attestpos_screenshare_active"
    @JvmField var ATTESTPOS_SCREEN_CAPTURED = "attestpos_screen_captured"
    @JvmField var ATTESTPOS_SCREEN_OVERLAY = "attestpos_screen_overlay"
    @JvmField var ATTESTPOS_SCREEN_RECORDING = "attestpos_screen_recording"
    @JvmField var ATTESTPOS_SCREEN_TAMPERING = "attestpos_screen_tampering"
    @JvmField var ATTESTPOS_SECURITY_PATCH_LEVEL_OUTDATED = "attestpos_security_patch_level_outdated"
    @JvmField var ATTESTPOS_SYSTEM_CHANGE = "attestpos_system_change"
    @JvmField var ATTESTPOS_UNSECURED_WIFI_NETWORK = "attestpos_unsecured_wifi_network"
    @JvmField var BARCODE_ERROR_TECHNICAL = "barcode.error.technical"
    @JvmField var BARCODE_ERROR_USER = "barcode.error.user"
    @JvmField var BLUETOOTH_MENU_LABEL_SETTINGS = "bluetooth_menu_label_settings"
    @JvmField var CANCEL_TRANSACTION_HEADER = "cancel_transaction.header"
    @JvmField var CANCEL_TRANSACTION_MESSAGE = "cancel_transaction.message"
    @JvmField var CHECKOUTPOS_APPLICATION_SELECTION_CREDIT = "checkoutpos_application_selection_credit"
    @JvmField var CHECKOUTPOS_APPLICATION_SELECTION_DEBIT = "checkoutpos_application_selection_debit"
    @JvmField var CHECKOUTPOS_ERROR_DALRERIX_PIN_FLOW_NOT_SUPPORTED = "checkoutpos_error_dalrerix_pin_flow_not_supported"
    @JvmField var CHECKOUTPOS_ERROR_APPLICATION_SELECTION_EMPTY_LIST = "checkoutpos_error_application_selection_empty_list"
    @JvmField var CHECKOUTPOS_ERROR_MISSING_AMOUNT_IN_TRANSACTION = "checkoutpos_error_missing_amount_in_transaction"
    @JvmField var CHECKOUTPOS_ERROR_POS_REQUEST_DATA_WAS_NULL = "checkoutpos_error_pos_request_data_was_null"
    @JvmField var CHECKOUTPOS_ERROR_TRANSACTION_ENGINE = "checkoutpos_error_transaction_engine"
    @JvmField var CHECKOUTPOS_ERROR_UNABLE_TO_PARSE_TLVS = "checkoutpos_error_unable_to_parse_tlvs"
    @JvmField var CHECKOUTPOS_INCORRECT_PIN_RETRY = "checkoutpos_incorrect_pin_retry"
    @JvmField var CHECKOUTPOS_INCORRECT_PIN_RETRY_BUTTON_TILE = "checkoutpos_incorrect_pin_retry_button_tile"
    @JvmField var CHECKOUTPOS_MERCHANT_NOT_ALLOWED_TO_USE_TERMINAL = "checkoutpos_merchant_not_allowed_to_use_terminal"
    @JvmField var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_MESSAGE = "checkoutpos_nyc1_device_disconnected_message"
    @JvmField var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_TITLE = "checkoutpos_nyc1_device_disconnected_title"
    @JvmField var CHECKOUTPOS_PIN_ENTRY_PROMPT = "checkoutpos_pin_entry_prompt"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CANCELED = "checkoutpos_present_result_message_canceled"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CARD_NOT_ALLOWED = "checkoutpos_present_result_message_card_not_allowed"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED = "checkoutpos_present_result_message_declined"
    /**
     * The trailing 2 is part of the key, so this is a separate entry from the DECLINED key above
     * and not an alias for it.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED2 = "checkoutpos_present_result_message_declined2"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_ERROR = "checkoutpos_present_result_message_error"
}
