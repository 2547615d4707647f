/*
 * Holds several hundred string values, shaped as hierarchical keys such as "general.ok" or
 * "menu.device_info.name", as properties of one Kotlin object that has no methods. The only code
 * that runs is the property initialisers, once, when the object's class is first loaded; a caller
 * reads a property and gets its literal back unchanged. The properties come in four declaration
 * forms (@JvmField var, plain var, val and const val), and these differ in how Java code reaches
 * them and in whether they can be reassigned. The var forms are shared mutable state: there is a
 * single instance, so a reassignment is seen by other callers and not only by the one that made
 * it. The values follow no single shape and mix dotted paths, underscore-only words, camelCase
 * segments and prefixes joined with '@'.
 */
package com.adyen.ipp.core.localization

/**
 * Keys of the backend localized strings.
 */
object BackendLocalizedStringKeys {
    @JvmField var ACCESSIBILITY_ACCESSIBILITY_BUTTON_ALT_TEXT = "accessibility.accessibility_button.alt_text"
    /**
     * This value has two dot-separated segments where the line above has three, so the object
     * keeps no fixed depth. Code that splits these values on '.' must handle anything from one
     * segment (the attestpos keys further down) to seven (the cellular network-select dialog
     * keys).
     */
    @JvmField var ACCESSIBILITY_ANNOUNCEMENT_PROMPT = "accessibility.announcement_prompt"
    @JvmField var ACCESSIBILITY_CANCEL_TRANSACTION_BUTTON_ALT_TEXT = "accessibility.cancel_transaction_button.alt_text"
    /**
     * "accessibility.card_options.prompt" sits directly under accessibility, while
     * ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS and its ".active" sibling further down add
     * an instrument_selection segment. The three values are different strings, so two names that
     * share the words CARD_OPTIONS do not give the same text.
     */
    @JvmField var ACCESSIBILITY_CARD_OPTIONS_PROMPT = "accessibility.card_options.prompt"
    @JvmField var ACCESSIBILITY_CONFIRMATION_SCREEN_ADDITIONAL_PROMPT = "accessibility.confirmation_screen.additional_prompt"
    @JvmField var ACCESSIBILITY_CVM_PIN_DIGITAL_KEYPAD_PROMPT = "accessibility.cvm_pin.digital_keypad.prompt"
    @JvmField var ACCESSIBILITY_CV_PIN_PHYSICAL_KEYPAD_PIN_ENTRY_PROMPT = "accessibility.cv_pin.physical_keypad.pin_entry_prompt"
    @JvmField var ACCESSIBILITY_DCC_PROMPT = "accessibility.dcc_prompt"
    /**
     * Cancel, clear and confirm share the parent "accessibility.digital_keypad" with the per-digit
     * prompts below them. The name prefix ACCESSIBILITY_DIGITAL_KEYPAD_ therefore covers all
     * eighteen values declared from here down to the twelfth-digit prompt, each of which starts
     * with that parent and a dot.
     */
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CANCEL_PROMPT = "accessibility.digital_keypad.cancel_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CLEAR_PROMPT = "accessibility.digital_keypad.clear_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_CONFIRM_PROMPT = "accessibility.digital_keypad.confirm_prompt"
    /**
     * The fields are sorted by name, not by digit position: "eight" comes before "eleventh",
     * "fifth" and "first", so the first-digit prompt is only the fourth ordinal key declared.
     * There are twelve ordinal prompts, one per position up to twelfth. Nothing in this object
     * indexes them by number, so a caller that turns a position into a key needs its own table.
     */
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_EIGHT_DIGIT_PROMPT = "accessibility.digital_keypad.eight_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_ELEVENTH_DIGIT_PROMPT = "accessibility.digital_keypad.eleventh_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FIFTH_DIGIT_PROMPT = "accessibility.digital_keypad.fifth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FIRST_DIGIT_PROMPT = "accessibility.digital_keypad.first_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_FOURTH_DIGIT_PROMPT = "accessibility.digital_keypad.fourth_digit_prompt"
    /**
     * move_down_prompt sits among the ordinal prompts only because of the sort by name; its value
     * carries no position.
     */
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_MOVE_DOWN_PROMPT = "accessibility.digital_keypad.move_down_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NINTH_DIGIT_PROMPT = "accessibility.digital_keypad.ninth_digit_prompt"
    /**
     * These are two separate keys: "no_digits_entered_prompt" here and the shorter
     * "no_digit_prompt" on the next line. The names differ only in DIGITS_ENTERED versus DIGIT, so
     * a small slip selects the other string.
     */
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGITS_ENTERED_PROMPT = "accessibility.digital_keypad.no_digits_entered_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGIT_PROMPT = "accessibility.digital_keypad.no_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SECOND_DIGIT_PROMPT = "accessibility.digital_keypad.second_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SEVENTH_DIGIT_PROMPT = "accessibility.digital_keypad.seventh_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_SIXTH_DIGIT_PROMPT = "accessibility.digital_keypad.sixth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_TENTH_DIGIT_PROMPT = "accessibility.digital_keypad.tenth_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_THIRD_DIGIT_PROMPT = "accessibility.digital_keypad.third_digit_prompt"
    @JvmField var ACCESSIBILITY_DIGITAL_KEYPAD_TWELFTH_DIGIT_PROMPT = "accessibility.digital_keypad.twelfth_digit_prompt"
    /**
     * The keys under "accessibility.digit_code" run from here to the logo key at different depths,
     * from the three-segment "accessibility.digit_code.logo" to the six-segment payment-code
     * prompts.
     */
    @JvmField var ACCESSIBILITY_DIGIT_CODE_CONFIRMATION_BUTTON = "accessibility.digit_code.confirmation_button"
    /**
     * This value is a strict prefix of the two values below, which append ".keypad_closed" and
     * ".keypad_expanded". A startsWith test on this string matches all three, while an equality
     * test matches only this one.
     */
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD = "accessibility.digit_code.empty_input_field"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_CLOSED = "accessibility.digit_code.empty_input_field.keypad_closed"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_EXPANDED = "accessibility.digit_code.empty_input_field.keypad_expanded"
    /**
     * The three payment-code prompts differ only in their fifth segment (compact_digital_screen,
     * digital_keypad or physical_keypad) and share the ".prompt" ending.
     */
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_COMPACT_DIGITAL_SCREEN_PROMPT = "accessibility.digit_code.entry.payment_code.compact_digital_screen.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_DIGITAL_KEYPAD_PROMPT = "accessibility.digit_code.entry.payment_code.digital_keypad.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_PHYSICAL_KEYPAD_PROMPT = "accessibility.digit_code.entry.payment_code.physical_keypad.prompt"
    @JvmField var ACCESSIBILITY_DIGIT_CODE_LOGO = "accessibility.digit_code.logo"
    @JvmField var ACCESSIBILITY_FINAL_RESULT_ANIMATION_ALT_TEXT = "accessibility.final_result_animation.alt_text"
    /**
     * The icc, msr and nfc card prompts share the parent "accessibility.instrument_selection.card"
     * and end their last segment in "_prompt". ICC_PROMPT in the name therefore stands for
     * "card.icc_prompt", one segment, not "icc.prompt".
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ICC_PROMPT = "accessibility.instrument_selection.card.icc_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_MSR_PROMPT = "accessibility.instrument_selection.card.msr_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_NFC_PROMPT = "accessibility.instrument_selection.card.nfc_prompt"
    /**
     * This value is the parent of the ".active" key declared next, which is otherwise identical.
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS = "accessibility.instrument_selection.card_options"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS_ACTIVE = "accessibility.instrument_selection.card_options.active"
    /**
     * There are four orientation prompts (down, left, right and up). The six reader-position
     * prompts that follow use the same layout under "card_reader_position".
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_DOWN_PROMPT = "accessibility.instrument_selection.card_orientation.down_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_LEFT_PROMPT = "accessibility.instrument_selection.card_orientation.left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_RIGHT_PROMPT = "accessibility.instrument_selection.card_orientation.right_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_UP_PROMPT = "accessibility.instrument_selection.card_orientation.up_prompt"
    /**
     * Sorting by name puts BOTTOM_LEFT before BOTTOM_PROMPT, because 'L' sorts before 'P'. The six
     * positions are bottom_left, bottom, center, left, right and top.
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_LEFT_PROMPT = "accessibility.instrument_selection.card_reader_position.bottom_left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_PROMPT = "accessibility.instrument_selection.card_reader_position.bottom_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_CENTER_PROMPT = "accessibility.instrument_selection.card_reader_position.center_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_LEFT_PROMPT = "accessibility.instrument_selection.card_reader_position.left_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_RIGHT_PROMPT = "accessibility.instrument_selection.card_reader_position.right_prompt"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_TOP_PROMPT = "accessibility.instrument_selection.card_reader_position.top_prompt"
    /**
     * "nfc_ctls_image" and "nfc_read_indicator" both end in ".alt_text", the same last segment
     * that the accessibility, cancel-transaction, final-result and language button keys in this
     * block use.
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_CTLS_IMAGE_ALT_TEXT = "accessibility.instrument_selection.nfc_ctls_image.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_READ_INDICATOR_ALT_TEXT = "accessibility.instrument_selection.nfc_read_indicator.alt_text"
    /**
     * This value is a sibling of the two qr_code_button keys, not their parent, because they
     * continue with "_button". A prefix test on "…qr_code." misses them, while one on "…qr_code"
     * matches all three.
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE = "accessibility.instrument_selection.qr_code"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_ALT_TEXT = "accessibility.instrument_selection.qr_code_button.alt_text"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_EXTRA = "accessibility.instrument_selection.qr_code_button.extra"
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_SEPARATOR = "accessibility.instrument_selection.separator"
    /**
     * "tap_up_here_label" is one segment, followed by ".alt_text"; the words before ".alt_text"
     * are not split into further levels.
     */
    @JvmField var ACCESSIBILITY_INSTRUMENT_SELECTION_TAP_UP_HERE_LABEL_ALT_TEXT = "accessibility.instrument_selection.tap_up_here_label.alt_text"
    @JvmField var ACCESSIBILITY_LANGUAGE_BUTTON_ALT_TEXT = "accessibility.language_button.alt_text"
    @JvmField var ACCESSIBILITY_QR_CODE_SELECTION_PROMPT = "accessibility.qr_code_selection.prompt"
    @JvmField var ACCESSIBILITY_REFUND_AMOUNT_PROMPT = "accessibility.refund_amount_prompt"
    /**
     * switch_disabled and switch_enabled each have their own ".alt_text" key, so a two-state
     * control needs both strings, one per state.
     */
    @JvmField var ACCESSIBILITY_SWITCH_DISABLED_ALT_TEXT = "accessibility.switch_disabled.alt_text"
    @JvmField var ACCESSIBILITY_SWITCH_ENABLED_ALT_TEXT = "accessibility.switch_enabled.alt_text"
    /**
     * The confirmation and correction buttons are direct children of "accessibility.tipping". The
     * tip-entry prompts after them split by keypad kind, digital or physical, as the payment-code
     * prompts above do.
     */
    @JvmField var ACCESSIBILITY_TIPPING_CONFIRMATION_BUTTON = "accessibility.tipping.confirmation_button"
    @JvmField var ACCESSIBILITY_TIPPING_CORRECTION_BUTTON = "accessibility.tipping.correction_button"
    @JvmField var ACCESSIBILITY_TIPPING_DIGITAL_KEYPAD_ENTER_TIP_PROMPT = "accessibility.tipping.digital_keypad.enter_tip_prompt"
    @JvmField var ACCESSIBILITY_TIPPING_PHYSICAL_KEYPAD_ENTER_TIP_PROMPT = "accessibility.tipping.physical_keypad.enter_tip_prompt"
    @JvmField var ACCESSIBILITY_TIPPING_PREDEFINED_SELECTION_PROMPT = "accessibility.tipping.predefined_selection_prompt"
    /**
     * accessibility.total_amount_prompt and accessibility.refund_amount_prompt are two-segment
     * keys placed directly under accessibility, with no screen segment between.
     */
    @JvmField var ACCESSIBILITY_TOTAL_AMOUNT_PROMPT = "accessibility.total_amount_prompt"
    /**
     * Names starting with ADMIN_ come from two first segments: "admin_menu" in this group and
     * "admin" from ADMIN_PRINTTOTALS on. Because both '_' and '.' become '_' in a name,
     * ADMIN_MENU_X could come from "admin_menu.x" or from "admin.menu.x"; only the value tells
     * which.
     */
    @JvmField var ADMIN_MENU_INSTALLER = "admin_menu.installer"
    @JvmField var ADMIN_MENU_MERCHANT = "admin_menu.merchant"
    @JvmField var ADMIN_MENU_NETWORK = "admin_menu.network"
    @JvmField var ADMIN_MENU_POWER = "admin_menu.power"
    @JvmField var ADMIN_MENU_SETTINGS = "admin_menu.settings"
    @JvmField var ADMIN_MENU_TOTALS = "admin_menu.totals"
    @JvmField var ADMIN_MENU_TRANSACTIONS = "admin_menu.transactions"
    /**
     * The print-totals family is a base key "admin.printtotals" with four children: .confirm,
     * .confirmed, .error and .title. The reset-totals family below has only .confirm and
     * .confirmed.
     */
    @JvmField var ADMIN_PRINTTOTALS = "admin.printtotals"
    @JvmField var ADMIN_PRINTTOTALS_CONFIRM = "admin.printtotals.confirm"
    @JvmField var ADMIN_PRINTTOTALS_CONFIRMED = "admin.printtotals.confirmed"
    @JvmField var ADMIN_PRINTTOTALS_ERROR = "admin.printtotals.error"
    @JvmField var ADMIN_PRINTTOTALS_TITLE = "admin.printtotals.title"
    @JvmField var ADMIN_RESETTOTALS = "admin.resettotals"
    @JvmField var ADMIN_RESETTOTALS_CONFIRM = "admin.resettotals.confirm"
    @JvmField var ADMIN_RESETTOTALS_CONFIRMED = "admin.resettotals.confirmed"
    /**
     * The admin.settings entries run from crash down to ADMIN_SETTINGS_TITLE. Each is a
     * third-level key, and some of them act as parents of deeper keys.
     */
    @JvmField var ADMIN_SETTINGS_CRASH = "admin.settings.crash"
    @JvmField var ADMIN_SETTINGS_ENABLE_EMV_TRACE = "admin.settings.enable_emv_trace"
    @JvmField var ADMIN_SETTINGS_FACTORY_DEFAULT = "admin.settings.factory_default"
    /**
     * The three logger keys are single segments joined by underscores.
     * ADMIN_SETTINGS_LOGGER_MAINTENANCE_CALL ("logger_maintenance_call") and
     * ADMIN_SETTINGS_MAINTENANCE_CALL ("maintenance_call") are therefore unrelated keys, not
     * parent and child.
     */
    @JvmField var ADMIN_SETTINGS_LOGGER_AUTOSUBMIT = "admin.settings.logger_autosubmit"
    @JvmField var ADMIN_SETTINGS_LOGGER_MAINTENANCE_CALL = "admin.settings.logger_maintenance_call"
    @JvmField var ADMIN_SETTINGS_LOGGER_OPTIONS = "admin.settings.logger_options"
    /**
     * The maintenance_call family has a base key plus .confirm and .confirmed, then
     * .noactions.message and .success.message, which go one segment deeper. Five keys share the
     * "admin.settings.maintenance_call" prefix.
     */
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL = "admin.settings.maintenance_call"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRM = "admin.settings.maintenance_call.confirm"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRMED = "admin.settings.maintenance_call.confirmed"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_NOACTIONS_MESSAGE = "admin.settings.maintenance_call.noactions.message"
    @JvmField var ADMIN_SETTINGS_MAINTENANCE_CALL_SUCCESS_MESSAGE = "admin.settings.maintenance_call.success.message"
    /**
     * The simulator branch has ten keys: the base key, start and stop for recording and for
     * replaying, confirm and confirmed for both start_simulator and stop_simulator, and a .title.
     */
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
    /**
     * submit_logs has a base key, .confirm, .confirmed and a two-level .success.title, the same
     * shape as the maintenance-call family without its error children.
     */
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS = "admin.settings.submit_logs"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRM = "admin.settings.submit_logs.confirm"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRMED = "admin.settings.submit_logs.confirmed"
    @JvmField var ADMIN_SETTINGS_SUBMIT_LOGS_SUCCESS_TITLE = "admin.settings.submit_logs.success.title"
    @JvmField var ADMIN_SETTINGS_TITLE = "admin.settings.title"
    /**
     * The three sysmode keys (confirm, cta, progress) are all direct children of "admin.sysmode";
     * there is no base "admin.sysmode" value.
     */
    @JvmField var ADMIN_SYSMODE_CONFIRM = "admin.sysmode.confirm"
    @JvmField var ADMIN_SYSMODE_CTA = "admin.sysmode.cta"
    @JvmField var ADMIN_SYSMODE_PROGRESS = "admin.sysmode.progress"
    /**
     * "admin.totalstitle" holds its title as a single segment, whereas ADMIN_PRINTTOTALS_TITLE is
     * "admin.printtotals.title". Names ending in TITLE do not share one value shape.
     */
    @JvmField var ADMIN_TOTALSTITLE = "admin.totalstitle"
    @JvmField var ADMIN_TRANSACTIONS_OVERVIEW_RETRIEVING = "admin.transactions.overview.retrieving"
    @JvmField var ADMIN_VIEWTOTALS = "admin.viewtotals"
    /**
     * The attestpos keys have no dots. Each value is one underscore-joined word, and the name is
     * that word in upper case: "attestpos_camera_in_use" becomes ATTESTPOS_CAMERA_IN_USE. None of
     * them is split into message and title children.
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
    /**
     * barcode.error has two children, ".technical" and ".user", and no value for "barcode.error"
     * itself.
     */
    @JvmField var BARCODE_ERROR_TECHNICAL = "barcode.error.technical"
    @JvmField var BARCODE_ERROR_USER = "barcode.error.user"
    /**
     * Like the attestpos group, this value has no dots, and its name is simply the value in upper
     * case.
     */
    @JvmField var BLUETOOTH_MENU_LABEL_SETTINGS = "bluetooth_menu_label_settings"
    /**
     * cancel_transaction has a header and message pair. The confirm-style wording for the same
     * action lives separately under "transaction.cancel.confirm.message", declared near the end.
     */
    @JvmField var CANCEL_TRANSACTION_HEADER = "cancel_transaction.header"
    @JvmField var CANCEL_TRANSACTION_MESSAGE = "cancel_transaction.message"
    /**
     * The checkoutpos keys, like the attestpos ones, are single underscore-joined segments.
     * Nineteen are declared here, and more (result titles, partial, surcharge disclosure) appear
     * after the general keys.
     */
    @JvmField var CHECKOUTPOS_APPLICATION_SELECTION_CREDIT = "checkoutpos_application_selection_credit"
    @JvmField var CHECKOUTPOS_APPLICATION_SELECTION_DEBIT = "checkoutpos_application_selection_debit"
    @JvmField var CHECKOUTPOS_ERROR_DALRERIX_PIN_FLOW_NOT_SUPPORTED = "checkoutpos_error_dalrerix_pin_flow_not_supported"
    @JvmField var CHECKOUTPOS_ERROR_APPLICATION_SELECTION_EMPTY_LIST = "checkoutpos_error_application_selection_empty_list"
    @JvmField var CHECKOUTPOS_ERROR_MISSING_AMOUNT_IN_TRANSACTION = "checkoutpos_error_missing_amount_in_transaction"
    @JvmField var CHECKOUTPOS_ERROR_POS_REQUEST_DATA_WAS_NULL = "checkoutpos_error_pos_request_data_was_null"
    @JvmField var CHECKOUTPOS_ERROR_TRANSACTION_ENGINE = "checkoutpos_error_transaction_engine"
    @JvmField var CHECKOUTPOS_ERROR_UNABLE_TO_PARSE_TLVS = "checkoutpos_error_unable_to_parse_tlvs"
    /**
     * The second key extends the first with "_button_tile" joined by an underscore, not a dot, so
     * the two are siblings in any dot-based split.
     */
    @JvmField var CHECKOUTPOS_INCORRECT_PIN_RETRY = "checkoutpos_incorrect_pin_retry"
    @JvmField var CHECKOUTPOS_INCORRECT_PIN_RETRY_BUTTON_TILE = "checkoutpos_incorrect_pin_retry_button_tile"
    @JvmField var CHECKOUTPOS_MERCHANT_NOT_ALLOWED_TO_USE_TERMINAL = "checkoutpos_merchant_not_allowed_to_use_terminal"
    @JvmField var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_MESSAGE = "checkoutpos_nyc1_device_disconnected_message"
    @JvmField var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_TITLE = "checkoutpos_nyc1_device_disconnected_title"
    @JvmField var CHECKOUTPOS_PIN_ENTRY_PROMPT = "checkoutpos_pin_entry_prompt"
    /**
     * Message keys exist for canceled, card_not_allowed, declined, declined2 and error. Title keys
     * for the same five, plus success, failure and partial, are declared further down, so those
     * three titles have no matching message key in this object.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CANCELED = "checkoutpos_present_result_message_canceled"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CARD_NOT_ALLOWED = "checkoutpos_present_result_message_card_not_allowed"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED = "checkoutpos_present_result_message_declined"
    /**
     * The digit is kept as it is in both the name and the value. "declined2" is a separate key
     * from "declined", not an index into it.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED2 = "checkoutpos_present_result_message_declined2"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_ERROR = "checkoutpos_present_result_message_error"

    /**
     * Holds localization key names for checkout results, completion messages, CTLS
     * prompts, DCC, device setup, general labels and home notifications.
     */
    @JvmField var GENERAL_OK: String = "general.ok"
    /**
     * The explicit ": String" changes nothing compared with the inferred type on other lines; each
     * property compiles to a java.lang.String field either way.
     */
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
    /**
     * confirm and confirm_with_o are separate keys, and the name keeps "_WITH_O" exactly as
     * written in the value.
     */
    @JvmField var GENERAL_CANCEL: String = "general.cancel"
    @JvmField var GENERAL_CONFIRM: String = "general.confirm"
    @JvmField var GENERAL_CONFIRM_WITH_O: String = "general.confirm_with_o"
    @JvmField var GENERAL_CONTINUE: String = "general.continue"
    @JvmField var GENERAL_VERIFY: String = "general.verify"
    @JvmField var GENERAL_DECLINE: String = "general.decline"
    @JvmField var GENERAL_CORRECT: String = "general.correct"
    /**
     * More general.* keys appear scattered through the rest of the object: try_again, retry,
     * enter, success, enter_amount, value.disabled, failed, value.enabled, enter_cash_amount,
     * progress.*, enter_sales_amount and ip_address. Find them by value prefix, not by position in
     * the file.
     */
    @JvmField var GENERAL_CLEAR: String = "general.clear"

    /**
     * This key ends in ".description"; the next line inserts ".pre_connected" before the same
     * ending, so it is one level deeper.
     */
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base.message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE_PRE_CONNECTED_DESCRIPTION: String = "home.notification.bluetooth_base.message.pre_connected.description"
    /**
     * "bluetooth_base_connected" joins the state onto "bluetooth_base" with an underscore, which
     * makes it a different third segment. connecting and disconnecting below do the same and end
     * in ".progress_message.description".
     */
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_connected.message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTING_PROGRESS_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_connecting.progress_message.description"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_DISCONNECTING_PROGRESS_MESSAGE_DESCRIPTION: String = "home.notification.bluetooth_base_disconnecting.progress_message.description"

    /**
     * low_battery.message has no .cta companion in this object.
     */
    @JvmField var HOME_NOTIFICATION_LOW_BATTERY_MESSAGE: String = "home.notification.low_battery.message"

    /**
     * The whole condition "ctls_unavailable_power_adapter" is one segment before ".message".
     */
    @JvmField var HOME_NOTIFICATION_CTLS_UNAVAILABLE_POWER_ADAPTER_MESSAGE: String = "home.notification.ctls_unavailable_power_adapter.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_MESSAGE: String = "home.notification.bluetooth_base_not_connected.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE: String = "home.notification.bluetooth_base_connected.message"
    /**
     * "home.notification.bluetooth_base.message" is a complete key, and it is also the exact
     * prefix of the two ".description" keys at the top of this notification block.
     */
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE: String = "home.notification.bluetooth_base.message"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_MESSAGE: String = "home.notification.bluetooth_base_connection_error.message"

    /**
     * These CTA keys mirror three of the message keys above: not_connected, connection_error and
     * the plain bluetooth_base each have a ".message" and a ".cta" sibling.
     * bluetooth_base_connected has a message but no CTA here.
     */
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_CTA: String = "home.notification.bluetooth_base_not_connected.cta"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_CTA: String = "home.notification.bluetooth_base_connection_error.cta"
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CTA: String = "home.notification.bluetooth_base.cta"

    @JvmField var HOME_NOTICFICATION_SETUP_TERMINAL_MESSAGE: String = "home.noticfication.setup_terminal.message"
    /**
     * cellular_sim_installed has both a message and a cta, while cellular_no_sim has only a
     * message.
     */
    @JvmField var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_MESSAGE: String = "home.notification.cellular_sim_installed.message"
    @JvmField var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_CTA: String = "home.notification.cellular_sim_installed.cta"
    @JvmField var HOME_NOTIFICATION_CELLULAR_NO_SIM_MESSAGE: String = "home.notification.cellular_no_sim.message"

    /**
     * The two cradle states use "home.notification.cradle.*", but the call to action between them
     * is the generic "home.notification.install_now.cta" rather than a cradle key.
     */
    @JvmField var HOME_NOTIFICATION_CRADLE_INSTALLING: String = "home.notification.cradle.installing"
    @JvmField var HOME_NOTIFICATION_INSTALL_NOW_CTA: String = "home.notification.install_now.cta"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_AVAILABLE: String = "home.notification.cradle.update_available"

    /**
     * firmware_complete.cta is another CTA outside the cradle branch. Three more cradle states
     * (disconnected, version_read_failed, firmware_up_to_date) are declared a few dozen lines
     * further down.
     */
    @JvmField var HOME_NOTIFICATION_FIRMWARE_COMPLETE_CTA: String = "home.notification.firmware_complete.cta"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_COMPLETE: String = "home.notification.cradle.update_complete"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_FAILED: String = "home.notification.cradle.update_failed"
    @JvmField var HOME_NOTIFICATION_CRADLE_UPDATE_NOW: String = "home.notification.cradle.update_now"
    @JvmField var HOME_NOTIFICATION_CRADLE_RESTARTING: String = "home.notification.cradle.restarting"

    /**
     * Of the six device_setup keys here, every one except the time_limit message gets a
     * counterpart a few lines down, formed by appending ".mitigation". For example,
     * "device_setup.network.error.unable_to_connect" becomes
     * "device_setup.network.error.unable_to_connect.mitigation".
     */
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT: String = "device_setup.network.error.unable_to_connect"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS: String = "device_setup.network.error.unable_to_verify_dns"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED: String = "device_setup.network.error.ssl_handshake_failed"
    @JvmField var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG: String = "device_setup.config.error.unable_to_save_config"
    /**
     * time_limit pairs ".message" here with ".title" declared later, and it has no mitigation key.
     */
    @JvmField var DEVICE_SETUP_ERROR_TIME_LIMIT_MESSAGE: String = "device_setup.error.time_limit.message"
    @JvmField var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED: String = "device_setup.store_selection.error.selection_disabled"

    /**
     * These three join the scattered general.* keys; "retry" and "try_again" are separate values.
     */
    @JvmField var GENERAL_TRY_AGAIN: String = "general.try_again"
    @JvmField var GENERAL_RETRY: String = "general.retry"
    @JvmField var GENERAL_ENTER: String = "general.enter"

    /**
     * This is the partial result title, one of three checkoutpos title keys with no message
     * counterpart.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_PARTIAL: String = "checkoutpos_present_result_title_partial"
    /**
     * This underscore-only key is separate from the dotted "surcharge.title" and
     * "surcharge.explanation" declared near the end.
     */
    @JvmField var CHECKOUTPOS_SURCHARGE_DISCLOSURE_MAX_RATE: String = "checkoutpos_surcharge_disclosure_max_rate"

    /**
     * The same word is both the first and the second segment, and the name repeats it accordingly.
     */
    @JvmField var ENTER_SPLITS_ENTER_SPLITS: String = "enter_splits.enter_splits"

    /**
     * The three cradle_btpan keys are single underscore-joined segments, like attestpos and
     * checkoutpos.
     */
    @JvmField var CRADLE_BTPAN_IP_SETTINGS_TITLE: String = "cradle_btpan_ip_settings_title"
    @JvmField var CRADLE_BTPAN_SAVE_ERROR_TITLE: String = "cradle_btpan_save_error_title"
    @JvmField var CRADLE_BTPAN_SAVE_ERROR_MESSAGE: String = "cradle_btpan_save_error_message"

    /**
     * The third segment here is "bluetooth_base_connection". The error message and CTA above use
     * "bluetooth_base_connection_error", so this key does not share their prefix.
     */
    @JvmField var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_PAIRING_FAILED_INSTRUCTION: String = "home.notification.bluetooth_base_connection.pairing_failed.instruction"

    /**
     * These are the five mitigation keys for the device_setup errors above, in the same order,
     * with time_limit left out.
     */
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT_MITIGATION: String = "device_setup.network.error.unable_to_connect.mitigation"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS_MITIGATION: String = "device_setup.network.error.unable_to_verify_dns.mitigation"
    @JvmField var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED_MITIGATION: String = "device_setup.network.error.ssl_handshake_failed.mitigation"
    @JvmField var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG_MITIGATION: String = "device_setup.config.error.unable_to_save_config.mitigation"
    @JvmField var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED_MITIGATION: String = "device_setup.store_selection.error.selection_disabled.mitigation"

    /**
     * The first segment is "diagnostics_menu", so this key does not share a prefix with the
     * "menu.diagnostics.network.status.*" keys declared later, even though the words overlap.
     */
    @JvmField var DIAGNOSTICS_MENU_DIAGNOSTICS_NETWORK_STATUS_CHECKING: String = "diagnostics_menu.diagnostics.network.status.checking"

    @JvmField var GENERAL_SUCCESS: String = "general.success"

    /**
     * "cta" is a segment placed before its target here ("error.cta.settings"), unlike the home
     * notification keys, which end in ".cta".
     */
    @JvmField var DEVICE_SETUP_ERROR_CTA_SETTINGS: String = "device_setup.error.cta.settings"

    @JvmField var GENERAL_ENTER_AMOUNT: String = "general.enter_amount"

    /**
     * value.disabled pairs with general.value.enabled, declared further down; both are third-level
     * keys under "general.value".
     */
    @JvmField var GENERAL_VALUE_DISABLED: String = "general.value.disabled"
    @JvmField var GENERAL_FAILED: String = "general.failed"

    /**
     * This key ends in ".error", while the other device_setup error keys put "error" earlier in
     * the path.
     */
    @JvmField var DEVICE_SETUP_REGISTRATION_ERROR: String = "device_setup.registration.error"

    /**
     * These three join the cradle notification states declared above; all are direct children of
     * "home.notification.cradle".
     */
    @JvmField var HOME_NOTIFICATION_CRADLE_DISCONNECTED: String = "home.notification.cradle.disconnected"
    @JvmField var HOME_NOTIFICATION_CRADLE_VERSION_READ_FAILED: String = "home.notification.cradle.version_read_failed"
    @JvmField var HOME_NOTIFICATION_CRADLE_FIRMWARE_UP_TO_DATE: String = "home.notification.cradle.firmware_up_to_date"

    /**
     * This is the title half of the time_limit pair, whose message was declared with the other
     * device_setup errors.
     */
    @JvmField var DEVICE_SETUP_ERROR_TIME_LIMIT_TITLE: String = "device_setup.error.time_limit.title"

    @JvmField var GENERAL_ENTER_CASH_AMOUNT: String = "general.enter_cash_amount"

    /**
     * unknown has its own ".mitigation" child, the same pattern as the five network and config
     * errors.
     */
    @JvmField var DEVICE_SETUP_ERROR_UNKNOWN: String = "device_setup.error.unknown"
    @JvmField var DEVICE_SETUP_ERROR_UNKNOWN_MITIGATION: String = "device_setup.error.unknown.mitigation"

    @JvmField var GENERAL_VALUE_ENABLED: String = "general.value.enabled"

    /**
     * Counting partial, declared earlier, eight result title keys share the
     * "checkoutpos_present_result_title_" prefix.
     */
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_ERROR: String = "checkoutpos_present_result_title_error"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_CARD_NOT_ALLOWED: String = "checkoutpos_present_result_title_card_not_allowed"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_SUCCESS: String = "checkoutpos_present_result_title_success"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED: String = "checkoutpos_present_result_title_declined"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_FAILURE: String = "checkoutpos_present_result_title_failure"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED2: String = "checkoutpos_present_result_title_declined2"
    @JvmField var CHECKOUTPOS_PRESENT_RESULT_TITLE_CANCELED: String = "checkoutpos_present_result_title_canceled"

    /**
     * progress.one_moment and progress.printing_request are the only third-level keys under
     * "general.progress".
     */
    @JvmField var GENERAL_PROGRESS_ONE_MOMENT: String = "general.progress.one_moment"
    @JvmField var GENERAL_PROGRESS_PRINTING_REQUEST: String = "general.progress.printing_request"

    /**
     * With enter_amount and enter_cash_amount, this makes three "general.enter_*" single-segment
     * siblings of the plain "general.enter".
     */
    @JvmField var GENERAL_ENTER_SALES_AMOUNT: String = "general.enter_sales_amount"

    @JvmField var GENERAL_IP_ADDRESS: String = "general.ip_address"

    /**
     * "dcc.no.explanation" adds a "no" segment in the middle, so it is a sibling path, not a
     * variant of "dcc.explanation".
     */
    @JvmField var DCC_EXPLANATION: String = "dcc.explanation"
    @JvmField var DCC_NO_EXPLANATION: String = "dcc.no.explanation"
    @JvmField var DCC_EXCHANGE_RATE_PROVIDER: String = "dcc.exchange_rate_provider"
    /**
     * "dcc.markup.ecb" extends "dcc.markup", declared next. The receipt counterpart
     * "item.dccmarkup.ecb" folds the two words into one segment.
     */
    @JvmField var DCC_MARKUP_ECB: String = "dcc.markup.ecb"
    @JvmField var DCC_MARKUP: String = "dcc.markup"

    /**
     * "complete.error" itself is declared further down as COMPLETE_ERROR, so this family has both
     * a base key and children at once.
     */
    @JvmField var COMPLETE_ERROR_MESSAGE: String = "complete.error.message"
    @JvmField var COMPLETE_ERROR_PROCESS_ERROR: String = "complete.error.process_error"

    /**
     * The ".title" key extends the disclaimer key by one segment.
     */
    @JvmField var DCC_PRE_AUTH_DISCLAIMER: String = "dcc.pre_auth.disclaimer"
    @JvmField var DCC_PRE_AUTH_DISCLAIMER_TITLE: String = "dcc.pre_auth.disclaimer.title"

    /**
     * complete.approved is both a full key and the parent of ".authorization_done".
     */
    @JvmField var COMPLETE_APPROVED: String = "complete.approved"
    @JvmField var COMPLETE_APPROVED_AUTHORIZATION_DONE: String = "complete.approved.authorization_done"
    /**
     * The declined children here are not_authorized, process_declined and authentication_required.
     * The base "complete.declined" is declared later, and fifty-three reason keys follow under
     * "complete.declined.reason.domestic".
     */
    @JvmField var COMPLETE_DECLINED_NOT_AUTHORIZED: String = "complete.declined.not_authorized"
    @JvmField var COMPLETE_DECLINED_PROCESS_DECLINED: String = "complete.declined.process_declined"
    @JvmField var COMPLETE_DECLINED_AUTHENTICATION_REQUIRED: String = "complete.declined.authentication_required"
    /**
     * There are five more complete.error children: system_error, card_not_readable,
     * invalid_function, chip_failed and card_error.
     */
    @JvmField var COMPLETE_ERROR_SYSTEM_ERROR: String = "complete.error.system_error"
    @JvmField var COMPLETE_ERROR_CARD_NOT_READABLE: String = "complete.error.card_not_readable"
    @JvmField var COMPLETE_ERROR_INVALID_FUNCTION: String = "complete.error.invalid_function"
    @JvmField var COMPLETE_ERROR_CHIP_FAILED: String = "complete.error.chip_failed"
    @JvmField var COMPLETE_ERROR_CARD_ERROR: String = "complete.error.card_error"
    /**
     * terminal_not_permitted and transaction_not_permitted are direct children of "complete", with
     * no error or declined segment.
     */
    @JvmField var COMPLETE_TERMINAL_NOT_PERMITTED: String = "complete.terminal_not_permitted"
    @JvmField var COMPLETE_TRANSACTION_NOT_PERMITTED: String = "complete.transaction_not_permitted"
    @JvmField var COMPLETE_BALANCE_INQUIRY: String = "complete.balance_inquiry"
    @JvmField var COMPLETE_CONNECTION_LOST: String = "complete.connection_lost"
    @JvmField var COMPLETE_INTERRUPTED: String = "complete.interrupted"
    /**
     * complete.error, declined, canceled and timedout are two-segment base keys, and the first two
     * also have children declared above.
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
    /**
     * The space before the colon is only formatting and does not affect the declaration.
     */
    @JvmField var COMPLETE_SUCCESS : String = "complete.success"
    @JvmField var COMPLETE_INVALID_CARD_NUMBER: String = "complete.invalid_card_number"
    @JvmField var COMPLETE_CARD_NOT_ALLOWED: String = "complete.card_not_allowed"
    @JvmField var COMPLETE_ORIGINAL_AMOUNT_INCORRECT: String = "complete.original_amount_incorrect"
    @JvmField var COMPLETE_INVALID_TRANSACTION: String = "complete.invalid_transaction"
    @JvmField var COMPLETE_NO_CASHBACK: String = "complete.no_cashback"
    @JvmField var COMPLETE_ONLINE_PIN_INCORRECT: String = "complete.online_pin_incorrect"
    @JvmField var COMPLETE_WRONG_CARD: String = "complete.wrong_card"


    /**
     * The ctls.ui keys are declared in no numeric order (36, 16, 15, 21 and so on): nine numeric
     * ones and incorrect_pin. The name copies the last segment unchanged.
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
    /**
     * The last segment is zero-padded to "08", and the name keeps the zero. A key built from the
     * integer 8 with toString() would be "ctls.ui.8", which is a different string.
     */
    @JvmField var CTLS_UI_08: String = "ctls.ui.08"

    /**
     * default is the only reason key without a code. The others end in an upper-case letter and
     * two digits, kept upper case in the value although the rest of the value is lower case.
     */
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_DEFAULT: String = "complete.declined.reason.domestic.default"
    /**
     * E90 is the only reason code here starting with E.
     */
    @JvmField var COMPLETE_DECLINED_REASON_DOMESTIC_E90: String = "complete.declined.reason.domestic.E90"
    /**
     * Thirty-one G codes follow in ascending order from G12 to G99, with gaps. A code not listed,
     * such as G13, has no constant, and the default key above is the only generic fallback in this
     * family.
     */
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
    /**
     * Twenty P codes follow in ascending order from P01 to P90, again with gaps, for example none
     * between P01 and P30.
     */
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

    /**
     * From here on the value sits on the line after '='. Kotlin allows a line break after '=', so
     * the property is the same as a one-line declaration, and its type is inferred as String.
     */
    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_CRITICAL_MESSAGE =
        "home.notification.low_storage_critical.message"

    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_CTA =
        "home.notification.low_storage.cta"

    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_MESSAGE =
        "home.notification.low_storage.message"

    /**
     * The value ends in a dot and the name ends in an underscore.
     * MENU_SOFTWARE_STATUS_BACKGROUND_DOWNLOAD_ is the only other key in the object with that
     * shape.
     */
    @JvmField var HOME_NOTIFICATION_MESSAGE_SOFTWARE_UPDATE_AVAILABLE_ =
        "home.notification.message.software_update_available."

    /**
     * Three network_disconnected keys follow: bluetooth_base.message, cta and message. The
     * bluetooth_base one is one level deeper than the plain message.
     */
    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_BLUETOOTH_BASE_MESSAGE =
        "home.notification.network_disconnected.bluetooth_base.message"

    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_CTA =
        "home.notification.network_disconnected.cta"

    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_MESSAGE =
        "home.notification.network_disconnected.message"

    /**
     * setup_network has both cta and message. setup_terminal.cta follows, under the
     * "home.notification" prefix.
     */
    @JvmField var HOME_NOTIFICATION_SETUP_NETWORK_CTA =
        "home.notification.setup_network.cta"

    @JvmField var HOME_NOTIFICATION_SETUP_NETWORK_MESSAGE =
        "home.notification.setup_network.message"

    @JvmField var HOME_NOTIFICATION_SETUP_TERMINAL_CTA =
        "home.notification.setup_terminal.cta"

    /**
     * The shortcut labels split into action.* (bluetooth, default, new_payment, pay@table,
     * sale_wake_up) and menu.* (four menus), and every value ends in ".label".
     */
    @JvmField var HOME_SHORTCUT_ACTION_BLUETOOTH_LABEL =
        "home.shortcut.action.bluetooth.label"

    @JvmField var HOME_SHORTCUT_ACTION_DEFAULT_LABEL =
        "home.shortcut.action.default.label"

    @JvmField var HOME_SHORTCUT_ACTION_NEW_PAYMENT_LABEL =
        "home.shortcut.action.new_payment.label"

    /**
     * The value keeps '@' and the name turns it into '_', so "pay@table" becomes PAY_TABLE. Inside
     * a Kotlin string literal '@' is plain text; only '$' would start a template.
     */
    @JvmField var HOME_SHORTCUT_ACTION_PAY_TABLE_LABEL =
        "home.shortcut.action.pay@table.label"

    @JvmField var HOME_SHORTCUT_ACTION_SALE_WAKE_UP_LABEL =
        "home.shortcut.action.sale_wake_up.label"

    @JvmField var HOME_SHORTCUT_MENU_ADYEN_LABEL =
        "home.shortcut.menu.adyen.label"

    @JvmField var HOME_SHORTCUT_MENU_PAYMENTS_LABEL =
        "home.shortcut.menu.payments.label"

    @JvmField var HOME_SHORTCUT_MENU_SETTINGS_LABEL =
        "home.shortcut.menu.settings.label"

    @JvmField var HOME_SHORTCUT_MENU_TRANSACTIONS_LABEL =
        "home.shortcut.menu.transactions.label"

    /**
     * input.confirm.discard and input.text.placeholder.tap_to_type are the only keys under
     * "input".
     */
    @JvmField var INPUT_CONFIRM_DISCARD =
        "input.confirm.discard"

    @JvmField var INPUT_TEXT_PLACEHOLDER_TAP_TO_TYPE =
        "input.text.placeholder.tap_to_type"

    /**
     * ask_update works alongside update.no and update.yes below, all under
     * "installer.basestation".
     */
    @JvmField var INSTALLER_BASESTATION_ASK_UPDATE =
        "installer.basestation.ask_update"

    /**
     * Seven failure keys share "installer.basestation.error.": failed_to_get_ip,
     * file_transfer_failed, install_call_failed, no_folder, no_package_available,
     * reboot_call_failed and start_netloader_failed.
     */
    @JvmField var INSTALLER_BASESTATION_ERROR_FAILED_TO_GET_IP =
        "installer.basestation.error.failed_to_get_ip"

    @JvmField var INSTALLER_BASESTATION_ERROR_FILE_TRANSFER_FAILED =
        "installer.basestation.error.file_transfer_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_INSTALL_CALL_FAILED =
        "installer.basestation.error.install_call_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_NO_FOLDER =
        "installer.basestation.error.no_folder"

    @JvmField var INSTALLER_BASESTATION_ERROR_NO_PACKAGE_AVAILABLE =
        "installer.basestation.error.no_package_available"

    @JvmField var INSTALLER_BASESTATION_ERROR_REBOOT_CALL_FAILED =
        "installer.basestation.error.reboot_call_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_START_NETLOADER_FAILED =
        "installer.basestation.error.start_netloader_failed"

    /**
     * failed and success are direct children of installer.basestation, one level above the error
     * details.
     */
    @JvmField var INSTALLER_BASESTATION_FAILED =
        "installer.basestation.failed"

    @JvmField var INSTALLER_BASESTATION_SUCCESS =
        "installer.basestation.success"

    @JvmField var INSTALLER_BASESTATION_UPDATE_NO =
        "installer.basestation.update.no"

    @JvmField var INSTALLER_BASESTATION_UPDATE_YES =
        "installer.basestation.update.yes"

    /**
     * updating_new_info and updating_prompt extend "updating" with underscores, so all three are
     * sibling segments.
     */
    @JvmField var INSTALLER_BASESTATION_UPDATING =
        "installer.basestation.updating"

    @JvmField var INSTALLER_BASESTATION_UPDATING_NEW_INFO =
        "installer.basestation.updating_new_info"

    @JvmField var INSTALLER_BASESTATION_UPDATING_PROMPT =
        "installer.basestation.updating_prompt"

    /**
     * "installer.downloading" and INSTALLER_PROGRESS_DOWNLOADING
     * ("installer.progress.downloading") share their last word but are separate keys.
     */
    @JvmField var INSTALLER_DOWNLOADING =
        "installer.downloading"

    /**
     * The word "installer" is both the first and the second segment.
     */
    @JvmField var INSTALLER_INSTALLER =
        "installer.installer"

    /**
     * installer.message has error, uptodate and waiting_for_internet; "uptodate" is written as one
     * word.
     */
    @JvmField var INSTALLER_MESSAGE_ERROR =
        "installer.message.error"

    @JvmField var INSTALLER_MESSAGE_UPTODATE =
        "installer.message.uptodate"

    @JvmField var INSTALLER_MESSAGE_WAITING_FOR_INTERNET =
        "installer.message.waiting_for_internet"

    /**
     * Fifteen installer.progress children follow in name order, from deleting_package to title, so
     * start and end do not open and close the list.
     */
    @JvmField var INSTALLER_PROGRESS_DELETING_PACKAGE =
        "installer.progress.deleting_package"

    @JvmField var INSTALLER_PROGRESS_DOWNLOADED =
        "installer.progress.downloaded"

    @JvmField var INSTALLER_PROGRESS_DOWNLOADING =
        "installer.progress.downloading"

    @JvmField var INSTALLER_PROGRESS_DOWNLOAD_ERROR =
        "installer.progress.download_error"

    @JvmField var INSTALLER_PROGRESS_END =
        "installer.progress.end"

    @JvmField var INSTALLER_PROGRESS_HTTP =
        "installer.progress.http"

    @JvmField var INSTALLER_PROGRESS_INSTALLED =
        "installer.progress.installed"

    @JvmField var INSTALLER_PROGRESS_INSTALLING =
        "installer.progress.installing"

    @JvmField var INSTALLER_PROGRESS_INSTALL_ERROR =
        "installer.progress.install_error"

    @JvmField var INSTALLER_PROGRESS_LOADING_RELEASE =
        "installer.progress.loading_release"

    @JvmField var INSTALLER_PROGRESS_OPERATIONS =
        "installer.progress.operations"

    @JvmField var INSTALLER_PROGRESS_PROCESSING =
        "installer.progress.processing"

    @JvmField var INSTALLER_PROGRESS_REBOOTING =
        "installer.progress.rebooting"

    @JvmField var INSTALLER_PROGRESS_START =
        "installer.progress.start"

    @JvmField var INSTALLER_PROGRESS_TITLE =
        "installer.progress.title"

    /**
     * delete_packages and delete_release have the same five children: fail, progress,
     * start.message, start.title and success. Both start keys are two levels below the action.
     */
    @JvmField var INSTALL_MENU_DELETE_PACKAGES_FAIL =
        "install_menu.delete_packages.fail"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_PROGRESS =
        "install_menu.delete_packages.progress"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_START_MESSAGE =
        "install_menu.delete_packages.start.message"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_START_TITLE =
        "install_menu.delete_packages.start.title"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_SUCCESS =
        "install_menu.delete_packages.success"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_FAIL =
        "install_menu.delete_release.fail"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_PROGRESS =
        "install_menu.delete_release.progress"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_START_MESSAGE =
        "install_menu.delete_release.start.message"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_START_TITLE =
        "install_menu.delete_release.start.title"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_SUCCESS =
        "install_menu.delete_release.success"

    /**
     * info.version is two levels deep, while installer_state and installer_version are single
     * segments.
     */
    @JvmField var INSTALL_MENU_INFO_VERSION =
        "install_menu.info.version"

    @JvmField var INSTALL_MENU_INSTALLER_STATE =
        "install_menu.installer_state"

    @JvmField var INSTALL_MENU_INSTALLER_VERSION =
        "install_menu.installer_version"

    /**
     * delete_package (singular) and delete_packages are separate values, and only the plural one
     * has the progress and result children above.
     */
    @JvmField var INSTALL_MENU_LABEL_DELETE_PACKAGE =
        "install_menu.label.delete_package"

    @JvmField var INSTALL_MENU_LABEL_DELETE_PACKAGES =
        "install_menu.label.delete_packages"

    @JvmField var INSTALL_MENU_LABEL_DELETE_RELEASE =
        "install_menu.label.delete_release"

    @JvmField var INSTALL_MENU_LABEL_PACKAGES =
        "install_menu.label.packages"

    @JvmField var INSTALL_MENU_LABEL_RELEASE =
        "install_menu.label.release"

    /**
     * start_installer has an ".explain" child, declared next.
     */
    @JvmField var INSTALL_MENU_LABEL_START_INSTALLER =
        "install_menu.label.start_installer"

    @JvmField var INSTALL_MENU_LABEL_START_INSTALLER_EXPLAIN =
        "install_menu.label.start_installer.explain"

    @JvmField var INSTALL_MENU_LABEL_UPDATE_BASESTATION =
        "install_menu.label.update_basestation"

    @JvmField var INSTALL_MENU_LABEL_UPDATE_RELEASE =
        "install_menu.label.update_release"

    /**
     * not_available_short is a sibling segment of not_available, not a child.
     */
    @JvmField var INSTALL_MENU_NOT_AVAILABLE =
        "install_menu.not_available"

    @JvmField var INSTALL_MENU_NOT_AVAILABLE_SHORT =
        "install_menu.not_available_short"

    /**
     * There are three package keys: packages, package_single and package_state.
     */
    @JvmField var INSTALL_MENU_PACKAGES =
        "install_menu.packages"

    @JvmField var INSTALL_MENU_PACKAGE_SINGLE =
        "install_menu.package_single"

    @JvmField var INSTALL_MENU_PACKAGE_STATE =
        "install_menu.package_state"

    /**
     * release and release_name are sibling single segments under install_menu.
     */
    @JvmField var INSTALL_MENU_RELEASE =
        "install_menu.release"

    @JvmField var INSTALL_MENU_RELEASE_NAME =
        "install_menu.release_name"

    /**
     * The three subtitle keys are available_version, basestation and installed_version.
     */
    @JvmField var INSTALL_MENU_SUBTITLE_AVAILABLE_VERSION =
        "install_menu.subtitle.available_version"

    @JvmField var INSTALL_MENU_SUBTITLE_BASESTATION =
        "install_menu.subtitle.basestation"

    @JvmField var INSTALL_MENU_SUBTITLE_INSTALLED_VERSION =
        "install_menu.subtitle.installed_version"

    @JvmField var INSTALL_MENU_TITLE =
        "install_menu.title"

    /**
     * The item keys keep camelCase inside segments, and the names put them in upper case without
     * adding underscores, so word boundaries in the value are not visible in the name.
     */
    @JvmField var ITEM_AAC_NAME =
        "item.aac.name"

    /**
     * "item.accountType.name" becomes ITEM_ACCOUNTTYPE_NAME, while the next six come from
     * "item.account_type_*" and keep underscores, as in ITEM_ACCOUNT_TYPE_CHEQUE. The names look
     * related, but one value has three segments ending in ".name" and the others have two.
     */
    @JvmField var ITEM_ACCOUNTTYPE_NAME =
        "item.accountType.name"

    @JvmField var ITEM_ACCOUNT_TYPE_CHEQUE =
        "item.account_type_cheque"

    @JvmField var ITEM_ACCOUNT_TYPE_CREDIT =
        "item.account_type_credit"

    @JvmField var ITEM_ACCOUNT_TYPE_CREDIT_INSTALLMENTS =
        "item.account_type_credit_installments"

    @JvmField var ITEM_ACCOUNT_TYPE_DEFAULT =
        "item.account_type_default"

    @JvmField var ITEM_ACCOUNT_TYPE_SAVINGS =
        "item.account_type_savings"

    @JvmField var ITEM_ACCOUNT_TYPE_VOUCHER =
        "item.account_type_voucher"

    /**
     * acquirerCode is a camelCase segment with ".name", the usual shape for item field captions.
     */
    @JvmField var ITEM_ACQUIRERCODE_NAME =
        "item.acquirerCode.name"

    /**
     * The two additionalEmvData keys differ only in their Cardholder or Merchant ending.
     */
    @JvmField var ITEM_ADDITIONALEMVDATACARDHOLDER_NAME =
        "item.additionalEmvDataCardholder.name"

    @JvmField var ITEM_ADDITIONALEMVDATAMERCHANT_NAME =
        "item.additionalEmvDataMerchant.name"

    @JvmField var ITEM_AID_NAME =
        "item.aid.name"

    @JvmField var ITEM_APPROVED_NAME =
        "item.approved.name"

    @JvmField var ITEM_ATC_NAME =
        "item.atc.name"

    @JvmField var ITEM_AUTHCODE_NAME =
        "item.authCode.name"

    /**
     * "item.authorizationType.name" is camelCase, and the next key uses
     * "item.authorization_type.pre_authorization" with underscores. Their names differ only by one
     * underscore.
     */
    @JvmField var ITEM_AUTHORIZATIONTYPE_NAME =
        "item.authorizationType.name"

    @JvmField var ITEM_AUTHORIZATION_TYPE_PRE_AUTHORIZATION =
        "item.authorization_type.pre_authorization"

    @JvmField var ITEM_AUTHRESPONSECODE_NAME =
        "item.authResponseCode.name"

    /**
     * The available and current balance keys (availableBalanceAmount, currentBalanceAmount) and
     * the two ebt balances are separate camelCase segments.
     */
    @JvmField var ITEM_AVAILABLEBALANCEAMOUNT_NAME =
        "item.availableBalanceAmount.name"

    @JvmField var ITEM_BALANCE_NAME =
        "item.balance.name"

    /**
     * The middle segment is upper case ("BAR"), and the name gives no hint of this.
     * CARDHOLDER_COPY, CLESS_CHIP, CLESS_SWIPE, ICC, MERCHANT_COPY, MKE and MSR are written the
     * same way below.
     */
    @JvmField var ITEM_BAR_NAME =
        "item.BAR.name"

    @JvmField var ITEM_BUSINESSNAME_NAME =
        "item.businessName.name"

    @JvmField var ITEM_BUYERID_NAME =
        "item.buyerId.name"

    /**
     * "item.cancelled.name" is spelled with a double l, while the complete and tx_state keys use
     * "canceled". Each value must be used exactly as written.
     */
    @JvmField var ITEM_CANCELLED_NAME =
        "item.cancelled.name"

    /**
     * "cardholderHeader" has a lower-case h, while "cardHolderName" and "cardHolderNameExtended"
     * below have an upper-case H. The names hide this difference.
     */
    @JvmField var ITEM_CARDHOLDERHEADER_NAME =
        "item.cardholderHeader.name"

    @JvmField var ITEM_CARDHOLDERNAMEEXTENDED_NAME =
        "item.cardHolderNameExtended.name"

    @JvmField var ITEM_CARDHOLDERNAME_NAME =
        "item.cardHolderName.name"

    /**
     * CARDHOLDER_COPY here and MERCHANT_COPY further down are upper-case middle segments.
     */
    @JvmField var ITEM_CARDHOLDER_COPY_NAME =
        "item.CARDHOLDER_COPY.name"

    @JvmField var ITEM_CARDID_NAME =
        "item.cardId.name"

    @JvmField var ITEM_CARDTYPE_NAME =
        "item.cardType.name"

    /**
     * cashbackAmount and charityAmount are sibling camelCase amount captions.
     */
    @JvmField var ITEM_CASHBACKAMOUNT_NAME =
        "item.cashbackAmount.name"

    @JvmField var ITEM_CHARITYAMOUNT_NAME =
        "item.charityAmount.name"

    @JvmField var ITEM_CHIPID_NAME =
        "item.chipId.name"

    @JvmField var ITEM_CID_NAME =
        "item.cid.name"

    @JvmField var ITEM_CLERK_NAME =
        "item.clerk.name"

    /**
     * CLESS_CHIP and CLESS_SWIPE are upper-case segments. The lower-case
     * "item.pos_entry_mode_contactless_*" keys further down are different strings.
     */
    @JvmField var ITEM_CLESS_CHIP_NAME =
        "item.CLESS_CHIP.name"

    @JvmField var ITEM_CLESS_SWIPE_NAME =
        "item.CLESS_SWIPE.name"

    @JvmField var ITEM_CNPJID_NAME =
        "item.cnpjId.name"

    @JvmField var ITEM_CURRENTBALANCEAMOUNT_NAME =
        "item.currentBalanceAmount.name"

    /**
     * cvmRes has a .name caption and four values: mobile, noCvm, pin and signature. "noCvm"
     * becomes NOCVM in the name.
     */
    @JvmField var ITEM_CVMRES_MOBILE =
        "item.cvmRes.mobile"

    @JvmField var ITEM_CVMRES_NAME =
        "item.cvmRes.name"

    @JvmField var ITEM_CVMRES_NOCVM =
        "item.cvmRes.noCvm"

    @JvmField var ITEM_CVMRES_PIN =
        "item.cvmRes.pin"

    @JvmField var ITEM_CVMRES_SIGNATURE =
        "item.cvmRes.signature"

    /**
     * "item.dccexplanation" has only two segments and no ".name", unlike the dcc* captions that
     * follow.
     */
    @JvmField var ITEM_DCCEXPLANATION =
        "item.dccexplanation"

    /**
     * The dcc* receipt keys are fee, markup (.ecb and .name), rate, sectiontitle, shopperamount
     * and source (.merchant and .name). They are all lower case apart from "item".
     */
    @JvmField var ITEM_DCCFEE_NAME =
        "item.dccfee.name"

    @JvmField var ITEM_DCCMARKUP_ECB =
        "item.dccmarkup.ecb"

    @JvmField var ITEM_DCCMARKUP_NAME =
        "item.dccmarkup.name"

    @JvmField var ITEM_DCCRATE_NAME =
        "item.dccrate.name"

    @JvmField var ITEM_DCCSECTIONTITLE_NAME =
        "item.dccsectiontitle.name"

    @JvmField var ITEM_DCCSHOPPERAMOUNT_NAME =
        "item.dccshopperamount.name"

    @JvmField var ITEM_DCCSOURCE_MERCHANT =
        "item.dccsource.merchant"

    @JvmField var ITEM_DCCSOURCE_NAME =
        "item.dccsource.name"

    @JvmField var ITEM_DISCOUNTAMOUNT_NAME =
        "item.discountAmount.name"

    @JvmField var ITEM_EBTCASHBALANCEAMOUNT_NAME =
        "item.ebtCashBalanceAmount.name"

    @JvmField var ITEM_EBTSNAPBALANCEAMOUNT_NAME =
        "item.ebtSnapBalanceAmount.name"

    /**
     * effective, expiry and facialExpiryDate are the date captions, each with ".name".
     */
    @JvmField var ITEM_EFFECTIVE_NAME =
        "item.effective.name"

    @JvmField var ITEM_EXPIRY_NAME =
        "item.expiry.name"

    @JvmField var ITEM_FACIALEXPIRYDATE_NAME =
        "item.facialExpiryDate.name"

    /**
     * fundingSource has a .name caption and five values: charge, credit, debit, deferredDebit and
     * prepaid.
     */
    @JvmField var ITEM_FUNDINGSOURCE_CHARGE =
        "item.fundingSource.charge"

    @JvmField var ITEM_FUNDINGSOURCE_CREDIT =
        "item.fundingSource.credit"

    @JvmField var ITEM_FUNDINGSOURCE_DEBIT =
        "item.fundingSource.debit"

    @JvmField var ITEM_FUNDINGSOURCE_DEFERREDDEBIT =
        "item.fundingSource.deferredDebit"

    @JvmField var ITEM_FUNDINGSOURCE_NAME =
        "item.fundingSource.name"

    @JvmField var ITEM_FUNDINGSOURCE_PREPAID =
        "item.fundingSource.prepaid"

    @JvmField var ITEM_GRATUITYAMOUNT_NAME =
        "item.gratuityAmount.name"

    /**
     * The three header keys are single underscore-joined segments followed by ".name".
     */
    @JvmField var ITEM_HEADER_CREDIT_CARD_REFUND_NAME =
        "item.header_credit_card_refund.name"

    @JvmField var ITEM_HEADER_CREDIT_CARD_SALES_NAME =
        "item.header_credit_card_sales.name"

    @JvmField var ITEM_HEADER_QR_CODE_SALES_NAME =
        "item.header_qr_code_sales.name"

    /**
     * "item.ICC.name" is a different key from ITEM_POS_ENTRY_MODE_ICC, which is
     * "item.pos_entry_mode_icc".
     */
    @JvmField var ITEM_ICC_NAME =
        "item.ICC.name"

    /**
     * Under item the installments keys are plan.disclosure.issuer and plan.title. The transaction
     * installments keys further down use plan.details.* instead.
     */
    @JvmField var ITEM_INSTALLMENTS_PLAN_DISCLOSURE_ISSUER =
        "item.installments.plan.disclosure.issuer"

    @JvmField var ITEM_INSTALLMENTS_PLAN_TITLE =
        "item.installments.plan.title"

    @JvmField var ITEM_ISSUER_NAME =
        "item.issuer.name"

    /**
     * The JP keys start with an upper-case "JP" joined to camelCase, as in JPInstallment,
     * JPPaymentCode and JPProductType. The four "JP_pmt_*" keys mix underscores and camelCase, as
     * in "JP_pmt_oneTime".
     */
    @JvmField var ITEM_JPINSTALLMENT_NAME =
        "item.JPInstallment.name"

    @JvmField var ITEM_JPPAYMENTCODE_NAME =
        "item.JPPaymentCode.name"

    @JvmField var ITEM_JPPRODUCTTYPE_NAME =
        "item.JPProductType.name"

    /**
     * The four payment kinds are bonus, oneTime, regular and revolving, and each has no ".name"
     * segment.
     */
    @JvmField var ITEM_JP_PMT_BONUS =
        "item.JP_pmt_bonus"

    @JvmField var ITEM_JP_PMT_ONETIME =
        "item.JP_pmt_oneTime"

    @JvmField var ITEM_JP_PMT_REGULAR =
        "item.JP_pmt_regular"

    @JvmField var ITEM_JP_PMT_REVOLVING =
        "item.JP_pmt_revolving"

    @JvmField var ITEM_JP_PROCESS_NUMBER_NAME =
        "item.JP_process_number.name"

    /**
     * membershipNumber, merchantSigline and merchantTitle are camelCase captions with ".name".
     */
    @JvmField var ITEM_MEMBERSHIPNUMBER_NAME =
        "item.membershipNumber.name"

    @JvmField var ITEM_MERCHANTSIGLINE_NAME =
        "item.merchantSigline.name"

    @JvmField var ITEM_MERCHANTTITLE_NAME =
        "item.merchantTitle.name"

    @JvmField var ITEM_MERCHANT_COPY_NAME =
        "item.MERCHANT_COPY.name"

    @JvmField var ITEM_MID_NAME =
        "item.mid.name"

    @JvmField var ITEM_MKE_NAME =
        "item.MKE.name"

    /**
     * mref, MKE and MSR are three neighbouring captions with different casing.
     */
    @JvmField var ITEM_MREF_NAME =
        "item.mref.name"

    @JvmField var ITEM_MSR_NAME =
        "item.MSR.name"

    /**
     * originalAmount and originalTitle are separate captions.
     */
    @JvmField var ITEM_ORIGINALAMOUNT_NAME =
        "item.originalAmount.name"

    @JvmField var ITEM_ORIGINALTITLE_NAME =
        "item.originalTitle.name"

    /**
     * panSeq and pan are separate keys, and the longer one is declared first because of the sort
     * by name.
     */
    @JvmField var ITEM_PANSEQ_NAME =
        "item.panSeq.name"

    @JvmField var ITEM_PAN_NAME =
        "item.pan.name"

    /**
     * paymentMethodVariant and paymentMethod each end in ".name".
     */
    @JvmField var ITEM_PAYMENTMETHODVARIANT_NAME =
        "item.paymentMethodVariant.name"

    @JvmField var ITEM_PAYMENTMETHOD_NAME =
        "item.paymentMethod.name"

    @JvmField var ITEM_PMTID_NAME =
        "item.pmtid.name"

    /**
     * posEntryMode has a .name caption, and the six pos_entry_mode_* values below it are single
     * underscore-joined segments: barcode, contactless_chip, contactless_swipe, icc, mke and msr.
     */
    @JvmField var ITEM_POSENTRYMODE_NAME =
        "item.posEntryMode.name"

    @JvmField var ITEM_POS_ENTRY_MODE_BARCODE =
        "item.pos_entry_mode_barcode"

    @JvmField var ITEM_POS_ENTRY_MODE_CONTACTLESS_CHIP =
        "item.pos_entry_mode_contactless_chip"

    @JvmField var ITEM_POS_ENTRY_MODE_CONTACTLESS_SWIPE =
        "item.pos_entry_mode_contactless_swipe"

    @JvmField var ITEM_POS_ENTRY_MODE_ICC =
        "item.pos_entry_mode_icc"

    @JvmField var ITEM_POS_ENTRY_MODE_MKE =
        "item.pos_entry_mode_mke"

    @JvmField var ITEM_POS_ENTRY_MODE_MSR =
        "item.pos_entry_mode_msr"

    /**
     * preferredName is a camelCase caption.
     */
    @JvmField var ITEM_PREFERREDNAME_NAME =
        "item.preferredName.name"

    /**
     * productType has credit, credit_installments, debit, name and voucher children.
     * "credit_installments" mixes an underscore into this camelCase branch.
     */
    @JvmField var ITEM_PRODUCTTYPE_CREDIT =
        "item.productType.credit"

    @JvmField var ITEM_PRODUCTTYPE_CREDIT_INSTALLMENTS =
        "item.productType.credit_installments"

    @JvmField var ITEM_PRODUCTTYPE_DEBIT =
        "item.productType.debit"

    @JvmField var ITEM_PRODUCTTYPE_NAME =
        "item.productType.name"

    @JvmField var ITEM_PRODUCTTYPE_VOUCHER =
        "item.productType.voucher"

    /**
     * ptid is a lower-case caption with ".name", like tid and mid.
     */
    @JvmField var ITEM_PTID_NAME =
        "item.ptid.name"

    /**
     * receiptIdOriginal and receiptId are separate captions.
     */
    @JvmField var ITEM_RECEIPTIDORIGINAL_NAME =
        "item.receiptIdOriginal.name"

    @JvmField var ITEM_RECEIPTID_NAME =
        "item.receiptId.name"

    /**
     * refunded and refused are sibling status captions.
     */
    @JvmField var ITEM_REFUNDED_NAME =
        "item.refunded.name"

    @JvmField var ITEM_REFUSED_NAME =
        "item.refused.name"

    /**
     * "Retain_for_your_records" starts with an upper-case R. It is separate from
     * "item.retain.name" on the next line.
     */
    @JvmField var ITEM_RETAIN_FOR_YOUR_RECORDS_NAME =
        "item.Retain_for_your_records.name"

    @JvmField var ITEM_RETAIN_NAME =
        "item.retain.name"

    /**
     * rrn, salesTerminalRWCode and sales_counter sit side by side with three different casings.
     */
    @JvmField var ITEM_RRN_NAME =
        "item.rrn.name"

    @JvmField var ITEM_SALESTERMINALRWCODE_NAME =
        "item.salesTerminalRWCode.name"

    @JvmField var ITEM_SALES_COUNTER_NAME =
        "item.sales_counter.name"

    /**
     * There are five sepaDirectDebitGLV* captions. The Variant branch also has offline and online
     * values beside its .name.
     */
    @JvmField var ITEM_SEPADIRECTDEBITGLVCREDITORID_NAME =
        "item.sepaDirectDebitGLVCreditorId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVIBAN_NAME =
        "item.sepaDirectDebitGLVIban.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVLOCATIONID_NAME =
        "item.sepaDirectDebitGLVLocationId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVMANDATEID_NAME =
        "item.sepaDirectDebitGLVMandateId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_NAME =
        "item.sepaDirectDebitGLVVariant.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_OFFLINE =
        "item.sepaDirectDebitGLVVariant.offline"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_ONLINE =
        "item.sepaDirectDebitGLVVariant.online"

    /**
     * "item.sigline.name" is separate from "item.merchantSigline.name" above.
     */
    @JvmField var ITEM_SIGLINE_NAME =
        "item.sigline.name"

    @JvmField var ITEM_SIGNATURE_NAME =
        "item.signature.name"

    /**
     * surchargeAmount, tc, thanks and tid close the first item block; the second block continues
     * after the key recovery, kiosk and language keys.
     */
    @JvmField var ITEM_SURCHARGEAMOUNT_NAME =
        "item.surchargeAmount.name"

    @JvmField var ITEM_TC_NAME =
        "item.tc.name"

    @JvmField var ITEM_THANKS_NAME =
        "item.thanks.name"

    @JvmField var ITEM_TID_NAME =
        "item.tid.name"

    // Lookup keys of localized strings for item, key recovery, kiosk mode, language and menu entries.
    // ========================================
    // Key Recovery
    // ========================================

    @JvmField var KEY_RECOVERY_PROGRESS_MESSAGE_LOADING_PAYMENT_KEYS = "key.recovery.progress_message.loading_payment_keys"
    /**
     * The first segment pair is "key.recovery", two dotted segments, not a single "key_recovery".
     */
    @JvmField var KEY_RECOVERY_ERROR_LOADING_PAYMENT_KEYS = "key.recovery.error.loading_payment_keys"
    /**
     * Here ".title" and ".description" come before the subject "skip_loading_pin_key", unlike most
     * pairs in this object, where the title word is the last segment.
     */
    @JvmField var KEY_RECOVERY_DIALOG_TITLE_SKIP_LOADING_PIN_KEY = "key.recovery.dialog.title.skip_loading_pin_key"
    @JvmField var KEY_RECOVERY_DIALOG_DESCRIPTION_SKIP_LOADING_PIN_KEY = "key.recovery.dialog.description.skip_loading_pin_key"

    // ========================================
    // Kiosk Mode
    // ========================================

    @JvmField var KIOSK_MODE_EXIT_CTA = "kiosk_mode.exit.cta"
    /**
     * kiosk_mode.exit has cta, instructions and information children.
     */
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
     * The item keys continue here in a second block, so a full list of "item." values needs both
     * this block and the one that ends at ITEM_TID_NAME.
     */
    @JvmField var ITEM_TXREF_NAME = "item.txRef.name"
    @JvmField var ITEM_TXTIME_NAME = "item.txtime.name"
    @JvmField var ITEM_TXDATE_NAME = "item.txdate.name"
    /**
     * "txDateTime" is camelCase, while "txdate" and "txtime" are lower case, and "txRef" uses an
     * upper-case R.
     */
    @JvmField var ITEM_TXDATETIME_NAME = "item.txDateTime.name"
    @JvmField var ITEM_TOTALAMOUNT_NAME = "item.totalAmount.name"
    /**
     * There are five void captions: void, voidAmountFull, voidAmount, voiddate and voidtime.
     */
    @JvmField var ITEM_VOID_NAME = "item.void.name"
    @JvmField var ITEM_VOIDAMOUNTFULL_NAME = "item.voidAmountFull.name"
    @JvmField var ITEM_VOIDAMOUNT_NAME = "item.voidAmount.name"
    @JvmField var ITEM_VOIDDATE_NAME = "item.voiddate.name"
    @JvmField var ITEM_VOIDTIME_NAME = "item.voidtime.name"
    /**
     * "item.Total.name" has an upper-case T and differs from "item.totalAmount.name" and from
     * "item.totals.total".
     */
    @JvmField var ITEM_TOTAL_NAME = "item.Total.name"
    @JvmField var ITEM_TOKENTXVARIANT_NAME = "item.tokenTxVariant.name"
    @JvmField var ITEM_VOUCHERACQUIRERREFERENCE_NAME = "item.voucherAcquirerReference.name"
    @JvmField var ITEM_VOUCHERAUTHORIZATIONREFERENCE_NAME = "item.voucherAuthorizationReference.name"
    @JvmField var ITEM_VOUCHERPRODUCTNAME_NAME = "item.voucherProductName.name"
    /**
     * walletDccAmount, walletDccRate, walletOperationType and walletTransactionReference are
     * camelCase captions.
     */
    @JvmField var ITEM_WALLETDCCAMOUNT_NAME = "item.walletDccAmount.name"
    @JvmField var ITEM_WALLETDCCRATE_NAME = "item.walletDccRate.name"
    @JvmField var ITEM_WALLETOPERATIONTYPE_NAME = "item.walletOperationType.name"
    @JvmField var ITEM_WALLETTRANSACTIONREFERENCE_NAME = "item.walletTransactionReference.name"
    /**
     * The tipLine caption is the last entry of this item block.
     */
    @JvmField var ITEM_TIPLINE_NAME = "item.tipLine.name"

    // ========================================
    // Transaction Totals and Types
    // ========================================

    @JvmField var ITEM_TOTALS_EMPTY = "item.totals.empty"
    /**
     * The item.totals keys include the matched pairs period_start with from and period_end with
     * to. Each word has its own key.
     */
    @JvmField var ITEM_TOTALS_CURRENCY = "item.totals.currency"
    @JvmField var ITEM_TOTALS_HEADER = "item.totals.header"
    @JvmField var ITEM_TOTALS_TID = "item.totals.tid"
    @JvmField var ITEM_TOTALS_PERIOD_START = "item.totals.period_start"
    @JvmField var ITEM_TOTALS_FROM = "item.totals.from"
    @JvmField var ITEM_TOTALS_PERIOD_END = "item.totals.period_end"
    @JvmField var ITEM_TOTALS_TO = "item.totals.to"
    @JvmField var ITEM_TOTALS_PENDING_CAPTURES = "item.totals.pending_captures"
    @JvmField var ITEM_TOTALS_PAYMENT_METHOD = "item.totals.payment_method"
    /**
     * The totals rows are sales, refund, cashback, void, donations, gratuity and total.
     */
    @JvmField var ITEM_TOTALS_SALES = "item.totals.sales"
    @JvmField var ITEM_TOTALS_REFUND = "item.totals.refund"
    @JvmField var ITEM_TOTALS_CASHBACK = "item.totals.cashback"
    @JvmField var ITEM_TOTALS_VOID = "item.totals.void"
    @JvmField var ITEM_TOTALS_DONATIONS = "item.totals.donations"
    @JvmField var ITEM_TOTALS_GRATUITY = "item.totals.gratuity"
    @JvmField var ITEM_TOTALS_TOTAL = "item.totals.total"
    /**
     * The eight transaction_type_* values are single underscore-joined segments under item, ending
     * with unknown.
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
    /**
     * menu.configuration holds title, version and status; status is also the parent of the four
     * status keys below.
     */
    @JvmField var MENU_CONFIGURATION_VERSION = "menu.configuration.version"
    @JvmField var MENU_CONFIGURATION_STATUS = "menu.configuration.status"
    /**
     * The status children (checking, up_to_date, update_available and updating) extend
     * "menu.configuration.status", so that key is both a value and a prefix.
     */
    @JvmField var MENU_CONFIGURATION_STATUS_CHECKING = "menu.configuration.status.checking"
    @JvmField var MENU_CONFIGURATION_STATUS_UP_TO_DATE = "menu.configuration.status.up_to_date"
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATE_AVAILABLE = "menu.configuration.status.update_available"
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATING = "menu.configuration.status.updating"
    @JvmField var MENU_CONFIGURATION_UPDATE = "menu.configuration.update"
    @JvmField var MENU_CONFIGURATION_MORE_OPTIONS = "menu.configuration.more_options"
    /**
     * factory_reset has .confirm and .cancel children, and .confirm has a ".reset" child, so
     * "factory_reset.confirm" is a full key and a parent.
     */
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET = "menu.configuration.factory_reset"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM = "menu.configuration.factory_reset.confirm"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CANCEL = "menu.configuration.factory_reset.cancel"
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM_RESET = "menu.configuration.factory_reset.confirm.reset"
    @JvmField var MENU_CONFIGURATION_RESET_DEVICE = "menu.configuration.reset_device"
    /**
     * no_network and generic each have a ".cta" child, while error.reset does not.
     */
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK = "menu.configuration.error.no_network"
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK_CTA = "menu.configuration.error.no_network.cta"
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC = "menu.configuration.error.generic"
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC_CTA = "menu.configuration.error.generic.cta"
    @JvmField var MENU_CONFIGURATION_ERROR_RESET = "menu.configuration.error.reset"
    /**
     * help and help.header form a parent and child pair.
     */
    @JvmField var MENU_DIAGNOSTICS_HELP = "menu.diagnostics.help"
    @JvmField var MENU_DIAGNOSTICS_HELP_HEADER = "menu.diagnostics.help.header"
    @JvmField var MENU_DIAGNOSTICS_NETWORK = "menu.diagnostics.network"
    /**
     * The network status values start with connected and continue with terminal_api_disabled and
     * the websocket states.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_CONNECTED = "menu.diagnostics.network.status.connected"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_TERMINAL_API_DISABLED = "menu.diagnostics.network.status.terminal_api_disabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISABLED = "menu.diagnostics.network.status.websocket_disabled"
    /**
     * This declaration wraps after '=' only because of its length.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISCONNECTED =
        "menu.diagnostics.network.status.websocket_disconnected"
    /**
     * The five unable_to_* statuses here (look_up_host, connect, negotiate, write_date,
     * receive_data) line up with the five test_step keys and the five test_psp.error keys below.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_LOOK_UP_HOST =
        "menu.diagnostics.network.status.unable_to_look_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_CONNECT = "menu.diagnostics.network.status.unable_to_connect"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_NEGOTIATE = "menu.diagnostics.network.status.unable_to_negotiate"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_WRITE_DATE = "menu.diagnostics.network.status.unable_to_write_date"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_RECEIVE_DATA = "menu.diagnostics.network.status.unable_to_receive_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_SUB_TITLE = "menu.diagnostics.network.sub_title"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_RUN_AGAIN = "menu.diagnostics.network.test.cta.run_again"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_VIEW_RESULT = "menu.diagnostics.network.test.cta.view_result"
    /**
     * test_endpoints is the parent of config, pal, sync, firmware, description and mtu_value.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS = "menu.diagnostics.network.test_endpoints"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_CONFIG = "menu.diagnostics.network.test_endpoints.config"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_PAL = "menu.diagnostics.network.test_endpoints.pal"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_SYNC = "menu.diagnostics.network.test_endpoints.sync"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_FIRMWARE = "menu.diagnostics.network.test_endpoints.firmware"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_DESCRIPTION = "menu.diagnostics.network.test_endpoints.description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_MTU_VALUE = "menu.diagnostics.network.test_endpoints.mtu_value"
    /**
     * The five test steps are connecting, looking_up_host, negotiating, writing_data and
     * receiving_data.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_CONNECTING = "menu.diagnostics.network.test_step.connecting"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_LOOKING_UP_HOST = "menu.diagnostics.network.test_step.looking_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_NEGOTIATING = "menu.diagnostics.network.test_step.negotiating"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_WRITING_DATA = "menu.diagnostics.network.test_step.writing_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_RECEIVING_DATA = "menu.diagnostics.network.test_step.receiving_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP = "menu.diagnostics.network.test_psp"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_DESCRIPTION = "menu.diagnostics.network.test_psp.description"
    /**
     * The test_psp errors reuse the five step words under "test_psp.error".
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_CONNECTING = "menu.diagnostics.network.test_psp.error.connecting"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_LOOKING_UP_HOST =
        "menu.diagnostics.network.test_psp.error.looking_up_host"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_NEGOTIATING = "menu.diagnostics.network.test_psp.error.negotiating"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_WRITING_DATA = "menu.diagnostics.network.test_psp.error.writing_data"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_RECEIVING_DATA =
        "menu.diagnostics.network.test_psp.error.receiving_data"
    /**
     * "test_websockets" is plural, while the three status keys below use the singular
     * "test_websocket_".
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS = "menu.diagnostics.network.test_websockets"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS_DESCRIPTION = "menu.diagnostics.network.test_websockets.description"
    /**
     * enabled, active and api_enabled each have an "_error_description" sibling joined with an
     * underscore, so each pair is two sibling segments, not a parent and child.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ENABLED = "menu.diagnostics.network.test_websocket_enabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ENABLED_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_enabled_error_description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ACTIVE = "menu.diagnostics.network.test_websocket_active"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_ACTIVE_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_active_error_description"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_API_ENABLED = "menu.diagnostics.network.test_websocket_api_enabled"
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKET_API_ENABLED_ERROR_DESCRIPTION = "menu.diagnostics.network.test_websocket_api_enabled_error_description"
    /**
     * The tls.value.not_applicable_cloud key is five segments deep under menu.diagnostics.network.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TLS_VALUE_NOT_APPLICABLE_CLOUD = "menu.diagnostics.network.tls.value.not_applicable_cloud"
    /**
     * menu.diagnostics.hardware has two status children, for chip card and magnetic strip read
     * failures.
     */
    @JvmField var MENU_DIAGNOSTICS_HARDWARE = "menu.diagnostics.hardware"
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_CHIP_CARD =
        "menu.diagnostics.hardware.status.unable_to_read_chip_card"
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_MAGNETIC_STRIP =
        "menu.diagnostics.hardware.status.unable_to_read_magnetic_strip"
    /**
     * The report keys are name, description and cta, the confirmation heading, online and offline
     * keys, and error_generic.
     */
    @JvmField var MENU_DIAGNOSTICS_REPORT_NAME = "menu.diagnostics.report.name"
    @JvmField var MENU_DIAGNOSTICS_REPORT_DESCRIPTION = "menu.diagnostics.report.description"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CTA = "menu.diagnostics.report.cta"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_HEADING = "menu.diagnostics.report.confirmation_heading"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_ONLINE = "menu.diagnostics.report.confirmation_online"
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_OFFLINE = "menu.diagnostics.report.confirmation_offline"
    @JvmField var MENU_DIAGNOSTICS_REPORT_ERROR_GENERIC = "menu.diagnostics.report.error_generic"
    /**
     * The remote_support feature name and its OTP timeout error share
     * "menu.diagnostics.remote_support".
     */
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_FEATURE_NAME = "menu.diagnostics.remote_support.feature.name"
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP_TIMEOUT =
        "menu.diagnostics.remote_support.error.incorrect_otp.timeout"
    @JvmField var MENU_DIAGNOSTICS_OK = "menu.diagnostics.ok"
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CONNECTING = "menu.diagnostics.report_support.connecting"
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CTA_END = "menu.diagnostics.report_support.cta.end"
    /**
     * The three report.info keys are disabled, device_offline and report_pending.
     */
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DISABLED = "menu.diagnostics.report.info.disabled"
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DEVICE_OFFLINE = "menu.diagnostics.report.info.device_offline"
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_REPORT_PENDING = "menu.diagnostics.report.info.report_pending"
    /**
     * MENU_DIAGNOSTICS_INFO_* comes from "menu.diagnostics_info.*", while the report.info keys
     * above come from "menu.diagnostics.report.info.*". The name alone cannot show where a dot
     * falls.
     */
    @JvmField var MENU_DIAGNOSTICS_INFO_LAST_CHECKED = "menu.diagnostics_info.last_checked"
    @JvmField var MENU_DIAGNOSTICS_INFO_STATUS = "menu.diagnostics_info.status"

    // ========================================
    // Device Info and Apps
    // ========================================

    @JvmField var MENU_DEVICE_INFO_NAME = "menu.device_info.name"
    /**
     * The device_info branch holds identity, account, version, legal and network entries.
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
    /**
     * cta.connect and qr_code close the device_info branch.
     */
    @JvmField var MENU_DEVICE_INFO_CTA_CONNECT = "menu.device_info.cta.connect"
    @JvmField var MENU_DEVICE_INFO_QR_CODE = "menu.device_info.qr_code"
    /**
     * menu.apps title, up_to_date and the storage overview keys lead into the app action keys.
     */
    @JvmField var MENU_APPS_TITLE = "menu.apps.title"
    @JvmField var MENU_APPS_UP_TO_DATE = "menu.apps.up_to_date"
    /**
     * The storage_overview children are total_storage, app_data and cache.
     */
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_TOTAL_STORAGE = "menu.apps.storage_overview.total_storage"
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_APP_DATA = "menu.apps.storage_overview.app_data"
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_CACHE = "menu.apps.storage_overview.cache"
    @JvmField var MENU_APPS_ERROR_NO_DETAILS = "menu.apps.error.no_details"
    @JvmField var MENU_APPS_ERROR_NO_DETAILS_DESCRIPTION = "menu.apps.error.no_details.description"
    @JvmField var MENU_APPS_NO_INSTALLED_APPS = "menu.apps.no_installed_apps"
    /**
     * force_quit, clear_cache and clear_storage each have a ".cta" key and a dialog pair of
     * ".title" and ".impact".
     */
    @JvmField var MENU_APPS_FORCE_QUIT_CTA = "menu.apps.force_quit.cta"
    @JvmField var MENU_APPS_CLEAR_CACHE_CTA = "menu.apps.clear_cache.cta"
    @JvmField var MENU_APPS_CLEAR_STORAGE_CTA = "menu.apps.clear_storage.cta"
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_TITLE = "menu.apps.dialog.force_quit.title"
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_IMPACT = "menu.apps.dialog.force_quit.impact"
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_TITLE = "menu.apps.dialog.clear_cache.title"
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_IMPACT = "menu.apps.dialog.clear_cache.impact"
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_TITLE = "menu.apps.dialog.clear_storage.title"
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_IMPACT = "menu.apps.dialog.clear_storage.impact"
    /**
     * certificates has header, description and status, and status is the parent of four state
     * keys.
     */
    @JvmField var MENU_APPS_CERTIFICATES_HEADER = "menu.apps.certificates.header"
    @JvmField var MENU_APPS_CERTIFICATES_DESCRIPTION = "menu.apps.certificates.description"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS = "menu.apps.certificates.status"
    /**
     * The status values are active, inactive, expired and expiring_soon.
     */
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_ACTIVE = "menu.apps.certificates.status.active"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_INACTIVE = "menu.apps.certificates.status.inactive"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRED = "menu.apps.certificates.status.expired"
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRING_SOON = "menu.apps.certificates.status.expiring_soon"
    @JvmField var MENU_APPS_CERTIFICATES_VALID_FROM = "menu.apps.certificates.valid_from"
    @JvmField var MENU_APPS_CERTIFICATES_VALID_UNTIL = "menu.apps.certificates.valid_until"
    /**
     * not_found and certificate_not_found are separate error keys; unknown_certificate_issuer is
     * wrapped onto the next line.
     */
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_NOT_FOUND = "menu.apps.certificates.error.not_found"
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_CERTIFICATE_NOT_FOUND = "menu.apps.certificates.error.certificate_not_found"
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_UNKNOWN_CERTIFICATE_ISSUER =
        "menu.apps.certificates.error.unknown_certificate_issuer"

    /** The Localization keys */
    /** Diagnostics connection labels */
    var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL: String = "menu.diagnostics.system.wifi.label"
    var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL_NAMED: String = "menu.diagnostics.system.wifi.label.named"
    var MENU_DIAGNOSTICS_SYSTEM_ETHERNET_LABEL: String = "menu.diagnostics.system.ethernet.label"
    var MENU_DIAGNOSTICS_SYSTEM_CELLULAR_LABEL: String = "menu.diagnostics.system.cellular.label"


    /** Diagnostics Keys */
    var MENU_DIAGNOSTICS_TITLE: String = "menu.diagnostics.title"
    /**
     * test_details is a direct child of menu.diagnostics.
     */
    var MENU_DIAGNOSTICS_TEST_DETAILS: String = "menu.diagnostics.test_details"

    /**
     * The system keys are title, failures, in_progress, progress and testing.message.
     * "in_progress" and "progress" are separate values.
     */
    var MENU_DIAGNOSTICS_SYSTEM_TITLE = "menu.diagnostics.system.title"
    var MENU_DIAGNOSTICS_SYSTEM_FAILURES = "menu.diagnostics.system.failures"
    var MENU_DIAGNOSTICS_SYSTEM_IN_PROGRESS = "menu.diagnostics.system.in_progress"
    var MENU_DIAGNOSTICS_SYSTEM_PROGRESS: String = "menu.diagnostics.system.progress"
    var MENU_DIAGNOSTICS_SYSTEM_TESTING_MESSAGE = "menu.diagnostics.system.testing.message"

    /**
     * There are nine failure kinds, each as "menu.diagnostics.system.failure.<kind>.message".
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
     * report_support has error_generic heading and mitigation, error_inactivity mitigation only,
     * start description and instructions, cta.start, passcode.instructions and end description and
     * instructions.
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
    /**
     * "brightness.default" extends "brightness", declared on this line.
     */
    var MENU_DISPLAY_BRIGHTNESS = "menu.display.brightness"
    var MENU_DISPLAY_BRIGHTNESS_DEFAULT = "menu.display.brightness.default"

    /** Network Keys */
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_TITLE = "menu.network.wifi.frequency_band.title"
    /**
     * The frequency_band keys are title, cta, automatic and two digit values, "2_4" and "5_0",
     * which the names copy as they are.
     */
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_CTA = "menu.network.wifi.frequency_band.cta"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_AUTOMATIC = "menu.network.wifi.frequency_band.automatic"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_2_4 = "menu.network.wifi.frequency_band.2_4"
    var MENU_NETWORK_WIFI_FREQUENCY_BAND_5_0 = "menu.network.wifi.frequency_band.5_0"

    /** Network, WIFI Troubleshooting keys */
    var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_EXPLANATION = "menu.network.wifi.troubleshooting.frequency_band.explanation"
    /**
     * The troubleshooting explanation and cta keys nest under
     * "menu.network.wifi.troubleshooting.frequency_band".
     */
    var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_CTA = "menu.network.wifi.troubleshooting.frequency_band.cta"

    /** Menu Troubleshoot CTA Keys */
    var MENU_TROUBLESHOOT_CTA_REPORT_INCIDENT = "menu.troubleshoot.cta.report_incident"

    /** Transactions */

    var MENU_TRANSACTIONS_HISTORY: String = "menu.transactions.history"
    /**
     * transactions new and title join history as direct children of menu.transactions.
     */
    var MENU_TRANSACTIONS_NEW: String = "menu.transactions.new"
    var MENU_TRANSACTIONS_TITLE: String = "menu.transactions.title"

    /** TxHistory */
    var MENU_TX_HISTORY_TITLE: String = "menu.tx_history.title"
    /**
     * "empty_state.no_transactions" and "empty.no_transactions" are two different keys with
     * similar names.
     */
    var MENU_TX_HISTORY_EMPTY_STATE_NO_TRANSACTIONS: String = "menu.tx_history.empty_state.no_transactions"
    var MENU_TX_HISTORY_EMPTY_NO_TRANSACTIONS: String = "menu.tx_history.empty.no_transactions"
    /**
     * The tx_details title, more_details and progress.loading keys come first; the labels and
     * values follow.
     */
    var MENU_TX_HISTORY_TX_DETAILS_TITLE: String = "menu.tx_history.tx_details.title"
    var MENU_TX_HISTORY_TX_DETAILS_MORE_DETAILS: String = "menu.tx_history.tx_details.more_details"
    var MENU_TX_HISTORY_TX_DETAILS_PROGRESS_LOADING: String = "menu.tx_history.tx_details.progress.loading"

    /**
     * There are two load errors, loading and no_tx_data.
     */
    var MENU_TX_HISTORY_TX_DETAILS_ERROR_LOADING: String = "menu.tx_history.tx_details.error.loading"
    var MENU_TX_HISTORY_TX_DETAILS_ERROR_NO_TX_DATA: String = "menu.tx_history.tx_details.error.no_tx_data"

    /**
     * Seventeen label keys end in the field word, such as amount or tx_state.
     */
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
     * The value keys are grouped by their label: completion (not_required, sent), entry_mode,
     * refund_requested and tx_state. Each group sits under "tx_details.value.<label word>".
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_NOT_REQUIRED: String = "menu.tx_history.tx_details.value.completion.not_required"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_SENT: String = "menu.tx_history.tx_details.value.completion.sent"
    /**
     * There are six entry_mode values: ctls, icc, msr, ocr, one for an unrecognised mode, and
     * qr_code.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_CTLS: String = "menu.tx_history.tx_details.value.entry_mode.ctls"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_ICC: String = "menu.tx_history.tx_details.value.entry_mode.icc"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_MSR: String = "menu.tx_history.tx_details.value.entry_mode.msr"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_OCR: String = "menu.tx_history.tx_details.value.entry_mode.ocr"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_UNKOWN: String = "menu.tx_history.tx_details.value.entry_mode.unkown"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_QR_CODE: String = "menu.tx_history.tx_details.value.entry_mode.qr_code"

    /**
     * The last segments are the words "true" and "false". Boolean.toString() yields exactly those
     * words, so a key built from "…refund_requested." plus a Boolean matches one of these two
     * values.
     */
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_TRUE: String = "menu.tx_history.tx_details.value.refund_requested.true"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_FALSE: String = "menu.tx_history.tx_details.value.refund_requested.false"


    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_APPROVED: String = "menu.tx_history.tx_details.value.tx_state.approved"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_DECLINED: String = "menu.tx_history.tx_details.value.tx_state.declined"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_CANCELED: String = "menu.tx_history.tx_details.value.tx_state.canceled"
    var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_ERROR: String = "menu.tx_history.tx_details.value.tx_state.error"

    /** HW Diagnostics */

    var MENU_HARDWARE_DIAGNOSTICS_TITLE: String = "menu.hardware_diagnostics.title"
    /**
     * hardware_diagnostics has title, description, run_all and the result keys below.
     */
    var MENU_HARDWARE_DIAGNOSTICS_DESCRIPTION: String = "menu.hardware_diagnostics.description"
    var MENU_HARDWARE_DIAGNOSTICS_RUN_ALL: String = "menu.hardware_diagnostics.run_all"
    /**
     * The results are success, failed and ended, plus issue_reported and a link to the diagnostics
     * report.
     */
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_SUCCESS: String = "menu.hardware_diagnostics.result.success"
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_FAILED: String = "menu.hardware_diagnostics.result.failed"
    var MENU_HARDWARE_DIAGNOSTICS_RESULT_ENDED: String = "menu.hardware_diagnostics.result.ended"

    var MENU_HARDWARE_DIAGNOSTICS_RESULT_ISSUE_REPORTED: String = "menu.hardware_diagnostics.result.issue_reported"
    var MENU_HARDWARE_DIAGNOSTICS_GO_TO_DIAGNOSTICS_REPORT: String = "menu.hardware_diagnostics.go_to_diagnostics_report"


    var MENU_HARDWARE_DIAGNOSTICS_RUN_AGAIN: String = "menu.hardware_diagnostics.run_again"
    var MENU_HARDWARE_DIAGNOSTICS_TESTS: String = "menu.hardware_diagnostics.tests"
    /**
     * The battery key is the parent of charge_state, time_remaining, the battery_health keys and
     * advanced_options.
     */
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY: String = "menu.hardware_diagnostics.battery"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_CHARGE_STATE: String = "menu.hardware_diagnostics.battery.charge_state"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_TIME_REMAINING: String = "menu.hardware_diagnostics.battery.time_remaining"
    /**
     * battery_health has a .label plus four states: good, degraded, unknown and replace.
     */
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_LABEL: String = "menu.hardware_diagnostics.battery.battery_health.label"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_GOOD: String = "menu.hardware_diagnostics.battery.battery_health.good"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_DEGRADED: String = "menu.hardware_diagnostics.battery.battery_health.degraded"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_UNKNOWN: String = "menu.hardware_diagnostics.battery.battery_health.unknown"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_REPLACE: String = "menu.hardware_diagnostics.battery.battery_health.replace"
    var MENU_HARDWARE_DIAGNOSTICS_BATTERY_ADVANCED_OPTIONS: String = "menu.hardware_diagnostics.battery.advanced_options"
    /**
     * chip_reader, swipe_reader, nfc and numpad each have .description and .instructions. The
     * printer further down has only .instructions.
     */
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
    /**
     * action.report and action.start are the two action keys.
     */
    var MENU_HARDWARE_DIAGNOSTICS_ACTION_REPORT: String = "menu.hardware_diagnostics.action.report"
    var MENU_HARDWARE_DIAGNOSTICS_ACTION_START: String = "menu.hardware_diagnostics.action.start"

    /** Regulatory Info */
    var MENU_REGULATORY_INFO_HARDWARE_VERSION: String = "menu.regulatory_info.hardware_version"
    /**
     * The regulatory_info keys are hardware and OS versions, terminal model, electronic labels and
     * no_information.
     */
    var MENU_REGULATORY_INFO_OPERATING_SYSTEM_VERSION: String = "menu.regulatory_info.operating_system_version"

    /**
     * This line has no type annotation, but the inferred type is String, the same as its
     * neighbours.
     */
    var MENU_REGULATORY_INFO_TERMINAL_MODEL = "menu.regulatory_info.terminal_model"
    var MENU_REGULATORY_INFO_ELECTRONIC_LABELS: String = "menu.regulatory_info.electronic_labels"
    var MENU_REGULATORY_INFO_NO_INFORMATION: String = "menu.regulatory_info.no_information"


    /** Screen Lock */
    var MENU_SCREEN_LOCK_TITLE: String = "menu.screen_lock.title"


    /** Software */
    var MENU_SOFTWARE_TITLE: String = "menu.software.title"
    /**
     * menu.software has title, status and version; the update.* keys follow.
     */
    var MENU_SOFTWARE_STATUS: String = "menu.software.status"
    var MENU_SOFTWARE_VERSION: String = "menu.software.version"
    /**
     * There are four update actions: restart, reboot, packages and android.
     */
    var MENU_SOFTWARE_UPDATE_RESTART: String = "menu.software.update.restart"
    var MENU_SOFTWARE_UPDATE_REBOOT: String = "menu.software.update.reboot"
    var MENU_SOFTWARE_UPDATE_PACKAGES: String = "menu.software.update.packages"
    var MENU_SOFTWARE_UPDATE_ANDROID: String = "menu.software.update.android"

    /**
     * status is both a key and the parent of these state keys, from adk_downgrade_not_allowed
     * through checking.
     */
    var MENU_SOFTWARE_STATUS_ADK_DOWNGRADE_NOT_ALLOWED: String = "menu.software.status.adk_downgrade_not_allowed"
    var MENU_SOFTWARE_STATUS_UP_TO_DATE: String = "menu.software.status.up_to_date"
    var MENU_SOFTWARE_STATUS_UPDATING: String = "menu.software.status.updating"
    var MENU_SOFTWARE_STATUS_VERIFYING_UPDATE: String = "menu.software.status.verifying_update"
    /**
     * Like HOME_NOTIFICATION_MESSAGE_SOFTWARE_UPDATE_AVAILABLE_, the value ends in a dot and the
     * name ends in an underscore.
     */
    var MENU_SOFTWARE_STATUS_BACKGROUND_DOWNLOAD_: String = "menu.software.status.background_download."
    var MENU_SOFTWARE_STATUS_UPDATE_AVAILABLE: String = "menu.software.status.update_available"
    var MENU_SOFTWARE_STATUS_UPDATE_READY: String = "menu.software.status.update_ready"
    /**
     * "update_ready_notif" extends "update_ready" with an underscore, so the two are sibling
     * segments.
     */
    var MENU_SOFTWARE_STATUS_UPDATE_READY_NOTIF: String = "menu.software.status.update_ready_notif"
    var MENU_SOFTWARE_STATUS_INSTALL_NOW = "menu.software.status.install_now"

    /**
     * "updating_format" is separate from "updating", the same underscore-extension pattern.
     */
    var MENU_SOFTWARE_STATUS_UPDATING_FORMAT: String = "menu.software.status.updating_format"
    var MENU_SOFTWARE_STATUS_DOWNLOADING: String = "menu.software.status.downloading"
    var MENU_SOFTWARE_STATUS_COMPLETE: String = "menu.software.status.complete"
    var MENU_SOFTWARE_STATUS_CHECKING: String = "menu.software.status.checking"


    /**
     * download.cta and install.cta are two levels below status, while install_now, above, is one.
     */
    var MENU_SOFTWARE_STATUS_DOWNLOAD_CTA: String = "menu.software.status.download.cta"
    var MENU_SOFTWARE_STATUS_INSTALL_CTA: String = "menu.software.status.install.cta"

    /**
     * low_battery, low_battery_charge and unknown_battery_state are three separate keys, and so
     * are low_storage and low_disk_space.
     */
    var MENU_SOFTWARE_ERROR_GENERIC: String = "menu.software.error.generic"
    var MENU_SOFTWARE_ERROR_UNEXPECTED: String = "menu.software.error.unexpected"
    var MENU_SOFTWARE_ERROR_NETWORK_ERROR: String = "menu.software.error.network_error"
    var MENU_SOFTWARE_ERROR_LOW_BATTERY: String = "menu.software.error.low_battery"
    var MENU_SOFTWARE_ERROR_UNKNOWN_BATTERY_STATE: String = "menu.software.error.unknown_battery_state"
    var MENU_SOFTWARE_ERROR_LOW_BATTERY_CHARGE: String = "menu.software.error.low_battery_charge"
    var MENU_SOFTWARE_ERROR_LOW_STORAGE: String = "menu.software.error.low_storage"
    var MENU_SOFTWARE_ERROR_INSTALL_PACKAGE_VERIFICATION: String = "menu.software.error.install_package_verification"
    var MENU_SOFTWARE_ERROR_LOW_DISK_SPACE: String = "menu.software.error.low_disk_space"
    var MENU_SOFTWARE_ERROR_CTA_DIAGNOSITCS_REPORT = "menu.software.error.cta.diagnositcs_report"

    // Localization keys for transaction history details, transaction totals,
    // the merchant menu and the network menu.
    @JvmField var MERCHANT_MENU_TITLE = "merchant_menu.title"
    @JvmField var MENU_TX_TOTALS_TITLE_PERIOD_TITLE = "menu.tx_totals.title.period_title"
    @JvmField var MENU_TX_TOTALS_ERROR_RETRIEVING_TOTALS = "menu.tx_totals.error.retrieving_totals"
    @JvmField var MENU_TX_TOTALS_ERROR_RESETTING_TOTALS = "menu.tx_totals.error.resetting_totals"
    /**
     * These three tx_state values complete the set begun among the plain var keys above.
     */
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUND_REQUESTED = "menu.tx_history.tx_details.value.tx_state.refund_requested"
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUNDED = "menu.tx_history.tx_details.value.tx_state.refunded"
    @JvmField var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_UNKNOWN = "menu.tx_history.tx_details.value.tx_state.unknown"
    /**
     * board_terminal has button.text, message, message.already_boarded and setup_wifi. "message"
     * is both a key and a parent.
     */
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_BUTTON_TEXT = "merchant_menu.board_terminal.button.text"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE = "merchant_menu.board_terminal.message"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE_ALREADY_BOARDED = "merchant_menu.board_terminal.message.already_boarded"
    @JvmField var MERCHANT_MENU_BOARD_TERMINAL_SETUP_WIFI = "merchant_menu.board_terminal.setup_wifi"

    /**
     * This value is one underscore-joined segment, unlike the dotted "merchant_menu.*" keys around
     * it.
     */
    @JvmField var MERCHANT_MENU_SETUP_OTP_MESSAGE_NOT_ALLOWED = "merchant_menu_setup_otp_message_not_allowed"

    /**
     * network.error_message.retrieve_information sits under "network", not "network_menu".
     */
    @JvmField var NETWORK_ERROR_MESSAGE_RETRIEVE_INFORMATION = "network.error_message.retrieve_information"

    /**
     * "network_menu.diagnostics.title" differs from NETWORK_MENU_NETWORK_DIAGNOSTICS_TITLE
     * ("network_menu.network.diagnostics.title") further down.
     */
    @JvmField var NETWORK_MENU_IP_SETTINGS_ERROR = "network_menu.ip_settings.error"
    @JvmField var NETWORK_MENU_DIAGNOSTICS_TITLE = "network_menu.diagnostics.title"

    @JvmField var NETWORK_MENU_NETWORK_APPLY = "network_menu.network.apply"

    /**
     * The bluetooth on_empty_state.sub_title is here, while its on_empty_state.title is declared
     * in the next block. Both off_empty_state keys are here.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_AVAILABLE = "network_menu.network.bluetooth.available"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.bluetooth.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_TITLE = "network_menu.network.bluetooth.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.bluetooth.off_empty_state.sub_title"

    /**
     * device.title (singular) and devices.title, further down, are separate keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICE_TITLE = "network_menu.network.bluetooth.device.title"

    /**
     * max_devices has a ".cta" child.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES = "network_menu.network.bluetooth.connection.error.max_devices"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES_CTA = "network_menu.network.bluetooth.connection.error.max_devices.cta"

    /**
     * The three base connection errors are crash, cable and unknown.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CRASH = "network_menu.network.bluetooth.base.connection.error.crash"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CABLE = "network_menu.network.bluetooth.base.connection.error.cable"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_UNKNOWN = "network_menu.network.bluetooth.base.connection.error.unknown"

    /**
     * devices has title and none; the connection, pairing and unpairing states follow.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_TITLE = "network_menu.network.bluetooth.devices.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_NONE = "network_menu.network.bluetooth.devices.none"
    /**
     * Each action has an "-ing" progress key plus ".success" and ".failed" results: connecting
     * with connected.*, disconnecting with disconnected.*, pairing with paired.* and unpairing
     * with unpaired.*. connected also has a "no_ip_connection" outcome.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_SUCCESS = "network_menu.network.bluetooth.devices.connected.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_FAILED = "network_menu.network.bluetooth.devices.connected.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTING = "network_menu.network.bluetooth.devices.connecting"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_NO_IP_CONNECTION = "network_menu.network.bluetooth.devices.connected.no_ip_connection"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_SUCCESS = "network_menu.network.bluetooth.devices.disconnected.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_FAILED = "network_menu.network.bluetooth.devices.disconnected.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTING = "network_menu.network.bluetooth.devices.disconnecting"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING = "network_menu.network.bluetooth.devices.pairing"
    /**
     * pairing.confirm_code extends the pairing progress key.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING_CONFIRM_CODE = "network_menu.network.bluetooth.devices.pairing.confirm_code"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_SUCCESS = "network_menu.network.bluetooth.devices.paired.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_FAILED = "network_menu.network.bluetooth.devices.paired.failed"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRING = "network_menu.network.bluetooth.devices.unpairing"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_SUCCESS = "network_menu.network.bluetooth.devices.unpaired.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_FAILED = "network_menu.network.bluetooth.devices.unpaired.failed"

    /**
     * Eleven network_menu.label entries follow, including separate gprs and cellular labels.
     */
    @JvmField var NETWORK_MENU_LABEL_WIFI_SETTINGS = "network_menu.label.wifi_settings"
    @JvmField var NETWORK_MENU_LABEL_GPRS = "network_menu.label.gprs"
    @JvmField var NETWORK_MENU_LABEL_CELLULAR = "network_menu.label.cellular"
    @JvmField var NETWORK_MENU_LABEL_CONNECTION_STATUS = "network_menu.label.connection_status"
    @JvmField var NETWORK_MENU_LABEL_ETHERNET = "network_menu.label.ethernet"
    @JvmField var NETWORK_MENU_LABEL_USB_GADGET_SETTINGS = "network_menu.label.usb_gadget_settings"
    @JvmField var NETWORK_MENU_LABEL_USB_GADGET_IP_SETTINGS = "network_menu.label.usb_gadget_ip_settings"
    @JvmField var NETWORK_MENU_LABEL_BLUETOOTH = "network_menu.label.bluetooth"
    @JvmField var NETWORK_MENU_LABEL_PING = "network_menu.label.ping"
    @JvmField var NETWORK_MENU_LABEL_AIRPLANE_MODE = "network_menu.label.airplane_mode"
    @JvmField var NETWORK_MENU_LABEL_WIFI = "network_menu.label.wifi"

    /**
     * The receipt action labels cover shopper, merchant and void receipts. Print-or-view and
     * view-only variants are separate keys.
     */
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_shopper_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_RECEIPTS =
        "merchant_menu.label.tx_actions.view_receipts"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.view_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_void_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_void_shopper_receipt"

    /**
     * view_config has title, hardware, firmware and settings.
     */
    @JvmField var MERCHANT_MENU_VIEW_CONFIG_TITLE = "merchant_menu.view_config.title"

    @JvmField var MERCHANT_MENU_VIEW_CONFIG_HARDWARE = "merchant_menu.view_config.hardware"
    @JvmField var MERCHANT_MENU_VIEW_CONFIG_FIRMWARE =
        "merchant_menu.view_config.firmware"

    @JvmField var MERCHANT_MENU_VIEW_CONFIG_SETTINGS = "merchant_menu.view_config.settings"

    @JvmField var MERCHANT_MENU_MORE_OPTIONS_TITLE = "merchant_menu.more_options.title"

    /**
     * The reassign_device confirmation and warning keys sit under "config.", while the
     * more_options entries are one level deeper.
     */
    @JvmField var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_CONFIRMATION =
        "merchant_menu.config.reassign_device.confirmation"
    @JvmField var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_WARNING =
        "merchant_menu.config.reassign_device.warning"
    @JvmField var MERCHANT_MENU_CONFIG_MORE_OPTIONS_REASSIGN_DEVICE =
        "merchant_menu.config.more_options.reassign_device"
    @JvmField var MERCHANT_MENU_CONFIG_MORE_OPTIONS_RESET_DEVICE =
        "merchant_menu.config.more_options.reset_device"
    /**
     * label.view_config is a separate key from the view_config.title family above.
     */
    @JvmField var MERCHANT_MENU_LABEL_VIEW_CONFIG =
        "merchant_menu.label.view_config"
    /**
     * factory_default has confirm, progress, rebooting and fail children.
     */
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_CONFIRM =
        "merchant_menu.label.factory_default.confirm"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_PROGRESS =
        "merchant_menu.label.factory_default.progress"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_REBOOTING =
        "merchant_menu.label.factory_default.rebooting"
    @JvmField var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_FAIL =
        "merchant_menu.label.factory_default.fail"
    /**
     * Erase-config keys come in three shapes: "label.erase_config" itself, "erase_config.title"
     * and ".message" without "label", and the "label.erase_config.*" children.
     * MERCHANT_MENU_ERASE_CONFIG_TITLE and MERCHANT_MENU_LABEL_ERASE_CONFIG_TITLE are different
     * strings.
     */
    @JvmField var MERCHANT_MENU_LABEL_ERASE_CONFIG =
        "merchant_menu.label.erase_config"
    @JvmField var MERCHANT_MENU_ERASE_CONFIG_TITLE =
        "merchant_menu.erase_config.title"
    @JvmField var MERCHANT_MENU_ERASE_CONFIG_MESSAGE =
        "merchant_menu.erase_config.message"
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
     * download_config keys are spread through this block: success_no_action here, then the base,
     * confirm, confirm.progress and no_payment_method_configured, later success, no_update,
     * invalid, invalid_merchant_account, malformed and fail.
     */
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS_NO_ACTION =
        "merchant_menu.label.download_config.success_no_action"
    /**
     * download_usb has confirm and success.
     */
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_USB_CONFIRM =
        "merchant_menu.label.download_usb.confirm"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_USB_SUCCESS =
        "merchant_menu.label.download_usb.success"
    /**
     * reboot and turn_off each have a confirm and a progress key.
     */
    @JvmField var MERCHANT_MENU_LABEL_REBOOT_CONFIRM =
        "merchant_menu.label.reboot.confirm"
    @JvmField var MERCHANT_MENU_LABEL_REBOOT_PROGRESS =
        "merchant_menu.label.reboot.progress"
    @JvmField var MERCHANT_MENU_LABEL_TURN_OFF_CONFIRM =
        "merchant_menu.label.turn_off.confirm"
    @JvmField var MERCHANT_MENU_LABEL_TURN_OFF_PROGRESS =
        "merchant_menu.label.turn_off.progress"
    /**
     * tx_void_request has confirm, progress, success and fail.
     */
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
    /**
     * download_firmware has a base key and five children: confirm, request, unknown, fail and
     * success.
     */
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
     * "restart.progress.activation" extends "restart.progress", declared next.
     */
    @JvmField var MERCHANT_MENU_LABEL_RESTART_PROGRESS_ACTIVATION =
        "merchant_menu.label.restart.progress.activation"
    @JvmField var MERCHANT_MENU_LABEL_RESTART_PROGRESS =
        "merchant_menu.label.restart.progress"
    @JvmField var MERCHANT_MENU_LABEL_RESTART_CONFIRM =
        "merchant_menu.label.restart.confirm"
    /**
     * installer has a pending_captures child, like erase_config.
     */
    @JvmField var MERCHANT_MENU_LABEL_INSTALLER =
        "merchant_menu.label.installer"

    @JvmField var MERCHANT_MENU_LABEL_INSTALLER_PENDING_CAPTURES =
        "merchant_menu.label.installer.pending_captures"
    @JvmField var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS =
        "merchant_menu.label.download_config.success"

    /**
     * enable_emv_tracing.confirm is separate from the emv_tracing_enabled and emv_tracing_disabled
     * progress keys further down.
     */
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
    /**
     * tx_overview, tx_detailed and tx_actions are sibling labels, and tx_actions is also the
     * parent of the receipt actions.
     */
    @JvmField var MERCHANT_MENU_LABEL_TX_OVERVIEW =
        "merchant_menu.label.tx_overview"
    @JvmField var MERCHANT_MENU_LABEL_TX_DETAILED =
        "merchant_menu.label.tx_detailed"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS =
        "merchant_menu.label.tx_actions"
    /**
     * The two sale-completion receipt actions differ only in "shopper" and "merchant".
     */
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_SHOPPER_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_sale_completion_shopper_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_MERCHANT_RECEIPT =
        "merchant_menu.label.tx_actions.print_or_view_sale_completion_merchant_receipt"
    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_RECEIPTS =
        "merchant_menu.label.tx_actions.print_receipts"

    @JvmField var MERCHANT_MENU_LABEL_TX_ACTIONS_VOID_REQUEST =
        "merchant_menu.label.tx_actions.void_request"
    /**
     * Enabled and disabled tracing progress use separate keys.
     */
    @JvmField var MERCHANT_MENU_LABEL_EMV_TRACING_ENABLED_PROGRESS =
        "merchant_menu.label.emv_tracing_enabled.progress"
    @JvmField var MERCHANT_MENU_LABEL_EMV_TRACING_DISABLED_PROGRESS =
        "merchant_menu.label.emv_tracing_disabled.progress"
    /**
     * crash_test.confirm stands alone under label.
     */
    @JvmField var MERCHANT_MENU_LABEL_CRASH_TEST_CONFIRM =
        "merchant_menu.label.crash_test.confirm"
    /**
     * The self_boarding keys run to the end of this block: help texts, errors, store_not_found and
     * store_selection children, and not_allowed.
     */
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_FOUND_HELP_MESSAGE =
        "merchant_menu.label.self_boarding.store_found.help_message"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_ERROR_GENERIC_MESSAGE =
        "merchant_menu.label.self_boarding.error.generic_message"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_HELP =
        "merchant_menu.label.self_boarding.help"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_MISSING_INFO =
        "merchant_menu.label.self_boarding.missing_info"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_COMMUNICATION_FAIL =
        "merchant_menu.label.self_boarding.communication_fail"

    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_COMM_TIMEOUT =
        "merchant_menu.label.self_boarding.comm_timeout"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_TITLE =
        "merchant_menu.label.self_boarding.store_not_found.title"
    @JvmField var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_MESSAGE =
        "merchant_menu.label.self_boarding.store_not_found.message"
    /**
     * The help text is split into first_paragraph and second_paragraph keys, so a caller needs
     * both.
     */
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

    /**
     * Holds backend localization key strings, among them the network menu keys (Bluetooth, cellular,
     * Ethernet, GPRS, Wi-Fi and USB gadget) and keys for the nexo input screens.
     */
    @JvmField var NETWORK_MENU_TITLE = "network_menu.title"
    /**
     * network_menu title and the status on and off pair open this block.
     */
    @JvmField var NETWORK_MENU_NETWORK_STATUS_ON = "network_menu.network.status.on"
    @JvmField var NETWORK_MENU_NETWORK_STATUS_OFF = "network_menu.network.status.off"
    @JvmField var NETWORK_MENU_NETWORK_DETAILS_TITLE = "network_menu.network.details.title"
    @JvmField var NETWORK_MENU_NETWORK_DHCP_LOADING = "network_menu.network.dhcp.loading"
    /**
     * bluetooth title has on and off variants. sub_title.01 splits into on and off, while .02 to
     * .04 have no variant.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_ON = "network_menu.network.bluetooth.title.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_OFF = "network_menu.network.bluetooth.title.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_ON = "network_menu.network.bluetooth.sub_title.01.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_OFF = "network_menu.network.bluetooth.sub_title.01.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_02 = "network_menu.network.bluetooth.sub_title.02"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_03 = "network_menu.network.bluetooth.sub_title.03"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_04 = "network_menu.network.bluetooth.sub_title.04"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_TITLE = "network_menu.network.bluetooth.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SAVED_DEVICES = "network_menu.network.bluetooth.saved_devices"
    /**
     * Bluetooth, GPRS and Wi-Fi each have the same six-key pattern: turning.off,
     * turned.off.success, turned.off.fail, turning.on, turned.on.success and turned.on.fail.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_OFF = "network_menu.network.bluetooth.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_SUCCESS = "network_menu.network.bluetooth.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_FAIL = "network_menu.network.bluetooth.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_ON = "network_menu.network.bluetooth.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_SUCCESS = "network_menu.network.bluetooth.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_FAIL = "network_menu.network.bluetooth.turned.on.fail"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SCANNING = "network_menu.network.bluetooth.scanning"
    /**
     * cellular has only sub_title.01.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SUB_TITLE_01 = "network_menu.network.cellular.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ON_EMPTY_STATE_TITLE = "network_menu.network.cellular.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_TITLE = "network_menu.network.cellular.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.cellular.off_empty_state.sub_title"
    /**
     * active_sim_card_name and sim_card_name are separate keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ACTIVE_SIM_CARD_NAME = "network_menu.network.cellular.active_sim_card_name"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SIM_CARD_NAME = "network_menu.network.cellular.sim_card_name"
    /**
     * There are eleven cellular labels, from network_selection to iccid and imsi.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_NETWORK_SELECTION = "network_menu.network.cellular.label.network_selection"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_OPERATOR = "network_menu.network.cellular.label.operator"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIGNAL = "network_menu.network.cellular.label.signal"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SERVICE = "network_menu.network.cellular.label.service"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ROAMING = "network_menu.network.cellular.label.roaming"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_APN = "network_menu.network.cellular.label.apn"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_PROVIDER = "network_menu.network.cellular.label.provider"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIM_SELECTION = "network_menu.network.cellular.label.sim_selection"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMEI = "network_menu.network.cellular.label.imei"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ICCID = "network_menu.network.cellular.label.iccid"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMSI = "network_menu.network.cellular.label.imsi"
    /**
     * The active and inactive states sit four levels below cellular.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_ACTIVE = "network_menu.network.cellular.label.cellular.state.active"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_INACTIVE = "network_menu.network.cellular.label.cellular.state.inactive"
    /**
     * The remote_sim keys are on_empty_state.sub_title, connecting, loading and rebooting.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.cellular.remote_sim.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_CONNECTING = "network_menu.network.cellular.remote_sim.connecting"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_LOADING = "network_menu.network.cellular.remote_sim.loading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_REBOOTING = "network_menu.network.cellular.remote_sim.rebooting"
    /**
     * "network_selection" and "network_select" are two different segments: loading uses the first,
     * and error and the dialogs use the second.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECTION_LOADING = "network_menu.network.cellular.network_selection.loading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_ERROR = "network_menu.network.cellular.network_select.error"
    /**
     * The dialog keys reach seven segments in the connect.heading and connect.subheading pair.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_HEADING = "network_menu.network.cellular.network_select.dialog.heading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_SUBHEADING = "network_menu.network.cellular.network_select.dialog.subheading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_HEADING = "network_menu.network.cellular.network_select.dialog.connect.heading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_SUBHEADING = "network_menu.network.cellular.network_select.dialog.connect.subheading"
    /**
     * multi_imsi.select_operator and imsi.message are separate branches.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_MULTI_IMSI_SELECT_OPERATOR = "network_menu.network.cellular.multi_imsi.select_operator"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_IMSI_MESSAGE = "network_menu.network.cellular.imsi.message"
    /**
     * scan_providers.title, scanresults.none and scanning are the three cellular scan keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCAN_PROVIDERS_TITLE = "network_menu.network.cellular.scan_providers.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANRESULTS_NONE = "network_menu.network.cellular.scanresults.none"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANNING = "network_menu.network.cellular.scanning"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ROAMING_SETTINGS = "network_menu.network.cellular.roaming_settings"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_AVAILABLE = "network_menu.network.cellular.available"
    /**
     * The ethernet subtitles are numbered 01 and 03 to 07; there is no 02 key among them.
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_01 = "network_menu.network.ethernet.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_03 = "network_menu.network.ethernet.sub_title.03"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_04 = "network_menu.network.ethernet.sub_title.04"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_05 = "network_menu.network.ethernet.sub_title.05"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_06 = "network_menu.network.ethernet.sub_title.06"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_07 = "network_menu.network.ethernet.sub_title.07"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.ethernet.off_empty_state.sub_title"
    /**
     * ip_type_dhcp and ip_type_static extend "ip_type" with underscores, so all three are
     * siblings.
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE = "network_menu.network.ethernet.ip_type"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_DHCP = "network_menu.network.ethernet.ip_type_dhcp"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_STATIC = "network_menu.network.ethernet.ip_type_static"
    /**
     * The network diagnostics keys are title, test_psp, test_websocket, test_urls and
     * test_managed_engagement, with four url_* targets.
     */
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TITLE = "network_menu.network.diagnostics.title"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_PSP = "network_menu.network.diagnostics.test_psp"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_WEBSOCKET = "network_menu.network.diagnostics.test_websocket"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_URLS = "network_menu.network.diagnostics.test_urls"
    /**
     * The url_* keys are payment, sync, firmware and config.
     */
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_PAYMENT = "network_menu.network.diagnostics.url_payment"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_SYNC = "network_menu.network.diagnostics.url_sync"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_FIRMWARE = "network_menu.network.diagnostics.url_firmware"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_CONFIG = "network_menu.network.diagnostics.url_config"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_MANAGED_ENGAGEMENT = "network_menu.network.diagnostics.test_managed_engagement"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_OFF = "network_menu.network.gprs.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_SUCCESS = "network_menu.network.gprs.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_FAIL = "network_menu.network.gprs.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_ON = "network_menu.network.gprs.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_SUCCESS = "network_menu.network.gprs.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_FAIL = "network_menu.network.gprs.turned.on.fail"
    /**
     * operator.get.fail, network.selection (and .enable and .error) and fail close the GPRS
     * branch.
     */
    @JvmField var NETWORK_MENU_NETWORK_GPRS_OPERATOR_GET_FAIL = "network_menu.network.gprs.operator.get.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION = "network_menu.network.gprs.network.selection"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ENABLE = "network_menu.network.gprs.network.selection.enable"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_FAIL = "network_menu.network.gprs.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ERROR = "network_menu.network.gprs.network.selection.error"
    /**
     * network.selection has loading, reboot, connected, sub_title and label, and label has empty,
     * no_network and manual children.
     */
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LOADING = "network_menu.network.selection.loading"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_REBOOT = "network_menu.network.selection.reboot"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_CONNECTED = "network_menu.network.selection.connected"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_SUB_TITLE = "network_menu.network.selection.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL = "network_menu.network.selection.label"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_EMPTY = "network_menu.network.selection.label.empty"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_NO_NETWORK = "network_menu.network.selection.label.no_network"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_MANUAL = "network_menu.network.selection.label.manual"
    /**
     * usb_gadget has explanation, rebooting and ethernet_rndis.
     */
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_EXPLANATION = "network_menu.network.usb_gadget.explanation"
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_REBOOTING = "network_menu.network.usb_gadget.rebooting"
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_ETHERNET_RNDIS = "network_menu.network.usb_gadget.ethernet_rndis"
    /**
     * The Wi-Fi keys start with sub_title.01, available and the four empty-state keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SUB_TITLE_01 = "network_menu.network.wifi.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_AVAILABLE = "network_menu.network.wifi.available"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_TITLE = "network_menu.network.wifi.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.wifi.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_TITLE = "network_menu.network.wifi.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.wifi.off_empty_state.sub_title"
    /**
     * connect.sub_title.01 and .02 and connect_now: "connect" is a segment in the first two and
     * part of one word in the third.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_01 = "network_menu.network.wifi.connect.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_02 = "network_menu.network.wifi.connect.sub_title.02"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_NOW = "network_menu.network.wifi.connect_now"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_PROFILE = "network_menu.network.wifi.forget_profile"
    /**
     * forget.confirm and forget.confirm_withname are siblings, and forget_profile is a separate
     * segment.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM = "network_menu.network.wifi.forget.confirm"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM_WITHNAME = "network_menu.network.wifi.forget.confirm_withname"
    /**
     * added, added_locally and added_remotely are sibling label segments.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED = "network_menu.network.wifi.label.added"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_LOCALLY = "network_menu.network.wifi.label.added_locally"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_REMOTELY = "network_menu.network.wifi.label.added_remotely"
    /**
     * There are ten Wi-Fi detail labels, from ssid to group_cipher_type.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SSID = "network_menu.network.wifi.label.ssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BSSID = "network_menu.network.wifi.label.bssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_FREQUENCY = "network_menu.network.wifi.label.frequency"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BAND = "network_menu.network.wifi.label.band"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SIGNAL = "network_menu.network.wifi.label.signal"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PROTOCOL = "network_menu.network.wifi.label.protocol"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ENCRYPTION = "network_menu.network.wifi.label.encryption"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_KEYMANAGEMENT = "network_menu.network.wifi.label.keymanagement"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PAIRWISE_CIPHER_TYPE = "network_menu.network.wifi.label.pairwise_cipher_type"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_GROUP_CIPHER_TYPE = "network_menu.network.wifi.label.group_cipher_type"
    /**
     * connection.error.max_networks matches the bluetooth max_devices error in shape but has no
     * .cta here.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECTION_ERROR_MAX_NETWORKS = "network_menu.network.wifi.connection.error.max_networks"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_OFF = "network_menu.network.wifi.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_SUCCESS = "network_menu.network.wifi.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_FAIL = "network_menu.network.wifi.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_ON = "network_menu.network.wifi.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_SUCCESS = "network_menu.network.wifi.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_FAIL = "network_menu.network.wifi.turned.on.fail"
    /**
     * ipsettings, invalidssid and invalidpsk are each written as one word.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_IPSETTINGS = "network_menu.network.wifi.ipsettings"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDSSID = "network_menu.network.wifi.invalidssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDPSK = "network_menu.network.wifi.invalidpsk"
    /**
     * saved_networks, add and scanning come before the scanresults keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SAVED_NETWORKS = "network_menu.network.wifi.saved_networks"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ADD = "network_menu.network.wifi.add"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANNING = "network_menu.network.wifi.scanning"
    /**
     * scanresults has title, none and connecting, and connecting is the parent of five outcomes.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_TITLE = "network_menu.network.wifi.scanresults.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_NONE = "network_menu.network.wifi.scanresults.none"
    /**
     * The five connecting outcomes are incorrect_credentials, timeout, incorrect_password, failed
     * and incorrect_name_password.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING = "network_menu.network.wifi.scanresults.connecting"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_CREDENTIALS = "network_menu.network.wifi.scanresults.connecting.incorrect_credentials"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_TIMEOUT = "network_menu.network.wifi.scanresults.connecting.timeout"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_PASSWORD = "network_menu.network.wifi.scanresults.connecting.incorrect_password"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_FAILED = "network_menu.network.wifi.scanresults.connecting.failed"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_NAME_PASSWORD = "network_menu.network.wifi.scanresults.connecting.incorrect_name_password"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_UNSUPPORTED = "network_menu.network.wifi.scanresults.unsupported"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_BACKOFFICE = "network_menu.network.wifi.scanresults.backoffice"
    /**
     * The three nexo.input keys sit at different depths: instruction.skip_input and two digit.*
     * keys.
     */
    @JvmField var NEXO_INPUT_INSTRUCTION_SKIP_INPUT = "nexo.input.instruction.skip_input"
    @JvmField var NEXO_INPUT_DIGIT_ENTER_RATING = "nexo.input.digit.enter_rating"
    @JvmField var NEXO_INPUT_DIGIT_CONFIRM_INSTRUCTIONS = "nexo.input.digit.confirm_instructions"

    val POST_TX_THANK_YOU_MESSAGE_CARD_BRAND_SPECIFIC =
        "post_tx.thank_you.message.card_brand_specific"

    /**
     * The value has a "SMALL@" prefix, and the name turns the '@' into '_'. The text after "@" is
     * exactly the value of TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED, declared later as
     * a const val.
     */
    val SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED =
        "SMALL@transaction.smart_preauth.message.card_not_supported"

    /**
     * After "SMALL@" this equals TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC.
     */
    val SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC =
        "SMALL@transaction.smart_preauth.message.card_not_supported_generic"

    /* -------------------------------------------------- Terminal Admin keys --------------------------------------------------*/
    val TERMINAL_ADMIN_PASSCODE_CONFIRM_INSTRUCTIONS =
        "terminal.admin_passcode.confirm_instructions"
    /**
     * The terminal admin keys start with passcode and confirmation texts, followed by the admin
     * transaction types.
     */
    val TERMINAL_ADMIN_PASSCODE_MESSAGE = "terminal.admin_passcode.message"
    val TERMINAL_ADMIN_CONFIRMATION_TITLE = "terminal.admin.confirmation.title"
    val TERMINAL_ADMIN_TITLE = "terminal.admin.title"
    val TERMINAL_ADMIN_PAYMENT = "terminal.admin.payment"
    val TERMINAL_ADMIN_REFUND = "terminal.admin.refund"
    val TERMINAL_ADMIN_CASHBACK = "terminal.admin.cashback"
    val TERMINAL_ADYEN_MENU_HELP = "terminal.adyen_menu_help"
    /**
     * adyen_passcode has message and invalid.message, then five cooldown messages.
     */
    val TERMINAL_ADYEN_PASSCODE_MESSAGE = "terminal.adyen_passcode.message"
    val TERMINAL_ADYEN_PASSCODE_INVALID_MESSAGE = "terminal.adyen_passcode.invalid.message"
    /**
     * The cooldown messages are dynamic, first, second, third and final, each as
     * "<stage>.cooldown_message".
     */
    val TERMINAL_ADYEN_PASSCODE_DYNAMIC_COOLDOWN_MESSAGE = "terminal.adyen_passcode.dynamic.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_FIRST_COOLDOWN_MESSAGE = "terminal.adyen_passcode.first.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_SECOND_COOLDOWN_MESSAGE = "terminal.adyen_passcode.second.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_THIRD_COOLDOWN_MESSAGE = "terminal.adyen_passcode.third.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_FINAL_COOLDOWN_MESSAGE = "terminal.adyen_passcode.final.cooldown_message"
    /**
     * refund_passcode.message is the only key under "terminal.refund_passcode".
     */
    val TERMINAL_REFUND_PASSCODE_MESSAGE = "terminal.refund_passcode.message"
    /**
     * startup has help, title, a retry button and an error dialog message and title pair.
     */
    val TERMINAL_STARTUP_HELP = "terminal.startup.help"
    val TERMINAL_STARTUP_TITLE = "terminal.startup.title"
    val TERMINAL_STARTUP_RETRY_DIALOG_BUTTON = "terminal.startup.retry_dialog_button"
    val TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_MESSAGE = "terminal.startup.startup_error_dialog_message"
    val TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_TITLE = "terminal.startup.startup_error_dialog_title"
    /**
     * The status keys include network_disconnected and the not-boarded variants; maintenance is
     * also the parent of ".call".
     */
    val TERMINAL_STATUS_COMMUNICATION_FAILURE = "terminal.status.communication_failure"
    val TERMINAL_STATUS_NETWORK_DISCONNECTED = "terminal.status.network_disconnected"
    val TERMINAL_STATUS_NETWORK_DISCONNECTED_NOT_BOARDED = "terminal.status.network_disconnected_not_boarded"
    val TERMINAL_STATUS_NOT_BOARDED_INFO = "terminal.status.not_boarded_info"
    val TERMINAL_STATUS_MAINTENANCE = "terminal.status.maintenance"
    val TERMINAL_STATUS_MAINTENANCE_CALL = "terminal.status.maintenance.call"
    val TERMINAL_STATUS_STANDALONE = "terminal.status.standalone"
    /**
     * "terminal.payment.title" and "terminal.payment_menu.title" are separate keys.
     */
    val TERMINAL_PAYMENT_TITLE = "terminal.payment.title"
    val TERMINAL_PAYMENT_MENU_TITLE = "terminal.payment_menu.title"
    /**
     * The admin options continue with skip_aid, pin_bypass, the MKE variants, MOTO, cashout and
     * the test and balance entries.
     */
    val TERMINAL_ADMIN_SKIP_AID = "terminal.admin.skip_aid"
    val TERMINAL_ADMIN_PIN_BYPASS = "terminal.admin.pin_bypass"
    val TERMINAL_ADMIN_GIFTCARD_MKE = "terminal.admin.giftcard_mke"
    val TERMINAL_ADMIN_MKE = "terminal.admin.mke"
    val TERMINAL_ADMIN_MOTO = "terminal.admin.moto"
    val TERMINAL_ADMIN_MOTO_REFUND = "terminal.admin.moto_refund"
    val TERMINAL_ADMIN_CASHOUT = "terminal.admin.cashout"
    val TERMINAL_ADMIN_FELICA_TEST = "terminal.admin.felica_test"
    val TERMINAL_ADMIN_EMONEY_CHECK_BALANCE = "terminal.admin.emoney_check_balance"
    val TERMINAL_ADMIN_MENU_CHOICE_TURN_OFF = "terminal.admin_menu.choice_turn_off"
    /**
     * choice_8 and choice_9 keep their digits as written in both value and name.
     */
    val TERMINAL_ADMIN_MENU_CHOICE_8 = "terminal.admin_menu.choice_8"
    val TERMINAL_ADMIN_MENU_CHOICE_9 = "terminal.admin_menu.choice_9"
    val TERMINAL_ADMIN_WAITING_TITLE = "terminal.admin.waiting.title"
    val TERMINAL_ADYEN_TITLE = "terminal.adyen.title"
    val TERMINAL_ADYEN_CUSTOM_MENU1_TITLE = "terminal.adyen.custom_menu1.title"
    /**
     * setup.cta has two children, lang_selector and settings_menu, followed by
     * confirmation_message.success.
     */
    val TERMINAL_SETUP_CTA = "terminal.setup.cta"
    val TERMINAL_SETUP_CTA_LANG_SELECTOR = "terminal.setup.cta.lang_selector"
    val TERMINAL_SETUP_CTA_SETTINGS_MENU = "terminal.setup.cta.settings_menu"
    val TERMINAL_SETUP_CONFIRMATION_MESSAGE_SUCCESS = "terminal.setup.confirmation_message.success"


    /**
     * There are three staging error keys: one title and two messages.
     */
    val STAGING_ERROR_PROMPT_TITLE_STAGING_UNSUCCESSFUL = "staging_error.prompt.title.staging_unsuccessful"
    val STAGING_ERROR_PROMPT_MESSAGE_DEVICE_TAMPERED = "staging_error.prompt.message.device_tampered"
    val STAGING_ERROR_PROMPT_MESSAGE_STAGING_UNSUCCESSFUL = "staging_error.prompt.message.staging_unsuccessful"

    /**
     * aborted_remove_card.message is a single transaction key declared among the terminal keys.
     */
    val TRANSACTION_ABORTED_REMOVE_CARD_MESSAGE = "transaction.aborted_remove_card.message"

    /* --------------------------------------------- setup flow Keys -------------------------------------------- */
    val SETUP_WELCOME = "setup.welcome"
    /**
     * setup.otp has scan, information.timer and the instructions key.
     */
    val SETUP_SETTING_UP = "setup.setting_up"
    val SETUP_ONLINE_CONNECTED_TO = "setup.online.connected_to"
    val SETUP_OTP_SCAN = "setup.otp.scan"
    val SETUP_OTP_INFORMATION_TIMER = "setup.otp.information.timer"
    val SETUP_OTP_INTRUCTIONS = "setup.otp.intructions"

    /* --------------------------------------------- Totals view Keys -------------------------------------------- */
    val TOTALS_EMPTY_STATE_VIEW_LAST_REPORT = "totals.empty_state.view_last_report"
    /**
     * The totals empty state has view_last_report, sub_title and title, then two last-report keys.
     */
    val TOTALS_EMPTY_STATE_SUB_TITLE = "totals.empty_state.sub_title"
    val TOTALS_EMPTY_STATE_TITLE = "totals.empty_state.title"
    val TOTALS_LAST_REPORT_TITLE = "totals.last_report.title"
    val TOTALS_PRINT_LAST_REPORT_CONFIRM = "totals.print_last_report.confirm"


    /* --------------------------------------------- transaction step Keys -------------------------------------------- */
    val TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_PAYMENT_METHOD =
        "transaction.alternative_payment_methods.select_payment_method"
    /**
     * select_option pairs with the select_payment_method key above it.
     */
    val TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_OPTION =
        "transaction.alternative_payment_methods.select_option"

    /**
     * These amount labels are plain val, while TRANSACTION_AMOUNT_LABEL_TOTAL, in the same
     * "transaction.amount_label" branch, is a const val declared later, so Java reaches the two
     * differently.
     */
    val TRANSACTION_AMOUNT_LABEL_GIFT_CARD_LOAD = "transaction.amount_label.gift_card.load"
    val TRANSACTION_AMOUNT_LABEL_GIFT_CARD_CASH_OUT = "transaction.amount_label.gift_card.cash_out"
    val TRANSACTION_AMOUNT_LABEL_REFUND = "transaction.amount_label.refund"
    val TRANSACTION_AMOUNT_LABEL_NEW_TOTAL = "transaction.amount_label.new_total"

    /**
     * The pat keys start with payment_type_selection and authenticate (use_passcode, header,
     * error, error.no_staff_found and message).
     */
    val PAT_PAYMENT_TYPE_SELECTION_PAY_WITH_OPTION = "pat.payment_type_selection.pay_with_option"
    val PAT_AUTHENTICATE_USE_PASSCODE = "pat.authenticate.use_passcode"
    val PAT_AUTHENTICATE_HEADER = "pat.authenticate.header"
    val PAT_AUTHENTICATE_ERROR = "pat.authenticate.error"
    val PAT_AUTHENTICATE_ERROR_NO_STAFF_FOUND = "pat.authenticate.error.no_staff_found"
    val PAT_AUTHENTICATE_MESSAGE = "pat.authenticate.message"
    /**
     * retrieve has header, details, table and check. The retrieve_check.by_* keys further down are
     * a different branch.
     */
    val PAT_RETRIEVE_HEADER = "pat.retrieve.header"
    val PAT_RETRIEVE_DETAILS = "pat.retrieve.details"
    val PAT_RETRIEVE_TABLE = "pat.retrieve.table"
    val PAT_RETRIEVE_CHECK = "pat.retrieve.check"
    /**
     * "split.details_header" is one segment joined by an underscore.
     */
    val PAT_SPLIT_DETAILS_HEADER = "pat.split.details_header"
    val PAT_HEADER_REMAINING_AMOUNT = "pat.header.remaining_amount"
    val PAT_OPTIONS_CTA_CARD = "pat.options.cta.card"
    val PAT_OPTIONS_CTA_CASH = "pat.options.cta.cash"
    val PAT_RVC_INPUT_MESSAGE = "pat.rvc.input.message"
    val PAT_RVC_ERROR_NOT_FOUND = "pat.rvc.error.not_found"
    val PAT_INPUT_EMPLOYEE = "pat.input.employee"
    /**
     * split.amount.header has equal_split and unequal_split children, and the base header is
     * declared after them.
     */
    val PAT_SPLIT_AMOUNT_HEADER_EQUAL_SPLIT = "pat.split.amount.header.equal_split"
    val PAT_SPLIT_AMOUNT_HEADER_UNEQUAL_SPLIT = "pat.split.amount.header.unequal_split"
    val PAT_SPLIT_AMOUNT_HEADER = "pat.split.amount.header"
    /**
     * The split CTAs pay_later and pay_total are followed by split_equally and split_unequally.
     */
    val PAT_SPLIT_CTA_PAY_LATER = "pat.split.cta.pay_later"
    val PAT_SPLIT_CTA_PAY_TOTAL = "pat.split.cta.pay_total"
    /**
     * equally and unequally each have .label and .message children. "pat.split.equally" itself,
     * declared later, is their common prefix.
     */
    val PAT_SPLIT_EQUALLY_LABEL = "pat.split.equally.label"
    val PAT_SPLIT_EQUALLY_MESSAGE = "pat.split.equally.message"
    val PAT_SPLIT_UNEQUALLY_LABEL = "pat.split.unequally.label"
    val PAT_SPLIT_UNEQUALLY_MESSAGE = "pat.split.unequally.message"
    val PAT_SPLIT_CTA_SPLIT_EQUALLY = "pat.split.cta.split_equally"
    val PAT_SPLIT_CTA_SPLIT_UNEQUALLY = "pat.split.cta.split_unequally"
    val PAT_SPLIT_UNEQUALLY_ERROR_HEADER = "pat.split.unequally.error.header"
    /**
     * Three numbered error messages, msg1 to msg3, sit under "pat.split.unequally.error" with its
     * header.
     */
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG1 = "pat.split.unequally.error.msg1"
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG2 = "pat.split.unequally.error.msg2"
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG3 = "pat.split.unequally.error.msg3"
    val PAT_CASH_MESSAGE = "pat.cash.message"
    val PAT_DETAILS_CHECK = "pat.details_check"

    /**
     * "split.cta.next" is the parent of pay_all and of a child also called "next".
     */
    val PAT_SPLIT_CTA_NEXT_PAY_ALL = "pat.split.cta.next.pay_all"

    val PAT_SPLIT_CTA_NEXT_NEXT = "pat.split.cta.next.next"

    /**
     * These two keys are also prefixes of the .label and .message keys above.
     */
    val PAT_SPLIT_EQUALLY = "pat.split.equally"
    val PAT_SPLIT_UNEQUALLY = "pat.split.unequally"
    val PAT_REMAINDER_SELECTION_SELECT_OPTION = "pat.remainder_selection.select_option"
    /**
     * retrieve_check.by_check and by_table pair with details_check and details_table.
     */
    val PAT_RETRIEVE_CHECK_BY_CHECK = "pat.retrieve_check.by_check"
    val PAT_RETRIEVE_CHECK_BY_TABLE = "pat.retrieve_check.by_table"
    val PAT_DETAILS_TABLE = "pat.details_table"
    val PAT_SHORTCUT_TITLE = "pat.shortcut.title"


    // ------------------------------------------------ standalone screen Keys -------------------------------------------- */

    //standalone main titles
    val STANDALONE_PAYMENT_TITLE = "standalone.payment.title"
    /**
     * The standalone payment and refund titles are the main titles of this group.
     */
    val STANDALONE_REFUND_TITLE = "standalone.refund.title"

    //standalone sub title
    val STANDALONE_AID_PRIO_BYPASS_SUBTITLE = "standalone.aid_prio_bypass.subtitle"
    /**
     * The subtitles are cashback, cashout and felica; aid_prio_bypass comes before them.
     */
    val STANDALONE_CASHBACK_SUBTITLE = "standalone.cashback.subtitle"
    val STANDALONE_CASHOUT_SUBTITLE = "standalone.cashout.subtitle"
    val STANDALONE_FELICA_SUBTITLE = "standalone.felica.subtitle"

    //gift card specific titles & sub titles
    val STANDALONE_GIFT_CARD_BALANCE_INQUIRY_NAME = "standalone.gift_card.balance_inquiry.name"
    /**
     * The gift_card keys include subtitle, action names, activate.instructions and the deactivate
     * results.
     */
    val STANDALONE_GIFT_CARD_SUBTITLE = "standalone.gift_card.subtitle"
    val STANDALONE_GIFT_CARD_ACTIVATE_NAME = "standalone.gift_card.activate.name"
    val STANDALONE_GIFT_CARD_ACTIVATE_INSTRUCTIONS = "standalone.gift_card.activate.instructions"
    val STANDALONE_GIFT_CARD_DEACTIVATE_NAME = "standalone.gift_card.deactivate.name"
    /**
     * The deactivate results are result.message.success and result.message.failed.
     */
    val STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_SUCCESS = "standalone.gift_card.deactivate.result.message.success"
    val STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_FAILED = "standalone.gift_card.deactivate.result.message.failed"
    val STANDALONE_GIFT_CARD_LOAD_NAME = "standalone.gift_card.load.name"
    val STANDALONE_GIFT_CARD_CASH_OUT_NAME = "standalone.gift_card.cash_out.name"
    val STANDALONE_GIFT_CARD_REDEEM_NAME = "standalone.gift_card.redeem.name"
    val STANDALONE_GIFT_CARD_REDEEM_VIA_MKE_NAME = "standalone.gift_card.redeem_via_mke.name"
    /**
     * mke.subtitle sits among the gift card keys, and gift_card.name is declared after it.
     */
    val STANDALONE_MKE_SUBTITLE = "standalone.mke.subtitle"
    val STANDALONE_GIFT_CARD_NAME = "standalone.gift_card.name"

    //other sub titles
    val STANDALONE_MOTO_SUBTITLE = "standalone.moto.subtitle"
    /**
     * moto and pin_bypass subtitles close the subtitle set.
     */
    val STANDALONE_PIN_BYPASS_SUBTITLE = "standalone.pin_bypass.subtitle"

    //error messages
    val STANDALONE_START_TX_ERROR_NO_CURRENCY = "standalone.start_tx.error.no_currency"
    /**
     * start_tx.error has no_currency and generic.
     */
    val STANDALONE_START_TX_ERROR_GENERIC = "standalone.start_tx.error.generic"

    //merchant refrence
    val STANDALONE_MERCHANT_REFERENCE_TITLE = "standalone.merchant_reference.title"
    /**
     * merchant_reference has title, enter_reference and enter_merchant_reference, which are
     * separate keys.
     */
    val STANDALONE_MERCHANT_REFERENCE_ENTER_REFERENCE = "standalone.merchant_reference.enter_reference"
    val STANDALONE_MERCHANT_REFERENCE_ENTER_MERCHANT_REFERENCE = "standalone.merchant_reference.enter_merchant_reference"


     /* --------------------------------------------- payment screen Keys -------------------------------------------- */
    val PAYMENT_NEXT_YES = "payment.next.yes"
    /**
     * payment.next has yes and no.
     */
    val PAYMENT_NEXT_NO = "payment.next.no"

    /**
     * These payment keys run parallel to the pat split keys but sit under "payment.", so each
     * value differs.
     */
    val PAYMENT_REMAINING_AMOUNT = "payment.remaining_amount"
    val PAYMENT_OPTIONS_HEADER = "payment.options.header"
    val PAYMENT_SPLIT_HEADER = "payment.split.header"
    /**
     * equally and unequally each have header, message and a base key.
     */
    val PAYMENT_SPLIT_EQUALLY_HEADER = "payment.split.equally.header"
    val PAYMENT_SPLIT_EQUALLY_MESSAGE = "payment.split.equally.message"
    val PAYMENT_SPLIT_EQUALLY = "payment.split.equally"
    val PAYMENT_SPLIT_UNEQUALLY_HEADER = "payment.split.unequally.header"
    val PAYMENT_SPLIT_UNEQUALLY_MESSAGE = "payment.split.unequally.message"
    val PAYMENT_SPLIT_UNEQUALLY = "payment.split.unequally"
    /**
     * options.cash and options.card are followed by cash.title and cash.message.
     */
    val PAYMENT_OPTIONS_CASH = "payment.options.cash"
    val PAYMENT_OPTIONS_CARD = "payment.options.card"
    val PAYMENT_CASH_TITLE = "payment.cash.title"
    val PAYMENT_CASH_MESSAGE = "payment.cash.message"

    /*------------------- Special Tender Loyalty Keys ----------------------*/
    val SPECIAL_TENDER_CONFIRM_PAYMENT_IN_APP = "special_tender.confirm-payment-in-app"

    /* ---------------------------------------------------------- opi Keys --------------------------------------------------*/
    val OPI_ERROR = "opi.error"
    /**
     * opi table_check and the payment sent, finished, changed and manual keys follow the base
     * "opi.error".
     */
    val OPI_TABLE_CHECK = "opi.table_check"
    val OPI_PAYMENT_SENT = "opi.payment.sent"
    val OPI_PAYMENT_FINISHED_TITLE = "opi.payment.finished.title"
    val OPI_PAYMENT_CHANGED_TITLE = "opi.payment.changed.title"
    val OPI_PAYMENT_CHANGED_HEADER = "opi.payment.changed.header"
    val OPI_PAYMENT_CHANGED_MESSAGE = "opi.payment.changed.message"
    val OPI_MANUAL_HEADER = "opi.manual.header"
    val OPI_MANUAL_MESSAGE = "opi.manual.message"
    val OPI_NOCHECK_TITLE = "opi.nocheck.title"
    val OPI_NOCHECK_MESSAGE = "opi.nocheck.message"
    val OPI_RETRY_MESSAGE = "opi.retry.message"
    val OPI_RETRY_TROUBLESHOOT = "opi.retry.troubleshoot"
    val OPI_TROUBLESHOOT_MANUALLY = "opi.troubleshoot.manually"
    val OPI_TROUBLESHOOT_MESSAGE = "opi.troubleshoot.message"
    val OPI_TROUBLESHOOT_VOID = "opi.troubleshoot.void"
    val OPI_VOID_TITLE = "opi.void.title"
    val OPI_VOID_SUCCESS = "opi.void.success"
    val OPI_VOID_FAILURE = "opi.void.failure"
    /**
     * The virtualReceipt keys keep camelCase as the item keys do. For example,
     * "opi.virtualReceipt.item.totalAmount.name" becomes OPI_VIRTUALRECEIPT_ITEM_TOTALAMOUNT_NAME.
     */
    val OPI_VIRTUALRECEIPT_ITEM_TOTALAMOUNT_NAME = "opi.virtualReceipt.item.totalAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_SVCAMOUNT_NAME = "opi.virtualReceipt.item.svcAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_TAXAMOUNT_NAME = "opi.virtualReceipt.item.taxAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_DSCTAMOUNT_NAME = "opi.virtualReceipt.item.dsctAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_PREPAIDAMOUNT_NAME = "opi.virtualReceipt.item.prepaidAmount.name"
    /**
     * Nine children sit under "opi.error", which is also a key in its own right.
     */
    val OPI_ERROR_COMMUNICATION = "opi.error.communication"
    val OPI_ERROR_NO_XML = "opi.error.no_xml"
    val OPI_ERROR_DEFAULT_CURRENCY = "opi.error.default_currency"
    val OPI_ERROR_TIMEOUT = "opi.error.timeout"
    val OPI_ERROR_EMPTY = "opi.error.empty"
    /**
     * empty_pat_url extends "empty" with an underscore.
     */
    val OPI_ERROR_EMPTY_PAT_URL = "opi.error.empty_pat_url"
    val OPI_ERROR_COULDNT_CONNECT = "opi.error.couldnt_connect"
    val OPI_ERROR_NO_RESPCODE = "opi.error.no_respcode"
    val OPI_ERROR_INTERFACE_NOT_READY = "opi.error.interface_not_ready"


    /**
     * The two spaces before the literal are formatting only and do not change the value.
     */
    val ONE_KEY_RATING_INSTRUCTION_SKIP =  "one.key.rating_instruction_skip"
    /**
     * nexo.payment has options.message and the split.* keys.
     */
    val NEXO_PAYMENT_OPTIONS_MESSAGE = "nexo.payment.options.message"
    val NEXO_PAYMENT_SPLIT_MESSAGE = "nexo.payment.split.message"
    val NEXO_PAYMENT_SPLIT_NEXT_OPTION_MESSAGE = "nexo.payment.split.next.option.message"
    val NEXO_PAYMENT_SPLIT_NEXT_PAY_ALL = "nexo.payment.split.next.pay_all"
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_HEADER = "nexo.payment.split.unequally.error.header"
    /**
     * The msg1 value uses "error_msg1", joined by an underscore, while msg2 uses "error.msg2",
     * joined by a dot. The names look uniform, so the value must be checked, not inferred from the
     * name.
     */
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG1 = "nexo.payment.split.unequally.error_msg1"
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG2 = "nexo.payment.split.unequally.error.msg2"
    /**
     * nexo.salewakeup is a two-segment key.
     */
    val NEXO_SALEWAKEUP = "nexo.salewakeup"
    /**
     * partial_auth.approved.message is the only partial_auth key here.
     */
    val PARTIAL_AUTH_APPROVED_MESSAGE = "partial_auth.approved.message"


    /* ------------------------------------------- Surcharge Localized Keys ----------------------------------------------- */
    val SURCHARGE_EXPLANATION = "surcharge.explanation"
    /**
     * surcharge.title sits beside surcharge.explanation, declared on the line above.
     */
    val SURCHARGE_TITLE = "surcharge.title"

    /* -------------------------------------------------------- Request display Keys -----------------------------------------*/
    val REQUEST_DISPLAY_QRCODE_INSTRUCTIONS = "request.display.qrcode.instructions"
    /**
     * request.display has qrcode.instructions and image.error.
     */
    val REQUEST_DISPLAY_IMAGE_ERROR = "request.display.image.error"

    // Localization keys for backend-provided strings.
    // Transaction
    const val TRANSACTION_APPLICATION_SELECTION_PROCESSING_FAILED_SELECT_ANOTHER = "transaction.application_selection.processing_failed.select_another"
    /**
     * From here the properties are const val: compile-time String constants that callers' code
     * embeds at compile time, so changing a value requires recompiling those callers. Java sees
     * public static final fields, and these can also be used in annotations. The name follows the
     * underscore in "application_selection_emergency…" while the line above has a dot, so the two
     * look like siblings but are different depths.
     */
    const val TRANSACTION_APPLICATION_SELECTION_EMERGENCY_PROCESSING_WARNING_AUTO = "transaction.application_selection_emergency_processing_warning_auto"
    /**
     * card_lookup_signup has progress, failed_validation, instruction, result and label children.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_RETRIEVING_CARD = "transaction.card_lookup_signup.progress.retrieving_card"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_SUBMIT_APPLICATION = "transaction.card_lookup_signup.progress.submit_application"
    /**
     * The six failed_validation keys are empty_value, min_digits, max_digits, ssn, ssn_4 and
     * date_of_birth.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_EMPTY_VALUE = "transaction.card_lookup_signup.failed_validation.empty_value"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MIN_DIGITS = "transaction.card_lookup_signup.failed_validation.min_digits"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MAX_DIGITS = "transaction.card_lookup_signup.failed_validation.max_digits"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN = "transaction.card_lookup_signup.failed_validation.ssn"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN_4 = "transaction.card_lookup_signup.failed_validation.ssn_4"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_DATE_OF_BIRTH = "transaction.card_lookup_signup.failed_validation.date_of_birth"
    /**
     * The eight instruction keys include seven fields that also have a label key below, plus
     * review_info.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_PHONE_NUMBER = "transaction.card_lookup_signup.instruction.phone_number"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ZIP_CODE = "transaction.card_lookup_signup.instruction.zip_code"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_DATE_OF_BIRTH = "transaction.card_lookup_signup.instruction.date_of_birth"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN_4 = "transaction.card_lookup_signup.instruction.ssn_4"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN = "transaction.card_lookup_signup.instruction.ssn"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_MONTHLY_INCOME = "transaction.card_lookup_signup.instruction.monthly_income"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ANNUAL_INCOME = "transaction.card_lookup_signup.instruction.annual_income"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_REVIEW_INFO = "transaction.card_lookup_signup.instruction.review_info"
    /**
     * The four result keys are application_approved and its .details child, application_denied and
     * look_up_failed.details.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED = "transaction.card_lookup_signup.result.application_approved"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED_DETAILS = "transaction.card_lookup_signup.result.application_approved.details"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_DENIED = "transaction.card_lookup_signup.result.application_denied"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_LOOK_UP_FAILED_DETAILS = "transaction.card_lookup_signup.result.look_up_failed.details"
    /**
     * There are eighteen label keys, from card to member_since.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_CARD = "transaction.card_lookup_signup.label.card"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_FIRST_NAME = "transaction.card_lookup_signup.label.first_name"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_LAST_NAME = "transaction.card_lookup_signup.label.last_name"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_DATE_OF_BIRTH = "transaction.card_lookup_signup.label.date_of_birth"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_HOUSE_NUMBER = "transaction.card_lookup_signup.label.house_number"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_STREET_NAME = "transaction.card_lookup_signup.label.street_name"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_CITY = "transaction.card_lookup_signup.label.city"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_STATE_OR_PROVINCE = "transaction.card_lookup_signup.label.state_or_province"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_ZIP_CODE = "transaction.card_lookup_signup.label.zip_code"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_PHONE_NUMBER = "transaction.card_lookup_signup.label.phone_number"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_PHONE_TYPE = "transaction.card_lookup_signup.label.phone_type"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_SSN_4 = "transaction.card_lookup_signup.label.ssn_4"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_SSN = "transaction.card_lookup_signup.label.ssn"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MONTHLY_INCOME = "transaction.card_lookup_signup.label.monthly_income"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_ANNUAL_INCOME = "transaction.card_lookup_signup.label.annual_income"
    /**
     * "membership_ID" keeps an upper-case ID in the value, and the name becomes MEMBERSHIP_ID.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_ID = "transaction.card_lookup_signup.label.membership_ID"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_TYPE = "transaction.card_lookup_signup.label.membership_type"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBER_SINCE = "transaction.card_lookup_signup.label.member_since"
    /**
     * "transaction.cashback.declined" is a key and also the parent of five decline reasons.
     */
    const val TRANSACTION_CASHBACK_APPROVED_WITH_CASHBACK = "transaction.cashback.approved.with_cashback"
    const val TRANSACTION_CASHBACK_DECLINED = "transaction.cashback.declined"
    const val TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_HIGH = "transaction.cashback.declined.cashback_amount_too_high"
    const val TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_LOW = "transaction.cashback.declined.cashback_amount_too_low"
    const val TRANSACTION_CASHBACK_DECLINED_CURRENCY_COUNTRY_MISMATCH = "transaction.cashback.declined.currency_country_mismatch"
    const val TRANSACTION_CASHBACK_DECLINED_NOT_ALLOWED_IN_COUNTRY = "transaction.cashback.declined.not_allowed_in_country"
    const val TRANSACTION_CASHBACK_DECLINED_PURCHASE_REQUIRED = "transaction.cashback.declined.purchase_required"
    const val TRANSACTION_CASHBACK_ENTER_PIN_LABEL = "transaction.cashback.enter_pin.label"
    /**
     * chip_failed_try_again and chip_failed_use_swipe mirror swipe_failed_try_again and
     * swipe_failed_use_chip, declared near the end.
     */
    const val TRANSACTION_CHIP_FAILED_TRY_AGAIN = "transaction.chip_failed_try_again"
    const val TRANSACTION_CARD_SWIPED = "transaction.card_swiped"
    const val TRANSACTION_CARD_IX_FEEDBACK_TAKE_YOUR_CARD = "transaction.card_ix_feedback.take_your_card"
    const val TRANSACTION_AMOUNT_LABEL_TOTAL = "transaction.amount_label.total"
    /**
     * cvm.pin_bypass has pin_required and message.
     */
    const val TRANSACTION_CVM_PIN_BYPASS_PIN_REQUIRED = "transaction.cvm.pin_bypass.pin_required"
    const val TRANSACTION_CVM_PIN_BYPASS_MESSAGE = "transaction.cvm.pin_bypass.message"
    /**
     * check.signature.message and .title use dotted segments, while
     * check_signature.signature_on_receipt_correct uses "check_signature". All three names begin
     * TRANSACTION_CHECK_SIGNATURE_ but only two share a value prefix.
     */
    const val TRANSACTION_CHECK_SIGNATURE_MESSAGE = "transaction.check.signature.message"
    const val TRANSACTION_CANCEL_CONFIRM_MESSAGE = "transaction.cancel.confirm.message"
    const val TRANSACTION_CHIP_FAILED_USE_SWIPE = "transaction.chip_failed_use_swipe"
    /**
     * donation.message is also the prefix of message.dynamic, declared later.
     */
    const val TRANSACTION_DONATION_MESSAGE = "transaction.donation.message"
    const val TRANSACTION_DONATION_NO = "transaction.donation.no"
    const val TRANSACTION_DONATION_DISCLAIMER = "transaction.donation.disclaimer"
    const val TRANSACTION_DONATION_AMOUNT_DONATED = "transaction.donation.amount_donated"
    const val TRANSACTION_DONATION_CUSTOM = "transaction.donation.custom"
    const val TRANSACTION_DONATION_CUSTOM_INSTRUCTIONS = "transaction.donation.custom.instructions"
    /**
     * round_up has message, option_separator and, later, cta.
     */
    const val TRANSACTION_DONATION_ROUND_UP_MESSAGE = "transaction.donation.round_up.message"
    const val TRANSACTION_DONATION_ROUND_UP_OPTION_SEPARATOR = "transaction.donation.round_up.option_separator"
    /**
     * dialog.enter_pin has original_amount, application_label.text and message.
     */
    const val TRANSACTION_DIALOG_ENTER_PIN_ORIGINAL_AMOUNT = "transaction.dialog.enter_pin.original_amount"
    const val TRANSACTION_DIALOG_ENTER_PIN_APPLICATION_LABEL_TEXT = "transaction.dialog.enter_pin.application_label.text"
    const val TRANSACTION_DIALOG_ENTER_PIN_MESSAGE = "transaction.dialog.enter_pin.message"
    const val TRANSACTION_DIALOG_TIPPING_CONFIRM_TIP = "transaction.dialog.tipping.confirm_tip"
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_TOTAL_ERROR_MESSAGE = "transaction.dialog.specify_gratuity_total.error.message"
    const val TRANSACTION_DIALOG_DRAW_SIGNATURE_MESSAGE = "transaction.dialog.draw_signature.message"
    /**
     * "specify_gratuity" and "specify_gratuity_total" are different segments, with title,
     * original_amount.title, message and no under the first and error.message and instructions
     * under the second.
     */
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_TITLE = "transaction.dialog.specify_gratuity.title"
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_ORIGINAL_AMOUNT_TITLE = "transaction.dialog.specify_gratuity.original_amount.title"
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_MESSAGE = "transaction.dialog.specify_gratuity.message"
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_TOTAL_INSTRUCTIONS = "transaction.dialog.specify_gratuity_total.instructions"
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_NO = "transaction.dialog.specify_gratuity.no"
    const val TRANSACTION_DONATION_NAME = "transaction.donation.name"
    const val TRANSACTION_DONATION_TAKE_CARD = "transaction.donation.take_card"
    const val TRANSACTION_DONATION_NOT_NOW = "transaction.donation.not_now"
    const val TRANSACTION_DONATION_TIMEOUT = "transaction.donation.timeout"
    const val TRANSACTION_DONATION_RESULT = "transaction.donation.result"
    const val TRANSACTION_DONATION_THANK_YOU = "transaction.donation.thank_you"
    const val TRANSACTION_DONATION_MESSAGE_DYNAMIC = "transaction.donation.message.dynamic"
    const val TRANSACTION_DONATION_ROUND_UP_CTA = "transaction.donation.round_up.cta"
    const val TRANSACTION_CHECK_SIGNATURE_TITLE = "transaction.check.signature.title"
    const val TRANSACTION_CHECK_SIGNATURE_SIGNATURE_ON_RECEIPT_CORRECT = "transaction.check_signature.signature_on_receipt_correct"
    /**
     * cash_withdrawal and cash_deposit each have the same four children: result.approved.details,
     * result.error.details, instruction.insert_card and label.amount.
     */
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_APPROVED_DETAILS = "transaction.banking.cash_withdrawal.result.approved.details"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_ERROR_DETAILS = "transaction.banking.cash_withdrawal.result.error.details"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_INSTRUCTION_INSERT_CARD = "transaction.banking.cash_withdrawal.instruction.insert_card"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_LABEL_AMOUNT = "transaction.banking.cash_withdrawal.label.amount"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_APPROVED_DETAILS = "transaction.banking.cash_deposit.result.approved.details"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_ERROR_DETAILS = "transaction.banking.cash_deposit.result.error.details"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_INSTRUCTION_INSERT_CARD = "transaction.banking.cash_deposit.instruction.insert_card"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_LABEL_AMOUNT = "transaction.banking.cash_deposit.label.amount"
    /**
     * The emoney CTAs are tap_card, tap_card_again, touch_mark_at_top and wrong_card. tap_card_ic
     * and its retry follow later.
     */
    const val TRANSACTION_EMONEY_CTA_TAP_CARD = "transaction.emoney.cta.tap_card"
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_AGAIN = "transaction.emoney.cta.tap_card_again"
    const val TRANSACTION_EMONEY_CTA_TOUCH_MARK_AT_TOP = "transaction.emoney.cta.touch_mark_at_top"
    const val TRANSACTION_EMONEY_CTA_WRONG_CARD = "transaction.emoney.cta.wrong_card"
    /**
     * These four result keys are const val, while further transaction.emoney.result keys are
     * declared later as plain var. A full list of "transaction.emoney.result." keys spans both
     * forms.
     */
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_CANCELLED = "transaction.emoney.result.payment_cancelled"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILED = "transaction.emoney.result.payment_failed"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_AMOUNT_LIMIT_EXCEEDED = "transaction.emoney.result.payment_failure.amount_limit_exceeded"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_BALANCE_CHECKED_NORMALLY = "transaction.emoney.result.payment_failure.balance_checked_normally"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_E_MONEY = "transaction.emoney.label.select_payment_method.e_money"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_CREDIT_CARD = "transaction.emoney.label.select_payment_method.credit_card"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_QR_CODE = "transaction.emoney.label.select_payment_method.qr_code"
    /**
     * The prompt_title and prompt_subtitle keys pair per failure, and the subtitle side has an
     * extra result.unknown_result key.
     */
    const val TRANSACTION_EMONEY_PROMPT_TITLE_PAYMENT_FAILURE_AMOUNT_NOT_DEDUCTED = "transaction.emoney.prompt_title.payment_failure.amount_not_deducted"
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_AMOUNT_NOT_DEDUCTED = "transaction.emoney.prompt_subtitle.payment_failure.amount_not_deducted"
    const val TRANSACTION_EMONEY_PROMPT_TITLE_PAYMENT_FAILURE_UNKNOWN_ERROR = "transaction.emoney.prompt_title.payment_failure.unknown_error"
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_RESULT_UNKNOWN_RESULT = "transaction.emoney.prompt_subtitle.payment_failure.result.unknown_result"
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_UNKNOWN_ERROR = "transaction.emoney.prompt_subtitle.payment_failure.unknown_error"
    const val TRANSACTION_EMONEY_ERROR_CARD_READ = "transaction.emoney.error.card_read"
    const val TRANSACTION_EMONEY_ERROR_CARD_WRITE = "transaction.emoney.error.card_write"
    const val TRANSACTION_EMONEY_BALANCE = "transaction.emoney.balance"
    const val TRANSACTION_EMONEY_RESULT_CHARGE_SUCCESSFUL = "transaction.emoney.result.charge_successful"
    /**
     * There are four brand keys under "transaction.emoney.brand".
     */
    const val TRANSACTION_EMONEY_BRAND_IC_TRANSIT = "transaction.emoney.brand.ic_transit"
    const val TRANSACTION_EMONEY_BRAND_WAON = "transaction.emoney.brand.waon"
    const val TRANSACTION_EMONEY_BRAND_NANACO = "transaction.emoney.brand.nanaco"
    const val TRANSACTION_EMONEY_BRAND_QUICPAY = "transaction.emoney.brand.quicpay"
    const val TRANSACTION_EMONEY_PROMPT_HEADER_PAYMENT = "transaction.emoney.prompt_header.payment"
    const val TRANSACTION_EMONEY_PROMPT_INFO_PREVIOUS_BALANCE = "transaction.emoney.prompt_info.previous_balance"
    const val TRANSACTION_EMONEY_PROMPT_INFO_CURRENT_BALANCE = "transaction.emoney.prompt_info.current_balance"
    const val TRANSACTION_EMONEY_ERROR_GENERIC = "transaction.emoney.error.generic"
    const val TRANSACTION_EMONEY_PROMPT_TITLE_CHECK_BALANCE_SUCCESS = "transaction.emoney.prompt_title.check_balance_success"
    /**
     * tap_card_ic.retry extends tap_card_ic.
     */
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_IC = "transaction.emoney.cta.tap_card_ic"
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_IC_RETRY = "transaction.emoney.cta.tap_card_ic.retry"
    const val TRANSACTION_EMONEY_LABEL_SELECT_OPTION_IC_CARD = "transaction.emoney.label.select_option.ic_card"
    const val TRANSACTION_EMONEY_PROGRESS_PROCESSING = "transaction.emoney.progress.processing"
    /**
     * ebt.program_selection has cta and two options.
     */
    const val TRANSACTION_EBT_PROGRAM_SELECTION_CTA = "transaction.ebt.program_selection.cta"
    const val TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_SNAP = "transaction.ebt.program_selection.option.snap"
    const val TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_TANF = "transaction.ebt.program_selection.option.tanf"
    /**
     * card_blocked_remove_card.message and card_blocked, declared later, are separate keys.
     */
    const val TRANSACTION_CARD_BLOCKED_REMOVE_CARD_MESSAGE = "transaction.card_blocked_remove_card.message"
    /**
     * digit_code.declined has five children, from expired_code to check_app.
     */
    const val TRANSACTION_DIGIT_CODE_DECLINED_EXPIRED_CODE = "transaction.digit_code.declined.expired_code"
    const val TRANSACTION_DIGIT_CODE_DECLINED_INVALID_CODE = "transaction.digit_code.declined.invalid_code"
    const val TRANSACTION_DIGIT_CODE_DECLINED_REJECTED_IN_APP = "transaction.digit_code.declined.rejected_in_app"
    const val TRANSACTION_DIGIT_CODE_DECLINED_INVALID_PHONE_NUMBER = "transaction.digit_code.declined.invalid_phone_number"
    const val TRANSACTION_DIGIT_CODE_DECLINED_CHECK_APP = "transaction.digit_code.declined.check_app"
    /**
     * The three entry instruction keys are phone_number.instructions, payment_code.instructions
     * and instructions.keypad.help.
     */
    const val TRANSACTION_DIGIT_CODE_ENTRY_PHONE_NUMBER_INSTRUCTIONS = "transaction.digit_code.entry.phone_number.instructions"
    const val TRANSACTION_DIGIT_CODE_ENTRY_PAYMENT_CODE_INSTRUCTIONS = "transaction.digit_code.entry.payment_code.instructions"
    const val TRANSACTION_DIGIT_CODE_ENTRY_INSTRUCTIONS_KEYPAD_HELP = "transaction.digit_code.entry.instructions.keypad.help"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PHONE_NUMBER = "transaction.digit_code.progress.phone_number"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_NO_IN_APP_CONFIRMATION = "transaction.digit_code.progress.no_in_app_confirmation"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PAYMENT_CODE = "transaction.digit_code.progress.payment_code"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PENDING_CONFIRMATION = "transaction.digit_code.progress.pending_confirmation"
    /**
     * entry.validation_failed has range and single_digit.
     */
    const val TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_RANGE = "transaction.digit_code.entry.validation_failed.range"
    const val TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_SINGLE_DIGIT = "transaction.digit_code.entry.validation_failed.single_digit"
    const val TRANSACTION_CARD_BLOCKED = "transaction.card_blocked"

    // Localization keys for strings provided by the backend.
 
    
    // -- Transaction.EMoney Section
        
    var TRANSACTION_EMONEY_TOTAL_AMOUNT = "transaction.emoney.total_amount"
    
    // -- EMONEY TRANSACTION TYPE SECTION
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_PAYMENT = "transaction.emoney.transaction_type.payment"
    /**
     * These return to plain var, so they are reassignable and are not compile-time constants; Java
     * needs INSTANCE getters and setters for them.
     */
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_REFUND = "transaction.emoney.transaction_type.refund"
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_CHECK_BALANCE = "transaction.emoney.transaction_type.check_balance"
    
    // -- EMONEY RESULT
    var TRANSACTION_EMONEY_RESULT_PAYMENT_SUCCESS = "transaction.emoney.result.payment_success"
    /**
     * refund_success pairs with payment_success on the line above.
     */
    var TRANSACTION_EMONEY_RESULT_REFUND_SUCCESS = "transaction.emoney.result.refund_success"
    
    // -- EMONEY RESULT PaymentFailure
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_BALANCE_TOO_LOW = "transaction.emoney.result.payment_failure.balance_too_low"
    /**
     * Six payment_failure keys here add to the two const val ones declared earlier under the same
     * prefix.
     */
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_ONLINE_PROCESSING = "transaction.emoney.result.payment_failure.online_processing"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_INVALID_CARD = "transaction.emoney.result.payment_failure.invalid_card"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_CARD_EXPIRED = "transaction.emoney.result.payment_failure.card_expired"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_MULTIPLE_CARDS_TAPPED = "transaction.emoney.result.payment_failure.multiple_cards_tapped"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_CHECK_BALANCE = "transaction.emoney.result.payment_failure.check_balance"
    
    // -- Transaction.Inform Section
    
    var TRANSACTION_INFORM_TAP_TO_PAY = "transaction.inform.tap_to_pay"
    /**
     * There are twenty-two inform keys, from tap_to_pay to new_total_amount.
     */
    var TRANSACTION_INFORM_PRESENT_CARD = "transaction.inform.present_card"
    var TRANSACTION_INFORM_TAP_CARD = "transaction.inform.tap_card"
    var TRANSACTION_INFORM_TAP_AGAIN_TO_CONFIRM = "transaction.inform.tap_again_to_confirm"
    var TRANSACTION_INFORM_INSERT_CARD = "transaction.inform.insert_card"
    var TRANSACTION_INFORM_SWIPE_CARD = "transaction.inform.swipe_card"
    var TRANSACTION_INFORM_TAP_INSERT_SWIPE_CARD = "transaction.inform.tap_insert_swipe_card"
    var TRANSACTION_INFORM_INSERT_OR_SWIPE_CARD = "transaction.inform.insert_or_swipe_card"
    var TRANSACTION_INFORM_DO_NOT_REMOVE_CARD = "transaction.inform.do_not_remove_card"
    var TRANSACTION_INFORM_PURCHASE_AMOUNT = "transaction.inform.purchase_amount"
    var TRANSACTION_INFORM_HANDOVER_TERMINAL_TITLE = "transaction.inform.handover_terminal.title"
    var TRANSACTION_INFORM_HANDOVER_TERMINAL_MESSAGE = "transaction.inform.handover_terminal.message"
    /**
     * wait_authorizing_remove and wait_authorizing_no_remove extend wait_authorizing with
     * underscores.
     */
    var TRANSACTION_INFORM_WAIT_AUTHORIZING = "transaction.inform.wait_authorizing"
    var TRANSACTION_INFORM_WAIT_PROCESSING_WALLET_TRANSACTION = "transaction.inform.wait_processing_wallet_transaction"
    var TRANSACTION_INFORM_WAIT_AUTHORIZING_REMOVE = "transaction.inform.wait_authorizing_remove"
    var TRANSACTION_INFORM_WAIT_AUTHORIZING_NO_REMOVE = "transaction.inform.wait_authorizing_no_remove"
    var TRANSACTION_INFORM_WAIT_BALANCE_INQUIRY = "transaction.inform.wait_balance_inquiry"
    var TRANSACTION_INFORM_WAIT_PAY_ON_DEVICE = "transaction.inform.wait_pay_on_device"
    var TRANSACTION_INFORM_SCAN_QR_CODE = "transaction.inform.scan_qr_code"
    var TRANSACTION_INFORM_WAIT_CANCEL_IN_PROGRESS = "transaction.inform.wait_cancel_in_progress"
    /**
     * payment_total and refund_total are followed by new_total_amount.
     */
    var TRANSACTION_INFORM_PAYMENT_TOTAL = "transaction.inform.payment_total"
    var TRANSACTION_INFORM_REFUND_TOTAL = "transaction.inform.refund_total"
    var TRANSACTION_INFORM_NEW_TOTAL_AMOUNT = "transaction.inform.new_total_amount"
    
    // -- Inform.SpecialPaymentMethods
    var TRANSACTION_INFORM_SPECIAL_PAYMENT_METHODS = "transaction.inform.special_payment_methods"
    /**
     * scan_to_pay and scan_to_pay_online are sibling segments.
     */
    var TRANSACTION_INFORM_SCAN_TO_PAY = "transaction.inform.scan_to_pay"
    var TRANSACTION_INFORM_SCAN_TO_PAY_ONLINE = "transaction.inform.scan_to_pay_online"
    var TRANSACTION_INFORM_CHOOSE_YOUR_PAYMENT_METHOD = "transaction.inform.choose_your_payment_method"
    
    /**
     * The extra spaces before '=' only align the columns and do not affect the values.
     */
    var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_MBWAY_POS     = "transaction.inform.digit_code.ui_friendly_name_for.mbway_pos"
    var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_BLIK_POS      = "transaction.inform.digit_code.ui_friendly_name_for.blik_pos"

    /**
     * These twenty-six keys use the segment "special_paymentmethods", with no underscore. The base
     * key "special_payment_methods" has one, so the names here start with SPECIAL_PAYMENTMETHODS
     * and do not share its prefix. Some end in "_pos" and some do not, and that suffix is part of
     * each key.
     */
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_AFFIRM_POS                 = "transaction.inform.special_paymentmethods.ui_friendly_name_for.affirm_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_AFTERPAYTOUCH_POS          = "transaction.inform.special_paymentmethods.ui_friendly_name_for.afterpaytouch_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY                     = "transaction.inform.special_paymentmethods.ui_friendly_name_for.alipay"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_CONNECT             = "transaction.inform.special_paymentmethods.ui_friendly_name_for.alipay_connect"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_HK                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.alipay_hk"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_PLUS                = "transaction.inform.special_paymentmethods.ui_friendly_name_for.alipay_plus"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ATOME_POS                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.atome_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_AUPAY_POS                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.aupay_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_DBARAI_POS                 = "transaction.inform.special_paymentmethods.ui_friendly_name_for.dbarai_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_GRABPAY_POS                = "transaction.inform.special_paymentmethods.ui_friendly_name_for.grabpay_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_IRIS_POS                   = "transaction.inform.special_paymentmethods.ui_friendly_name_for.iris_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_KLARNA                     = "transaction.inform.special_paymentmethods.ui_friendly_name_for.klarna"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_KLARNA_ACCOUNT             = "transaction.inform.special_paymentmethods.ui_friendly_name_for.klarna_account"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_DUITNOW_POS                = "transaction.inform.special_paymentmethods.ui_friendly_name_for.duitnow_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYBYLINK                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.paybylink"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYNOW_POS                 = "transaction.inform.special_paymentmethods.ui_friendly_name_for.paynow_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYPAY_POS                 = "transaction.inform.special_paymentmethods.ui_friendly_name_for.paypay_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYPAL_POS                 = "transaction.inform.special_paymentmethods.ui_friendly_name_for.paypal_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYME_POS                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.payme_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_RAKUTENPAY_POS              = "transaction.inform.special_paymentmethods.ui_friendly_name_for.rakutenpay_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_SWISH                      = "transaction.inform.special_paymentmethods.ui_friendly_name_for.swish"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_TWINT_POS                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.twint_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_VENMO_POS                  = "transaction.inform.special_paymentmethods.ui_friendly_name_for.venmo_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_WECHATPAY_POS              = "transaction.inform.special_paymentmethods.ui_friendly_name_for.wechatpay_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ZIP_POS                    = "transaction.inform.special_paymentmethods.ui_friendly_name_for.zip_pos"
    var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PIX                        = "transaction.inform.special_paymentmethods.ui_friendly_name_for.pix"
    
    // -- Installments Section
    var TRANSACTION_INSTALLMENTS_ASK_TITLE = "transaction.installments.ask.title"
    /**
     * installments ask has title, message and credit_type.title; choice has yes and no.
     */
    var TRANSACTION_INSTALLMENTS_ASK_MESSAGE = "transaction.installments.ask.message"
    var TRANSACTION_INSTALLMENTS_ASK_CREDIT_TYPE_TITLE = "transaction.installments.ask.credit_type.title"
    var TRANSACTION_INSTALLMENTS_CHOICE_YES = "transaction.installments.choice.yes"
    var TRANSACTION_INSTALLMENTS_CHOICE_NO = "transaction.installments.choice.no"
    /**
     * "X_months" keeps an upper-case X in the value.
     */
    var TRANSACTION_INSTALLMENTS_OPTION_X_MONTHS = "transaction.installments.option.X_months"
    var TRANSACTION_INSTALLMENTS_OPTION_NO = "transaction.installments.option.no"
    var TRANSACTION_INSTALLMENTS_PLAN_TITLE = "transaction.installments.plan.title"
    var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_DEFAULT = "transaction.installments.plan.details.default"
    var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_ISSUER = "transaction.installments.plan.details.issuer"
    var TRANSACTION_INSTALLMENTS_INSTRUCTION_PAY_IN_INSTALLMENTS = "transaction.installments.instruction.pay_in_installments"

    // -- Installments Section - Japan
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_CTA     = "transaction.installments.jp.payment_type.cta"
    /**
     * payment_type has cta and label, then four kinds, each with a ".details" child: one_time,
     * bonus, regular and revolving.
     */
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_LABEL   = "transaction.installments.jp.payment_type.label"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME         = "transaction.installments.jp.payment_type.one_time"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME_DETAILS = "transaction.installments.jp.payment_type.one_time.details"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS         = "transaction.installments.jp.payment_type.bonus"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS_DETAILS = "transaction.installments.jp.payment_type.bonus.details"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR          = "transaction.installments.jp.payment_type.regular"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR_DETAILS  = "transaction.installments.jp.payment_type.regular.details"
    var TRANSACTION_INSTALLMENTS_JP_REGULAR_OPTION                = "transaction.installments.jp.regular.option"
    var TRANSACTION_INSTALLMENTS_JP_REGULAR_CTA                   = "transaction.installments.jp.regular.cta"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING          = "transaction.installments.jp.payment_type.revolving"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING_DETAILS  = "transaction.installments.jp.payment_type.revolving.details"

    // -- InstrumentSelection Section
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA = "transaction.instrument_selection.card_options.cta"
    /**
     * The combination keys always list entry methods in the order nfc, icc, msr, qr. Declared here
     * are msr_qr, icc_qr, icc_msr and icc_msr_qr, and the nfc_* combinations follow later as const
     * val. For example, nfc with msr would join to "nfc_msr", which has no constant here.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA_SHORT = "transaction.instrument_selection.card_options.cta_short"
    /**
     * "card_options.nfc_icc" is a different key from TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC
     * ("instrument_selection.nfc_icc").
     */
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_NFC_ICC = "transaction.instrument_selection.card_options.nfc_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_ICC = "transaction.instrument_selection.card_options.icc"
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_NFC_CONFIRM = "transaction.instrument_selection.card_options.nfc.confirm"
    var TRANSACTION_INSTRUMENT_SELECTION_ALTERNATIVE_PAYMENT_METHODS_CTA = "transaction.instrument_selection.alternative_payment_methods.cta"
    var TRANSACTION_INSTRUMENT_SELECTION_NFC = "transaction.instrument_selection.nfc"
    var TRANSACTION_INSTRUMENT_SELECTION_MSR = "transaction.instrument_selection.msr"
    var TRANSACTION_INSTRUMENT_SELECTION_ICC = "transaction.instrument_selection.icc"
    var TRANSACTION_INSTRUMENT_SELECTION_MSR_QR = "transaction.instrument_selection.msr_qr"
    var TRANSACTION_INSTRUMENT_SELECTION_ICC_QR = "transaction.instrument_selection.icc_qr"
    var TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR = "transaction.instrument_selection.icc_msr"
    var TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR = "transaction.instrument_selection.icc_msr_qr"

    /**
     * The gift_card.msr keys are load, cash_out, activate, deactivate, balance_inquiry and
     * generic.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_LOAD = "transaction.instrument_selection.gift_card.msr.load"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_CASH_OUT = "transaction.instrument_selection.gift_card.msr.cash_out"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_ACTIVATE = "transaction.instrument_selection.gift_card.msr.activate"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_DEACTIVATE = "transaction.instrument_selection.gift_card.msr.deactivate"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_BALANCE_INQUIRY = "transaction.instrument_selection.gift_card.msr.balance_inquiry"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_GENERIC = "transaction.instrument_selection.gift_card.msr.generic"

  // -- Feedback Section
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_ICC_AGAIN = "transaction.instrument_selection.feedback.icc.again"
    /**
     * The feedback keys are grouped by reader (icc, nfc, msr) plus card_not_supported. A gift card
     * msr.again key sits under a separate path.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_ICC_FALLBACK_TO_MSR = "transaction.instrument_selection.feedback.icc.fallback_to_msr"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_AGAIN = "transaction.instrument_selection.feedback.nfc.again"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC = "transaction.instrument_selection.feedback.nfc.fallback_to_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR = "transaction.instrument_selection.feedback.nfc.fallback_to_icc_msr"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR_ANOTHER_CARD = "transaction.instrument_selection.feedback.nfc.fallback_to_icc_msr_another_card"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_LIMIT_EXCEEDED = "transaction.instrument_selection.feedback.nfc.limit_exceeded"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_CD_CVM_REQUIRED = "transaction.instrument_selection.feedback.nfc.cd_cvm_required"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_1_CARD_ONLY = "transaction.instrument_selection.feedback.nfc.1_card_only"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_FALLBACK_TO_ICC = "transaction.instrument_selection.feedback.msr.fallback_to_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_AGAIN = "transaction.instrument_selection.feedback.msr.again"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_NOT_SUPPORTED = "transaction.instrument_selection.feedback.msr.not_supported"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_CARD_NOT_SUPPORTED = "transaction.instrument_selection.feedback.card_not_supported"
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_FEEDBACK_MSR_AGAIN = "transaction.instrument_selection.gift_card.feedback.msr.again"

    // -- Enter Pin Section
    var TRANSACTION_ENTER_PIN_SECONDARY_HEADER_LABEL_CARD_APPLICATION = "transaction.enter_pin.secondary_header.label.card_application"

    // -- Giftcard Section
    var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_CTA = "transaction.giftcard.fallback_msr_to_mke.cta"
    /**
     * "giftcard" is written without an underscore here, while the instrument_selection keys above
     * use "gift_card".
     */
    var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_INSTRUCTIONS = "transaction.giftcard.fallback_msr_to_mke.instructions"
    var TRANSACTION_GIFTCARD_SELECT_BRAND_TITLE = "transaction.giftcard.select_brand.title"

    // -- Error Section
    var TRANSACTION_ERROR_EMPTY_CANDIDATE_LIST = "transaction.error_empty_candidate_list"
    /**
     * error_remove_card.message extends the segment "error_remove_card".
     */
    var TRANSACTION_ERROR_REMOVE_CARD_MESSAGE = "transaction.error_remove_card.message"

    /**
     * These are the nfc combinations, now const val: nfc_icc, nfc_icc_msr, nfc_icc_msr_qr,
     * nfc_icc_qr and nfc_qr.
     */
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC = "transaction.instrument_selection.nfc_icc"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR = "transaction.instrument_selection.nfc_icc_msr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR = "transaction.instrument_selection.nfc_icc_msr_qr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR = "transaction.instrument_selection.nfc_icc_qr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_QR = "transaction.instrument_selection.nfc_qr"
    /**
     * nfc.second_tap has confirm and new_amount.
     */
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_CONFIRM = "transaction.instrument_selection.nfc.second_tap.confirm"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_NEW_AMOUNT = "transaction.instrument_selection.nfc.second_tap.new_amount"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_EXTERNAL_ON_TOP_HINT = "transaction.instrument_selection.nfc_external_on_top.hint"
    const val TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_CTA = "transaction.instrument_selection.qr_code.cta"
    const val TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_OR = "transaction.instrument_selection.qr_code.or"
    /**
     * After "UX300@" these two values equal TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE and
     * TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE, declared below. The name turns '@' into '_'.
     */
    const val UX300_TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE = "UX300@transaction.result_approved_remove_card.message"
    const val UX300_TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE = "UX300@transaction.result_refused_remove_card.message"
    /**
     * There are six "TTS@" keys, one for each qr combination declared above: nfc_qr, icc_qr,
     * msr_qr, icc_msr_qr, nfc_icc_qr and nfc_icc_msr_qr.
     */
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_QR = "TTS@transaction.instrument_selection.nfc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_QR = "TTS@transaction.instrument_selection.icc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_MSR_QR = "TTS@transaction.instrument_selection.msr_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR = "TTS@transaction.instrument_selection.icc_msr_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR = "TTS@transaction.instrument_selection.nfc_icc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR = "TTS@transaction.instrument_selection.nfc_icc_msr_qr"

    /**
     * interrupted has amount, time, status, tender_reference and merchant_reference.
     */
    const val TRANSACTION_INTERRUPTED_AMOUNT = "transaction.interrupted.amount"
    const val TRANSACTION_INTERRUPTED_TIME = "transaction.interrupted.time"
    const val TRANSACTION_INTERRUPTED_STATUS = "transaction.interrupted.status"
    const val TRANSACTION_INTERRUPTED_TENDER_REFERENCE = "transaction.interrupted.tender_reference"
    const val TRANSACTION_INTERRUPTED_MERCHANT_REFERENCE = "transaction.interrupted.merchant_reference"

    /**
     * The response code digits are kept as written in the last segment.
     */
    const val TRANSACTION_ISSUER_RESPONSE_CODE_52 = "transaction.issuer.response.code.52"
    const val TRANSACTION_ISSUER_RESPONSE_CODE_53 = "transaction.issuer.response.code.53"
    const val TRANSACTION_ISSUER_RESPONSE_SELECT_OTHER_APPL = "transaction.issuer.response.select.other.appl"

    /**
     * menu_select_acc has title, credit, cheque and savings. These differ from the
     * item.account_type_* receipt keys.
     */
    const val TRANSACTION_MENU_SELECT_ACC_TITLE = "transaction.menu_select_acc.title"
    const val TRANSACTION_MENU_SELECT_ACC_CREDIT = "transaction.menu_select_acc.credit"
    const val TRANSACTION_MENU_SELECT_ACC_CHEQUE = "transaction.menu_select_acc.cheque"
    const val TRANSACTION_MENU_SELECT_ACC_SAVINGS = "transaction.menu_select_acc.savings"

    /**
     * menu_select_app has title and three options.
     */
    const val TRANSACTION_MENU_SELECT_APP_TITLE = "transaction.menu_select_app.title"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_DEBIT = "transaction.menu_select_app.option.debit"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_VOUCHER = "transaction.menu_select_app.option.voucher"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_CREDIT = "transaction.menu_select_app.option.credit"

    /**
     * "menu_select_brand.title" and "select_brand.title" are separate keys, and
     * "giftcard.select_brand.title" is a third.
     */
    const val TRANSACTION_MENU_SELECT_BRAND_TITLE = "transaction.menu_select_brand.title"
    const val TRANSACTION_SELECT_BRAND_TITLE = "transaction.select_brand.title"

    const val TRANSACTION_MKE_TITLE = "transaction.mke.title"

    /**
     * There are five MKE field keys. The incorrect_* keys below cover the same fields plus a plain
     * "incorrect_avs".
     */
    const val TRANSACTION_MKE_CARD_NUMBER = "transaction.mke.card_number"
    const val TRANSACTION_MKE_AVS_ZIP = "transaction.mke.avs_zip"
    const val TRANSACTION_MKE_AVS_HOUSE_NUMBER = "transaction.mke.avs_house_number"
    const val TRANSACTION_MKE_EXP_DATE = "transaction.mke.exp_date"
    const val TRANSACTION_MKE_MOTO_CVC = "transaction.mke.moto_cvc"

    /**
     * wrong_card pairs with card_number, which has no incorrect_* key.
     */
    const val TRANSACTION_MKE_WRONG_CARD = "transaction.mke.wrong_card"
    const val TRANSACTION_MKE_INCORRECT_AVS_ZIP = "transaction.mke.incorrect_avs_zip"
    const val TRANSACTION_MKE_INCORRECT_AVS_HOUSE_NUMBER = "transaction.mke.incorrect_avs_house_number"
    const val TRANSACTION_MKE_INCORRECT_AVS = "transaction.mke.incorrect_avs"
    const val TRANSACTION_MKE_INCORRECT_EXP_DATE = "transaction.mke.incorrect_exp_date"
    const val TRANSACTION_MKE_INCORRECT_MOTO_CVC = "transaction.mke.incorrect_moto_cvc"

    /**
     * Help texts exist only for the two AVS fields.
     */
    const val TRANSACTION_MKE_AVS_HOUSE_NUMBER_HELP = "transaction.mke.avs_house_number.help"
    const val TRANSACTION_MKE_AVS_ZIP_HELP = "transaction.mke.avs_zip.help"

    /**
     * The enter_* prompts are card_number, card_security_code and expiry_date.
     */
    const val TRANSACTION_MKE_ENTER_CARD_NUMBER = "transaction.mke.enter_card_number"
    const val TRANSACTION_MKE_ENTER_CARD_SECURITY_CODE = "transaction.mke.enter_card_security_code"
    const val TRANSACTION_MKE_ENTER_EXPIRY_DATE = "transaction.mke.enter_expiry_date"

    const val TRANSACTION_MKE_AVS_RESULT_TITLE = "transaction.mke.avs_result.title"
    const val TRANSACTION_MKE_AVS_RESULT_MESSAGE = "transaction.mke.avs_result.message"

    /**
     * not_enough_balance, pin_emergency_processing_warning and pin_tries_exceeded are direct
     * transaction children.
     */
    const val TRANSACTION_NOT_ENOUGH_BALANCE = "transaction.not_enough_balance"
    const val TRANSACTION_PIN_EMERGENCY_PROCESSING_WARNING = "transaction.pin_emergency_processing_warning"
    const val TRANSACTION_PIN_TRIES_EXCEEDED = "transaction.pin_tries_exceeded"

    const val TRANSACTION_PLEASE_CALL_ISSUER = "transaction.please_call_issuer"

    /**
     * smart_preauth has instructions.use_supported_cards and two message keys.
     */
    const val TRANSACTION_SMART_PREAUTH_INSTRUCTIONS_USE_SUPPORTED_CARDS = "transaction.smart_preauth.instructions.use_supported_cards"
    const val TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED = "transaction.smart_preauth.message.card_not_supported"
    const val TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC = "transaction.smart_preauth.message.card_not_supported_generic"

    /**
     * prevent_funding_source has debit and prepaid, each with message.help and
     * message.card_not_accepted.
     */
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_HELP = "transaction.preauth.prevent_funding_source.debit.message.help"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_HELP = "transaction.preauth.prevent_funding_source.prepaid.message.help"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_CARD_NOT_ACCEPTED = "transaction.preauth.prevent_funding_source.debit.message.card_not_accepted"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_CARD_NOT_ACCEPTED = "transaction.preauth.prevent_funding_source.prepaid.message.card_not_accepted"

    const val TRANSACTION_PROMPT_APP_EXCLUDED = "transaction.prompt.app_excluded"

    /**
     * approved_remove_card, refused_remove_card and check_signature_remove_card each have a .title
     * and a .message. approved_no_balance_data and card_not_supported have only a .message.
     */
    const val TRANSACTION_RESULT_APPROVED_REMOVE_CARD_TITLE = "transaction.result_approved_remove_card.title"
    const val TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE = "transaction.result_approved_remove_card.message"
    const val TRANSACTION_RESULT_APPROVED_NO_BALANCE_DATA_MESSAGE = "transaction.result_approved_no_balance_data.message"
    const val TRANSACTION_RESULT_REFUSED_REMOVE_CARD_TITLE = "transaction.result_refused_remove_card.title"
    const val TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE = "transaction.result_refused_remove_card.message"
    const val TRANSACTION_RESULT_CARD_NOT_SUPPORTED_MESSAGE = "transaction.result_card_not_supported.message"
    const val TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_TITLE = "transaction.result_check_signature_remove_card.title"
    const val TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_MESSAGE = "transaction.result_check_signature_remove_card.message"

    /**
     * swipe_remove and swipe_not_supported close the swipe keys.
     */
    const val TRANSACTION_SWIPE_FAILED_TRY_AGAIN = "transaction.swipe_failed_try_again"
    const val TRANSACTION_SWIPE_FAILED_USE_CHIP = "transaction.swipe_failed_use_chip"
    const val TRANSACTION_SWIPE_NOT_SUPPORTED = "transaction.swipe_not_supported"
    const val TRANSACTION_SWIPE_REMOVE = "transaction.swipe_remove"

    /**
     * The loyalty summary keys are single underscore-joined segments.
     */
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_POINTS_EARNED = "transaction_result_loyalty_summary_points_earned"
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_TOTAL_POINTS = "transaction_result_loyalty_summary_total_points"
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_SAVED = "transaction_result_loyalty_summary_saved"

    const val TRANSACTION_TOO_MANY_TAPS = "transaction.too_many_taps"

    const val TRANSACTION_TOTALS_PRINTING = "transaction.totals.printing"

    /**
     * "low_power.title" extends "low_power", declared next.
     */
    const val TRANSACTION_WARNING_LOW_POWER_TITLE = "transaction.warning.low_power.title"
    const val TRANSACTION_WARNING_LOW_POWER = "transaction.warning.low_power"
    const val TRANSACTION_WITHDRAWAL_AMOUNT_EXCEEDED = "transaction.withdrawal_amount_exceeded"
    const val TRANSACTION_WITHDRAWAL_COUNT_EXCEEDED = "transaction.withdrawal_count_exceeded"

    /**
     * wrong_pin_final_attempt extends wrong_pin with an underscore.
     */
    const val TRANSACTION_WRONG_PIN = "transaction.wrong_pin"
    const val TRANSACTION_WRONG_PIN_FINAL_ATTEMPT = "transaction.wrong_pin_final_attempt"

    /**
     * tax_free_shopping has title and shopper_consent.
     */
    const val TRANSACTION_TAX_FREE_SHOPPING_TITLE = "transaction.tax_free_shopping.title"
    const val TRANSACTION_TAX_FREE_SHOPPING_SHOPPER_CONSENT = "transaction.tax_free_shopping.shopper_consent"

    /**
     * tipping_options has instructions, no_tip and custom.
     */
    const val TRANSACTION_TIPPING_OPTIONS_INSTRUCTIONS = "transaction.tipping_options.instructions"
    const val TRANSACTION_TIPPING_OPTIONS_NO_TIP = "transaction.tipping_options.no_tip"
    const val TRANSACTION_TIPPING_OPTIONS_CUSTOM = "transaction.tipping_options.custom"

    const val TRANSACTION_TIPPING_AMOUNT_TO_TIP_ON_LABEL = "transaction.tipping.amount_to_tip_on.label"
    /**
     * tip_amount and total_amount each have warning and tx_limit_warning.
     */
    const val TRANSACTION_TIPPING_TIP_AMOUNT_WARNING = "transaction.tipping.tip_amount.warning"
    const val TRANSACTION_TIPPING_TIP_AMOUNT_TX_LIMIT_WARNING = "transaction.tipping.tip_amount.tx_limit_warning"
    const val TRANSACTION_TIPPING_TOTAL_AMOUNT_WARNING = "transaction.tipping.total_amount.warning"
    const val TRANSACTION_TIPPING_TOTAL_AMOUNT_TX_LIMIT_WARNING = "transaction.tipping.total_amount.tx_limit_warning"

    const val TRANSACTION_SURCHARGE_APPROVED_WITH_SURCHARGE = "transaction.surcharge.approved.with_surcharge"

    /**
     * split has summary_title, three labels and two messages.
     */
    const val TRANSACTION_SPLIT_SUMMARY_TITLE = "transaction.split.summary_title"
    const val TRANSACTION_SPLIT_TOTAL_LABEL = "transaction.split.total_label"
    const val TRANSACTION_SPLIT_REMAINING_LABEL = "transaction.split.remaining_label"
    const val TRANSACTION_SPLIT_PAYMENT_LABEL = "transaction.split.payment_label"
    const val TRANSACTION_SPLIT_PAYMENT_MESSAGE = "transaction.split.payment_message"
    const val TRANSACTION_SPLIT_CANCEL_MESSAGE = "transaction.split.cancel_message"

    /**
     * The receipt keys form title variants in three ways: an underscore suffix
     * (printer_busy_title, take_receipt_title), an underscore header (out_of_paper_header) or a
     * dotted child (printing.prompt).
     */
    const val TRANSACTION_RECEIPT_PRINTER_BUSY = "transaction.receipt.printer_busy"
    const val TRANSACTION_RECEIPT_PRINTER_BUSY_TITLE = "transaction.receipt.printer_busy_title"
    const val TRANSACTION_RECEIPT_RETRIEVING = "transaction.receipt.retrieving"
    const val TRANSACTION_RECEIPT_PRINTING_MERCHANT_RECEIPT = "transaction.receipt.printing_merchant_receipt"
    const val TRANSACTION_RECEIPT_PRINTING_CARDHOLDER_RECEIPT = "transaction.receipt.printing_cardholder_receipt"
    const val TRANSACTION_RECEIPT_PRINTING_TOTALS = "transaction.receipt.printing_totals"
    const val TRANSACTION_RECEIPT_PRINTING_SALE_RECEIPT = "transaction.receipt.printing_sale_receipt"
    const val TRANSACTION_RECEIPT_PRINTING = "transaction.receipt.printing"
    const val TRANSACTION_RECEIPT_PRINTING_PROMPT = "transaction.receipt.printing.prompt"
    const val TRANSACTION_RECEIPT_PRINTER_FAILED = "transaction.receipt.printer_failed"
    const val TRANSACTION_RECEIPT_PRINTER_ERROR = "transaction.receipt.printer_error"
    const val TRANSACTION_RECEIPT_CANCEL_TRANSACTION = "transaction.receipt.cancel_transaction"
    const val TRANSACTION_RECEIPT_NO_RECEIPTS = "transaction.receipt.no_receipts"
    /**
     * overheated_header has no plain overheated companion here.
     */
    const val TRANSACTION_RECEIPT_OVERHEATED_HEADER = "transaction.receipt.overheated_header"
    const val TRANSACTION_RECEIPT_OUT_OF_PAPER_HEADER = "transaction.receipt.out_of_paper_header"
    const val TRANSACTION_RECEIPT_OUT_OF_PAPER = "transaction.receipt.out_of_paper"
    const val TRANSACTION_RECEIPT_LOW_BATTERY = "transaction.receipt.low_battery"
    const val TRANSACTION_RECEIPT_ERROR_INTERNAL_PRINTER = "transaction.receipt.error_internal_printer"
    const val TRANSACTION_RECEIPT_PRINT_LATER_LABEL = "transaction.receipt.print_later_label"
    const val TRANSACTION_RECEIPT_TAKE_RECEIPT_TITLE = "transaction.receipt.take_receipt_title"
    const val TRANSACTION_RECEIPT_TAKE_RECEIPT = "transaction.receipt.take_receipt"

    /**
     * Every key from here to the end starts with "view_config.label.", and each name is
     * VIEW_CONFIG_LABEL_ plus the last segment in upper case.
     */
    const val VIEW_CONFIG_LABEL_BOOTSTRAP_VERSION = "view_config.label.bootstrap_version"
    const val VIEW_CONFIG_LABEL_EOS_VERSION = "view_config.label.eos_version"
    const val VIEW_CONFIG_LABEL_VOS_VERSION = "view_config.label.vos_version"
    const val VIEW_CONFIG_LABEL_CONTACT_KERNEL_VERSION = "view_config.label.contact_kernel_version"
    const val VIEW_CONFIG_LABEL_CTLS_MODULE = "view_config.label.ctls_module"
    const val VIEW_CONFIG_LABEL_CTLS_ENABLED = "view_config.label.ctls_enabled"
    const val VIEW_CONFIG_LABEL_TERMINAL_LANGUAGE = "view_config.label.terminal_language"
    const val VIEW_CONFIG_LABEL_SIGNATURE_ON_SCREEN = "view_config.label.signature_on_screen"
    const val VIEW_CONFIG_LABEL_INTERNAL_PRINTER_PRESENT = "view_config.label.internal_printer_present"

    /**
     * configured and ipp_keys_loaded are separate status labels.
     */
    const val VIEW_CONFIG_LABEL_CONFIGURED = "view_config.label.configured"
    const val VIEW_CONFIG_LABEL_IPP_KEYS_LOADED = "view_config.label.ipp_keys_loaded"

    const val VIEW_CONFIG_LABEL_TERMINAL_ID = "view_config.label.terminal_id"

    const val VIEW_CONFIG_LABEL_NAME = "view_config.label.name"
    const val VIEW_CONFIG_LABEL_PACKAGE = "view_config.label.package"
    const val VIEW_CONFIG_LABEL_APP_VERSION = "view_config.label.app_version"
    const val VIEW_CONFIG_LABEL_VSS_KEYS_LOADED = "view_config.label.vss_keys_loaded"
    const val VIEW_CONFIG_LABEL_VSS_VERSION = "view_config.label.vss_version"
    const val VIEW_CONFIG_LABEL_CFG_VERSION = "view_config.label.cfg_version"

    /**
     * config_url, pal_url and sync_url each have an "_fallback" sibling, while firmware_url does
     * not.
     */
    const val VIEW_CONFIG_LABEL_CONFIG_URL = "view_config.label.config_url"
    const val VIEW_CONFIG_LABEL_PAL_URL = "view_config.label.pal_url"
    const val VIEW_CONFIG_LABEL_BASESTATION = "view_config.label.basestation"
    const val VIEW_CONFIG_LABEL_CIB_VERSION = "view_config.label.cib_version"

    const val VIEW_CONFIG_LABEL_CARDSLOT_VERSION = "view_config.label.cardslot_version"
    const val VIEW_CONFIG_LABEL_INSTALLER_VERSION = "view_config.label.installer_version"
    const val VIEW_CONFIG_LABEL_RELEASE_VERSION = "view_config.label.release_version"

    /**
     * These are the feature and limit labels, from cda_mode to standalone_merchant.
     */
    const val VIEW_CONFIG_LABEL_CDA_MODE = "view_config.label.cda_mode"
    const val VIEW_CONFIG_LABEL_BYPASS_PIN_ALLOWED = "view_config.label.bypass_pin_allowed"
    const val VIEW_CONFIG_LABEL_MSR_ENABLED = "view_config.label.msr_enabled"
    const val VIEW_CONFIG_LABEL_ICC_ENABLED = "view_config.label.icc_enabled"
    const val VIEW_CONFIG_LABEL_REFUND_ALLOWED = "view_config.label.refund_allowed"
    const val VIEW_CONFIG_LABEL_PRINT_RECEIPT_OPTIONS = "view_config.label.print_receipt_options"
    const val VIEW_CONFIG_LABEL_MKE_ALLOWED = "view_config.label.mke_allowed"
    const val VIEW_CONFIG_LABEL_DISABLE_MAGSTRIPE_FALLBACK = "view_config.label.disable_magstripe_fallback"
    const val VIEW_CONFIG_LABEL_STANDALONE_MERCHANT = "view_config.label.standalone_merchant"

    const val VIEW_CONFIG_LABEL_OS_VERSION = "view_config.label.os_version"

    /**
     * min_amount and max_amount are sibling labels.
     */
    const val VIEW_CONFIG_LABEL_MIN_AMOUNT = "view_config.label.min_amount"
    const val VIEW_CONFIG_LABEL_MAX_AMOUNT = "view_config.label.max_amount"

    /**
     * The fallback URL labels are separated from their primaries in the declaration order.
     */
    const val VIEW_CONFIG_LABEL_PAL_URL_FALLBACK = "view_config.label.pal_url_fallback"
    const val VIEW_CONFIG_LABEL_CONFIG_URL_FALLBACK = "view_config.label.config_url_fallback"
    const val VIEW_CONFIG_LABEL_SYNC_URL = "view_config.label.sync_url"
    const val VIEW_CONFIG_LABEL_SYNC_URL_FALLBACK = "view_config.label.sync_url_fallback"
    const val VIEW_CONFIG_LABEL_FIRMWARE_URL = "view_config.label.firmware_url"
    const val VIEW_CONFIG_LABEL_DELETE = "view_config.label.delete"

    /**
     * timezone, serial_port and external_printer are the last three labels.
     */
    const val VIEW_CONFIG_LABEL_TIMEZONE = "view_config.label.timezone"
    const val VIEW_CONFIG_LABEL_SERIAL_PORT = "view_config.label.serial_port"
    const val VIEW_CONFIG_LABEL_EXTERNAL_PRINTER = "view_config.label.external_printer"
}
