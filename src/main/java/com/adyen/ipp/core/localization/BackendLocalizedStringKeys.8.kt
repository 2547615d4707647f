package com.adyen.ipp.core.localization

/**
 * Exact key strings for text that is looked up by key, one constant per key. They are plain vals
 * rather than const vals, so they cannot appear in annotations and are read through this object at
 * runtime instead of being inlined. Every value must be unique, because two constants with the
 * same string would always resolve to the same text. The values do not follow the constant names
 * mechanically (dots, underscores, hyphens and case vary), so copy a key as it stands rather than
 * building it from the name.
 */
object BackendLocalizedStringKeys {

    val POST_TX_THANK_YOU_MESSAGE_CARD_BRAND_SPECIFIC =
        "post_tx.thank_you.message.card_brand_specific"

    /**
     * The "SMALL@" prefix is part of the key value itself and is not added or removed here. A
     * lookup must use the whole string. Stripping the prefix gives a different key,
     * "transaction.smart_preauth.message.card_not_supported".
     */
    val SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED =
        "SMALL@transaction.smart_preauth.message.card_not_supported"

    /**
     * This key carries the same "SMALL@" prefix as the key above and differs from it only by the
     * trailing "_generic".
     */
    val SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC =
        "SMALL@transaction.smart_preauth.message.card_not_supported_generic"

    /* -------------------------------------------------- Terminal Admin keys --------------------------------------------------*/
    val TERMINAL_ADMIN_PASSCODE_CONFIRM_INSTRUCTIONS =
        "terminal.admin_passcode.confirm_instructions"
    val TERMINAL_ADMIN_PASSCODE_MESSAGE = "terminal.admin_passcode.message"
    val TERMINAL_ADMIN_CONFIRMATION_TITLE = "terminal.admin.confirmation.title"
    val TERMINAL_ADMIN_TITLE = "terminal.admin.title"
    val TERMINAL_ADMIN_PAYMENT = "terminal.admin.payment"
    val TERMINAL_ADMIN_REFUND = "terminal.admin.refund"
    val TERMINAL_ADMIN_CASHBACK = "terminal.admin.cashback"
    val TERMINAL_ADYEN_MENU_HELP = "terminal.adyen_menu_help"
    val TERMINAL_ADYEN_PASSCODE_MESSAGE = "terminal.adyen_passcode.message"
    val TERMINAL_ADYEN_PASSCODE_INVALID_MESSAGE = "terminal.adyen_passcode.invalid.message"
    /**
     * The dynamic, first, second, third and final cooldown messages are five separate keys.
     * Choosing which one to show is not done here.
     */
    val TERMINAL_ADYEN_PASSCODE_DYNAMIC_COOLDOWN_MESSAGE = "terminal.adyen_passcode.dynamic.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_FIRST_COOLDOWN_MESSAGE = "terminal.adyen_passcode.first.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_SECOND_COOLDOWN_MESSAGE = "terminal.adyen_passcode.second.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_THIRD_COOLDOWN_MESSAGE = "terminal.adyen_passcode.third.cooldown_message"
    val TERMINAL_ADYEN_PASSCODE_FINAL_COOLDOWN_MESSAGE = "terminal.adyen_passcode.final.cooldown_message"
    val TERMINAL_REFUND_PASSCODE_MESSAGE = "terminal.refund_passcode.message"
    val TERMINAL_STARTUP_HELP = "terminal.startup.help"
    val TERMINAL_STARTUP_TITLE = "terminal.startup.title"
    val TERMINAL_STARTUP_RETRY_DIALOG_BUTTON = "terminal.startup.retry_dialog_button"
    val TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_MESSAGE = "terminal.startup.startup_error_dialog_message"
    val TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_TITLE = "terminal.startup.startup_error_dialog_title"
    val TERMINAL_STATUS_COMMUNICATION_FAILURE = "terminal.status.communication_failure"
    val TERMINAL_STATUS_NETWORK_DISCONNECTED = "terminal.status.network_disconnected"
    val TERMINAL_STATUS_NETWORK_DISCONNECTED_NOT_BOARDED = "terminal.status.network_disconnected_not_boarded"
    val TERMINAL_STATUS_NOT_BOARDED_INFO = "terminal.status.not_boarded_info"
    val TERMINAL_STATUS_MAINTENANCE = "terminal.status.maintenance"
    /**
     * "terminal.status.maintenance" is itself a key and also the leading part of this one. Both
     * stay distinct only where the full string is matched as one key, not read as a path of nested
     * segments.
     */
    val TERMINAL_STATUS_MAINTENANCE_CALL = "terminal.status.maintenance.call"
    val TERMINAL_STATUS_STANDALONE = "terminal.status.standalone"
    val TERMINAL_PAYMENT_TITLE = "terminal.payment.title"
    val TERMINAL_PAYMENT_MENU_TITLE = "terminal.payment_menu.title"
    val TERMINAL_ADMIN_SKIP_AID = "terminal.admin.skip_aid"
    val TERMINAL_ADMIN_PIN_BYPASS = "terminal.admin.pin_bypass"
    /**
     * This key and the MKE key on the next line differ only by the "giftcard_" segment. Keep them
     * apart when copying, since both exist as separate keys.
     */
    val TERMINAL_ADMIN_GIFTCARD_MKE = "terminal.admin.giftcard_mke"
    val TERMINAL_ADMIN_MKE = "terminal.admin.mke"
    val TERMINAL_ADMIN_MOTO = "terminal.admin.moto"
    val TERMINAL_ADMIN_MOTO_REFUND = "terminal.admin.moto_refund"
    val TERMINAL_ADMIN_CASHOUT = "terminal.admin.cashout"
    val TERMINAL_ADMIN_FELICA_TEST = "terminal.admin.felica_test"
    val TERMINAL_ADMIN_EMONEY_CHECK_BALANCE = "terminal.admin.emoney_check_balance"
    val TERMINAL_ADMIN_MENU_CHOICE_TURN_OFF = "terminal.admin_menu.choice_turn_off"
    val TERMINAL_ADMIN_MENU_CHOICE_8 = "terminal.admin_menu.choice_8"
    val TERMINAL_ADMIN_MENU_CHOICE_9 = "terminal.admin_menu.choice_9"
    val TERMINAL_ADMIN_WAITING_TITLE = "terminal.admin.waiting.title"
    val TERMINAL_ADYEN_TITLE = "terminal.adyen.title"
    val TERMINAL_ADYEN_CUSTOM_MENU1_TITLE = "terminal.adyen.custom_menu1.title"
    val TERMINAL_SETUP_CTA = "terminal.setup.cta"
    /**
     * "terminal.setup.cta" above is itself a key and also the leading part of this key and the
     * next. Each of the three must be matched as a whole string.
     */
    val TERMINAL_SETUP_CTA_LANG_SELECTOR = "terminal.setup.cta.lang_selector"
    val TERMINAL_SETUP_CTA_SETTINGS_MENU = "terminal.setup.cta.settings_menu"
    val TERMINAL_SETUP_CONFIRMATION_MESSAGE_SUCCESS = "terminal.setup.confirmation_message.success"


    val STAGING_ERROR_PROMPT_TITLE_STAGING_UNSUCCESSFUL = "staging_error.prompt.title.staging_unsuccessful"
    val STAGING_ERROR_PROMPT_MESSAGE_DEVICE_TAMPERED = "staging_error.prompt.message.device_tampered"
    val STAGING_ERROR_PROMPT_MESSAGE_STAGING_UNSUCCESSFUL = "staging_error.prompt.message.staging_unsuccessful"

    val TRANSACTION_ABORTED_REMOVE_CARD_MESSAGE = "transaction.aborted_remove_card.message"

    /* --------------------------------------------- setup flow Keys -------------------------------------------- */
    val SETUP_WELCOME = "setup.welcome"
    val SETUP_SETTING_UP = "setup.setting_up"
    val SETUP_ONLINE_CONNECTED_TO = "setup.online.connected_to"
    val SETUP_OTP_SCAN = "setup.otp.scan"
    val SETUP_OTP_INFORMATION_TIMER = "setup.otp.information.timer"
    val SETUP_OTP_INTRUCTIONS = "setup.otp.intructions"

    /* --------------------------------------------- Totals view Keys -------------------------------------------- */
    val TOTALS_EMPTY_STATE_VIEW_LAST_REPORT = "totals.empty_state.view_last_report"
    val TOTALS_EMPTY_STATE_SUB_TITLE = "totals.empty_state.sub_title"
    val TOTALS_EMPTY_STATE_TITLE = "totals.empty_state.title"
    val TOTALS_LAST_REPORT_TITLE = "totals.last_report.title"
    val TOTALS_PRINT_LAST_REPORT_CONFIRM = "totals.print_last_report.confirm"


    /* --------------------------------------------- transaction step Keys -------------------------------------------- */
    val TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_PAYMENT_METHOD =
        "transaction.alternative_payment_methods.select_payment_method"
    val TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_OPTION =
        "transaction.alternative_payment_methods.select_option"

    /**
     * The amount labels in this group are keyed per flow: gift card load, gift card cash out,
     * refund, and new total. Each flow looks up its own key, with no shared fallback defined here.
     */
    val TRANSACTION_AMOUNT_LABEL_GIFT_CARD_LOAD = "transaction.amount_label.gift_card.load"
    val TRANSACTION_AMOUNT_LABEL_GIFT_CARD_CASH_OUT = "transaction.amount_label.gift_card.cash_out"
    val TRANSACTION_AMOUNT_LABEL_REFUND = "transaction.amount_label.refund"
    val TRANSACTION_AMOUNT_LABEL_NEW_TOTAL = "transaction.amount_label.new_total"

    val PAT_PAYMENT_TYPE_SELECTION_PAY_WITH_OPTION = "pat.payment_type_selection.pay_with_option"
    val PAT_AUTHENTICATE_USE_PASSCODE = "pat.authenticate.use_passcode"
    val PAT_AUTHENTICATE_HEADER = "pat.authenticate.header"
    val PAT_AUTHENTICATE_ERROR = "pat.authenticate.error"
    val PAT_AUTHENTICATE_ERROR_NO_STAFF_FOUND = "pat.authenticate.error.no_staff_found"
    val PAT_AUTHENTICATE_MESSAGE = "pat.authenticate.message"
    val PAT_RETRIEVE_HEADER = "pat.retrieve.header"
    val PAT_RETRIEVE_DETAILS = "pat.retrieve.details"
    val PAT_RETRIEVE_TABLE = "pat.retrieve.table"
    val PAT_RETRIEVE_CHECK = "pat.retrieve.check"
    val PAT_SPLIT_DETAILS_HEADER = "pat.split.details_header"
    val PAT_HEADER_REMAINING_AMOUNT = "pat.header.remaining_amount"
    val PAT_OPTIONS_CTA_CARD = "pat.options.cta.card"
    val PAT_OPTIONS_CTA_CASH = "pat.options.cta.cash"
    val PAT_RVC_INPUT_MESSAGE = "pat.rvc.input.message"
    val PAT_RVC_ERROR_NOT_FOUND = "pat.rvc.error.not_found"
    val PAT_INPUT_EMPLOYEE = "pat.input.employee"
    val PAT_SPLIT_AMOUNT_HEADER_EQUAL_SPLIT = "pat.split.amount.header.equal_split"
    val PAT_SPLIT_AMOUNT_HEADER_UNEQUAL_SPLIT = "pat.split.amount.header.unequal_split"
    val PAT_SPLIT_AMOUNT_HEADER = "pat.split.amount.header"
    val PAT_SPLIT_CTA_PAY_LATER = "pat.split.cta.pay_later"
    val PAT_SPLIT_CTA_PAY_TOTAL = "pat.split.cta.pay_total"
    val PAT_SPLIT_EQUALLY_LABEL = "pat.split.equally.label"
    val PAT_SPLIT_EQUALLY_MESSAGE = "pat.split.equally.message"
    val PAT_SPLIT_UNEQUALLY_LABEL = "pat.split.unequally.label"
    val PAT_SPLIT_UNEQUALLY_MESSAGE = "pat.split.unequally.message"
    val PAT_SPLIT_CTA_SPLIT_EQUALLY = "pat.split.cta.split_equally"
    val PAT_SPLIT_CTA_SPLIT_UNEQUALLY = "pat.split.cta.split_unequally"
    val PAT_SPLIT_UNEQUALLY_ERROR_HEADER = "pat.split.unequally.error.header"
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG1 = "pat.split.unequally.error.msg1"
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG2 = "pat.split.unequally.error.msg2"
    val PAT_SPLIT_UNEQUALLY_ERROR_MSG3 = "pat.split.unequally.error.msg3"
    val PAT_CASH_MESSAGE = "pat.cash.message"
    val PAT_DETAILS_CHECK = "pat.details_check"

    val PAT_SPLIT_CTA_NEXT_PAY_ALL = "pat.split.cta.next.pay_all"

    val PAT_SPLIT_CTA_NEXT_NEXT = "pat.split.cta.next.next"

    /**
     * "pat.split.equally" is a key in its own right and also the stem of the ".label" and
     * ".message" keys above. The same holds for "pat.split.unequally" on the next line. Lookups
     * must treat each full string as a separate key.
     */
    val PAT_SPLIT_EQUALLY = "pat.split.equally"
    val PAT_SPLIT_UNEQUALLY = "pat.split.unequally"
    val PAT_REMAINDER_SELECTION_SELECT_OPTION = "pat.remainder_selection.select_option"
    val PAT_RETRIEVE_CHECK_BY_CHECK = "pat.retrieve_check.by_check"
    val PAT_RETRIEVE_CHECK_BY_TABLE = "pat.retrieve_check.by_table"
    val PAT_DETAILS_TABLE = "pat.details_table"
    val PAT_SHORTCUT_TITLE = "pat.shortcut.title"


    // ------------------------------------------------ standalone screen Keys -------------------------------------------- */

    //standalone main titles
    val STANDALONE_PAYMENT_TITLE = "standalone.payment.title"
    val STANDALONE_REFUND_TITLE = "standalone.refund.title"

    //standalone sub title
    val STANDALONE_AID_PRIO_BYPASS_SUBTITLE = "standalone.aid_prio_bypass.subtitle"
    val STANDALONE_CASHBACK_SUBTITLE = "standalone.cashback.subtitle"
    val STANDALONE_CASHOUT_SUBTITLE = "standalone.cashout.subtitle"
    val STANDALONE_FELICA_SUBTITLE = "standalone.felica.subtitle"

    //gift card specific titles & sub titles
    val STANDALONE_GIFT_CARD_BALANCE_INQUIRY_NAME = "standalone.gift_card.balance_inquiry.name"
    val STANDALONE_GIFT_CARD_SUBTITLE = "standalone.gift_card.subtitle"
    val STANDALONE_GIFT_CARD_ACTIVATE_NAME = "standalone.gift_card.activate.name"
    val STANDALONE_GIFT_CARD_ACTIVATE_INSTRUCTIONS = "standalone.gift_card.activate.instructions"
    val STANDALONE_GIFT_CARD_DEACTIVATE_NAME = "standalone.gift_card.deactivate.name"
    val STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_SUCCESS = "standalone.gift_card.deactivate.result.message.success"
    val STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_FAILED = "standalone.gift_card.deactivate.result.message.failed"
    val STANDALONE_GIFT_CARD_LOAD_NAME = "standalone.gift_card.load.name"
    val STANDALONE_GIFT_CARD_CASH_OUT_NAME = "standalone.gift_card.cash_out.name"
    val STANDALONE_GIFT_CARD_REDEEM_NAME = "standalone.gift_card.redeem.name"
    val STANDALONE_GIFT_CARD_REDEEM_VIA_MKE_NAME = "standalone.gift_card.redeem_via_mke.name"
    val STANDALONE_MKE_SUBTITLE = "standalone.mke.subtitle"
    val STANDALONE_GIFT_CARD_NAME = "standalone.gift_card.name"

    //other sub titles
    val STANDALONE_MOTO_SUBTITLE = "standalone.moto.subtitle"
    val STANDALONE_PIN_BYPASS_SUBTITLE = "standalone.pin_bypass.subtitle"

    //error messages
    val STANDALONE_START_TX_ERROR_NO_CURRENCY = "standalone.start_tx.error.no_currency"
    val STANDALONE_START_TX_ERROR_GENERIC = "standalone.start_tx.error.generic"

    //merchant refrence
    val STANDALONE_MERCHANT_REFERENCE_TITLE = "standalone.merchant_reference.title"
    val STANDALONE_MERCHANT_REFERENCE_ENTER_REFERENCE = "standalone.merchant_reference.enter_reference"
    val STANDALONE_MERCHANT_REFERENCE_ENTER_MERCHANT_REFERENCE = "standalone.merchant_reference.enter_merchant_reference"


     /* --------------------------------------------- payment screen Keys -------------------------------------------- */
    val PAYMENT_NEXT_YES = "payment.next.yes"
    val PAYMENT_NEXT_NO = "payment.next.no"

    val PAYMENT_REMAINING_AMOUNT = "payment.remaining_amount"
    val PAYMENT_OPTIONS_HEADER = "payment.options.header"
    val PAYMENT_SPLIT_HEADER = "payment.split.header"
    val PAYMENT_SPLIT_EQUALLY_HEADER = "payment.split.equally.header"
    val PAYMENT_SPLIT_EQUALLY_MESSAGE = "payment.split.equally.message"
    /**
     * "payment.split.equally" is both a key and the stem of the ".header" and ".message" keys
     * above, and "payment.split.unequally" works the same way. The full string is the key.
     */
    val PAYMENT_SPLIT_EQUALLY = "payment.split.equally"
    val PAYMENT_SPLIT_UNEQUALLY_HEADER = "payment.split.unequally.header"
    val PAYMENT_SPLIT_UNEQUALLY_MESSAGE = "payment.split.unequally.message"
    val PAYMENT_SPLIT_UNEQUALLY = "payment.split.unequally"
    val PAYMENT_OPTIONS_CASH = "payment.options.cash"
    val PAYMENT_OPTIONS_CARD = "payment.options.card"
    val PAYMENT_CASH_TITLE = "payment.cash.title"
    val PAYMENT_CASH_MESSAGE = "payment.cash.message"

    /*------------------- Special Tender Loyalty Keys ----------------------*/
    val SPECIAL_TENDER_CONFIRM_PAYMENT_IN_APP = "special_tender.confirm-payment-in-app"

    /* ---------------------------------------------------------- opi Keys --------------------------------------------------*/
    val OPI_ERROR = "opi.error"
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
     * These receipt keys mix camelCase segments ("virtualReceipt", "totalAmount") into the dotted
     * form. Case is part of the key, so lower-casing it gives a different key.
     */
    val OPI_VIRTUALRECEIPT_ITEM_TOTALAMOUNT_NAME = "opi.virtualReceipt.item.totalAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_SVCAMOUNT_NAME = "opi.virtualReceipt.item.svcAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_TAXAMOUNT_NAME = "opi.virtualReceipt.item.taxAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_DSCTAMOUNT_NAME = "opi.virtualReceipt.item.dsctAmount.name"
    val OPI_VIRTUALRECEIPT_ITEM_PREPAIDAMOUNT_NAME = "opi.virtualReceipt.item.prepaidAmount.name"
    /**
     * "opi.error" is itself a key and also the leading part of every error key in this group. Each
     * one has to be matched as a complete string.
     */
    val OPI_ERROR_COMMUNICATION = "opi.error.communication"
    val OPI_ERROR_NO_XML = "opi.error.no_xml"
    val OPI_ERROR_DEFAULT_CURRENCY = "opi.error.default_currency"
    val OPI_ERROR_TIMEOUT = "opi.error.timeout"
    val OPI_ERROR_EMPTY = "opi.error.empty"
    val OPI_ERROR_EMPTY_PAT_URL = "opi.error.empty_pat_url"
    val OPI_ERROR_COULDNT_CONNECT = "opi.error.couldnt_connect"
    val OPI_ERROR_NO_RESPCODE = "opi.error.no_respcode"
    val OPI_ERROR_INTERFACE_NOT_READY = "opi.error.interface_not_ready"


    val ONE_KEY_RATING_INSTRUCTION_SKIP =  "one.key.rating_instruction_skip"
    val NEXO_PAYMENT_OPTIONS_MESSAGE = "nexo.payment.options.message"
    val NEXO_PAYMENT_SPLIT_MESSAGE = "nexo.payment.split.message"
    val NEXO_PAYMENT_SPLIT_NEXT_OPTION_MESSAGE = "nexo.payment.split.next.option.message"
    val NEXO_PAYMENT_SPLIT_NEXT_PAY_ALL = "nexo.payment.split.next.pay_all"
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_HEADER = "nexo.payment.split.unequally.error.header"
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG1 = "nexo.payment.split.unequally.error_msg1"
    val NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG2 = "nexo.payment.split.unequally.error.msg2"
    val NEXO_SALEWAKEUP = "nexo.salewakeup"
    val PARTIAL_AUTH_APPROVED_MESSAGE = "partial_auth.approved.message"


    /* ------------------------------------------- Surcharge Localized Keys ----------------------------------------------- */
    val SURCHARGE_EXPLANATION = "surcharge.explanation"
    val SURCHARGE_TITLE = "surcharge.title"

    /* -------------------------------------------------------- Request display Keys -----------------------------------------*/
    val REQUEST_DISPLAY_QRCODE_INSTRUCTIONS = "request.display.qrcode.instructions"
    val REQUEST_DISPLAY_IMAGE_ERROR = "request.display.image.error"
}
