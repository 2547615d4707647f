package com.adyen.ipp.core.localization

/**
 * Every value here is a lookup key, so it must match the entry it is looked up against character
 * for character. Renaming a constant is harmless, but editing a string silently breaks the lookup.
 * Because these are const val, Kotlin copies each value into the code that uses it at compile
 * time, so a changed value only takes effect in modules that are recompiled.
 */
object BackendLocalizedStringKeys {
    /**
     * The suffix names the combination of entry methods and always lists them in the order nfc,
     * icc, msr, qr, dropping the ones left out. For example, nfc + icc + qr gives "nfc_icc_qr". A
     * key written in another order, such as "qr_nfc", matches none of these.
     */
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC = "transaction.instrument_selection.nfc_icc"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR = "transaction.instrument_selection.nfc_icc_msr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR = "transaction.instrument_selection.nfc_icc_msr_qr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR = "transaction.instrument_selection.nfc_icc_qr"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_QR = "transaction.instrument_selection.nfc_qr"
    /**
     * These keys nest with '.' after "nfc" ("nfc.second_tap.confirm"), while the combination keys
     * above join with '_'. Both forms must be kept exactly as written.
     */
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_CONFIRM = "transaction.instrument_selection.nfc.second_tap.confirm"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_NEW_AMOUNT = "transaction.instrument_selection.nfc.second_tap.new_amount"
    const val TRANSACTION_INSTRUMENT_SELECTION_NFC_EXTERNAL_ON_TOP_HINT = "transaction.instrument_selection.nfc_external_on_top.hint"
    const val TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_CTA = "transaction.instrument_selection.qr_code.cta"
    const val TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_OR = "transaction.instrument_selection.qr_code.or"
    const val UX300_TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE = "UX300@transaction.result_approved_remove_card.message"
    const val UX300_TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE = "UX300@transaction.result_refused_remove_card.message"
    /**
     * The TTS@ set covers more combinations than the plain set above. icc_qr, msr_qr and
     * icc_msr_qr appear only with this prefix, so there is no unprefixed key with those tails to
     * pair them with. Only the nfc_qr, nfc_icc_qr and nfc_icc_msr_qr tails also exist without the
     * prefix.
     */
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_QR = "TTS@transaction.instrument_selection.nfc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_QR = "TTS@transaction.instrument_selection.icc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_MSR_QR = "TTS@transaction.instrument_selection.msr_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR = "TTS@transaction.instrument_selection.icc_msr_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR = "TTS@transaction.instrument_selection.nfc_icc_qr"
    const val TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR = "TTS@transaction.instrument_selection.nfc_icc_msr_qr"

    /**
     * The interrupted-transaction keys differ only in their last segment (amount, time, status,
     * tender_reference, merchant_reference).
     */
    const val TRANSACTION_INTERRUPTED_AMOUNT = "transaction.interrupted.amount"
    const val TRANSACTION_INTERRUPTED_TIME = "transaction.interrupted.time"
    const val TRANSACTION_INTERRUPTED_STATUS = "transaction.interrupted.status"
    const val TRANSACTION_INTERRUPTED_TENDER_REFERENCE = "transaction.interrupted.tender_reference"
    const val TRANSACTION_INTERRUPTED_MERCHANT_REFERENCE = "transaction.interrupted.merchant_reference"

    /**
     * The number is part of the key text and is not parsed. A new code needs its own constant, and
     * "code.52" is unrelated to "code.53" beyond the shared prefix.
     */
    const val TRANSACTION_ISSUER_RESPONSE_CODE_52 = "transaction.issuer.response.code.52"
    const val TRANSACTION_ISSUER_RESPONSE_CODE_53 = "transaction.issuer.response.code.53"
    const val TRANSACTION_ISSUER_RESPONSE_SELECT_OTHER_APPL = "transaction.issuer.response.select.other.appl"

    const val TRANSACTION_MENU_SELECT_ACC_TITLE = "transaction.menu_select_acc.title"
    const val TRANSACTION_MENU_SELECT_ACC_CREDIT = "transaction.menu_select_acc.credit"
    const val TRANSACTION_MENU_SELECT_ACC_CHEQUE = "transaction.menu_select_acc.cheque"
    const val TRANSACTION_MENU_SELECT_ACC_SAVINGS = "transaction.menu_select_acc.savings"

    const val TRANSACTION_MENU_SELECT_APP_TITLE = "transaction.menu_select_app.title"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_DEBIT = "transaction.menu_select_app.option.debit"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_VOUCHER = "transaction.menu_select_app.option.voucher"
    const val TRANSACTION_MENU_SELECT_APP_OPTION_CREDIT = "transaction.menu_select_app.option.credit"

    /**
     * These are two distinct keys, "transaction.menu_select_brand.title" and
     * "transaction.select_brand.title". One cannot stand in for the other.
     */
    const val TRANSACTION_MENU_SELECT_BRAND_TITLE = "transaction.menu_select_brand.title"
    const val TRANSACTION_SELECT_BRAND_TITLE = "transaction.select_brand.title"

    const val TRANSACTION_MKE_TITLE = "transaction.mke.title"

    const val TRANSACTION_MKE_CARD_NUMBER = "transaction.mke.card_number"
    const val TRANSACTION_MKE_AVS_ZIP = "transaction.mke.avs_zip"
    const val TRANSACTION_MKE_AVS_HOUSE_NUMBER = "transaction.mke.avs_house_number"
    const val TRANSACTION_MKE_EXP_DATE = "transaction.mke.exp_date"
    const val TRANSACTION_MKE_MOTO_CVC = "transaction.mke.moto_cvc"

    const val TRANSACTION_MKE_WRONG_CARD = "transaction.mke.wrong_card"
    const val TRANSACTION_MKE_INCORRECT_AVS_ZIP = "transaction.mke.incorrect_avs_zip"
    const val TRANSACTION_MKE_INCORRECT_AVS_HOUSE_NUMBER = "transaction.mke.incorrect_avs_house_number"
    const val TRANSACTION_MKE_INCORRECT_AVS = "transaction.mke.incorrect_avs"
    const val TRANSACTION_MKE_INCORRECT_EXP_DATE = "transaction.mke.incorrect_exp_date"
    const val TRANSACTION_MKE_INCORRECT_MOTO_CVC = "transaction.mke.incorrect_moto_cvc"

    /**
     * Help keys add ".help" to the field key, so "transaction.mke.avs_zip" becomes
     * "transaction.mke.avs_zip.help". The field keys themselves are listed above.
     */
    const val TRANSACTION_MKE_AVS_HOUSE_NUMBER_HELP = "transaction.mke.avs_house_number.help"
    const val TRANSACTION_MKE_AVS_ZIP_HELP = "transaction.mke.avs_zip.help"

    const val TRANSACTION_MKE_ENTER_CARD_NUMBER = "transaction.mke.enter_card_number"
    const val TRANSACTION_MKE_ENTER_CARD_SECURITY_CODE = "transaction.mke.enter_card_security_code"
    const val TRANSACTION_MKE_ENTER_EXPIRY_DATE = "transaction.mke.enter_expiry_date"

    const val TRANSACTION_MKE_AVS_RESULT_TITLE = "transaction.mke.avs_result.title"
    const val TRANSACTION_MKE_AVS_RESULT_MESSAGE = "transaction.mke.avs_result.message"

    const val TRANSACTION_NOT_ENOUGH_BALANCE = "transaction.not_enough_balance"
    const val TRANSACTION_PIN_EMERGENCY_PROCESSING_WARNING = "transaction.pin_emergency_processing_warning"
    const val TRANSACTION_PIN_TRIES_EXCEEDED = "transaction.pin_tries_exceeded"

    const val TRANSACTION_PLEASE_CALL_ISSUER = "transaction.please_call_issuer"

    const val TRANSACTION_SMART_PREAUTH_INSTRUCTIONS_USE_SUPPORTED_CARDS = "transaction.smart_preauth.instructions.use_supported_cards"
    const val TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED = "transaction.smart_preauth.message.card_not_supported"
    const val TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC = "transaction.smart_preauth.message.card_not_supported_generic"

    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_HELP = "transaction.preauth.prevent_funding_source.debit.message.help"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_HELP = "transaction.preauth.prevent_funding_source.prepaid.message.help"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_CARD_NOT_ACCEPTED = "transaction.preauth.prevent_funding_source.debit.message.card_not_accepted"
    const val TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_CARD_NOT_ACCEPTED = "transaction.preauth.prevent_funding_source.prepaid.message.card_not_accepted"

    const val TRANSACTION_PROMPT_APP_EXCLUDED = "transaction.prompt.app_excluded"

    const val TRANSACTION_RESULT_APPROVED_REMOVE_CARD_TITLE = "transaction.result_approved_remove_card.title"
    const val TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE = "transaction.result_approved_remove_card.message"
    const val TRANSACTION_RESULT_APPROVED_NO_BALANCE_DATA_MESSAGE = "transaction.result_approved_no_balance_data.message"
    const val TRANSACTION_RESULT_REFUSED_REMOVE_CARD_TITLE = "transaction.result_refused_remove_card.title"
    const val TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE = "transaction.result_refused_remove_card.message"
    const val TRANSACTION_RESULT_CARD_NOT_SUPPORTED_MESSAGE = "transaction.result_card_not_supported.message"
    const val TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_TITLE = "transaction.result_check_signature_remove_card.title"
    const val TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_MESSAGE = "transaction.result_check_signature_remove_card.message"

    const val TRANSACTION_SWIPE_FAILED_TRY_AGAIN = "transaction.swipe_failed_try_again"
    const val TRANSACTION_SWIPE_FAILED_USE_CHIP = "transaction.swipe_failed_use_chip"
    const val TRANSACTION_SWIPE_NOT_SUPPORTED = "transaction.swipe_not_supported"
    const val TRANSACTION_SWIPE_REMOVE = "transaction.swipe_remove"

    /**
     * These three values contain no '.' at all, unlike the dotted keys around them. They must stay
     * in this underscore-only form to match their entries.
     */
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_POINTS_EARNED = "transaction_result_loyalty_summary_points_earned"
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_TOTAL_POINTS = "transaction_result_loyalty_summary_total_points"
    const val TRANSACTION_RESULT_LOYALTY_SUMMARY_SAVED = "transaction_result_loyalty_summary_saved"

    const val TRANSACTION_TOO_MANY_TAPS = "transaction.too_many_taps"

    const val TRANSACTION_TOTALS_PRINTING = "transaction.totals.printing"

    /**
     * TRANSACTION_WARNING_LOW_POWER has no ".message" segment, unlike its title partner, so the
     * pair does not share a common stem past "low_power".
     */
    const val TRANSACTION_WARNING_LOW_POWER_TITLE = "transaction.warning.low_power.title"
    const val TRANSACTION_WARNING_LOW_POWER = "transaction.warning.low_power"
    const val TRANSACTION_WITHDRAWAL_AMOUNT_EXCEEDED = "transaction.withdrawal_amount_exceeded"
    const val TRANSACTION_WITHDRAWAL_COUNT_EXCEEDED = "transaction.withdrawal_count_exceeded"

    const val TRANSACTION_WRONG_PIN = "transaction.wrong_pin"
    const val TRANSACTION_WRONG_PIN_FINAL_ATTEMPT = "transaction.wrong_pin_final_attempt"

    const val TRANSACTION_TAX_FREE_SHOPPING_TITLE = "transaction.tax_free_shopping.title"
    const val TRANSACTION_TAX_FREE_SHOPPING_SHOPPER_CONSENT = "transaction.tax_free_shopping.shopper_consent"

    const val TRANSACTION_TIPPING_OPTIONS_INSTRUCTIONS = "transaction.tipping_options.instructions"
    const val TRANSACTION_TIPPING_OPTIONS_NO_TIP = "transaction.tipping_options.no_tip"
    const val TRANSACTION_TIPPING_OPTIONS_CUSTOM = "transaction.tipping_options.custom"

    const val TRANSACTION_TIPPING_AMOUNT_TO_TIP_ON_LABEL = "transaction.tipping.amount_to_tip_on.label"
    const val TRANSACTION_TIPPING_TIP_AMOUNT_WARNING = "transaction.tipping.tip_amount.warning"
    const val TRANSACTION_TIPPING_TIP_AMOUNT_TX_LIMIT_WARNING = "transaction.tipping.tip_amount.tx_limit_warning"
    const val TRANSACTION_TIPPING_TOTAL_AMOUNT_WARNING = "transaction.tipping.total_amount.warning"
    const val TRANSACTION_TIPPING_TOTAL_AMOUNT_TX_LIMIT_WARNING = "transaction.tipping.total_amount.tx_limit_warning"

    const val TRANSACTION_SURCHARGE_APPROVED_WITH_SURCHARGE = "transaction.surcharge.approved.with_surcharge"

    const val TRANSACTION_SPLIT_SUMMARY_TITLE = "transaction.split.summary_title"
    const val TRANSACTION_SPLIT_TOTAL_LABEL = "transaction.split.total_label"
    const val TRANSACTION_SPLIT_REMAINING_LABEL = "transaction.split.remaining_label"
    const val TRANSACTION_SPLIT_PAYMENT_LABEL = "transaction.split.payment_label"
    const val TRANSACTION_SPLIT_PAYMENT_MESSAGE = "transaction.split.payment_message"
    const val TRANSACTION_SPLIT_CANCEL_MESSAGE = "transaction.split.cancel_message"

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
    const val TRANSACTION_RECEIPT_OVERHEATED_HEADER = "transaction.receipt.overheated_header"
    const val TRANSACTION_RECEIPT_OUT_OF_PAPER_HEADER = "transaction.receipt.out_of_paper_header"
    const val TRANSACTION_RECEIPT_OUT_OF_PAPER = "transaction.receipt.out_of_paper"
    const val TRANSACTION_RECEIPT_LOW_BATTERY = "transaction.receipt.low_battery"
    const val TRANSACTION_RECEIPT_ERROR_INTERNAL_PRINTER = "transaction.receipt.error_internal_printer"
    const val TRANSACTION_RECEIPT_PRINT_LATER_LABEL = "transaction.receipt.print_later_label"
    const val TRANSACTION_RECEIPT_TAKE_RECEIPT_TITLE = "transaction.receipt.take_receipt_title"
    const val TRANSACTION_RECEIPT_TAKE_RECEIPT = "transaction.receipt.take_receipt"

    /**
     * All view_config keys share the "view_config.label." prefix, and only the last segment tells
     * them apart. A new label should follow the same pattern to sit with the others.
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

    const val VIEW_CONFIG_LABEL_CONFIGURED = "view_config.label.configured"
    const val VIEW_CONFIG_LABEL_IPP_KEYS_LOADED = "view_config.label.ipp_keys_loaded"

    const val VIEW_CONFIG_LABEL_TERMINAL_ID = "view_config.label.terminal_id"

    const val VIEW_CONFIG_LABEL_NAME = "view_config.label.name"
    const val VIEW_CONFIG_LABEL_PACKAGE = "view_config.label.package"
    const val VIEW_CONFIG_LABEL_APP_VERSION = "view_config.label.app_version"
    const val VIEW_CONFIG_LABEL_VSS_KEYS_LOADED = "view_config.label.vss_keys_loaded"
    const val VIEW_CONFIG_LABEL_VSS_VERSION = "view_config.label.vss_version"
    const val VIEW_CONFIG_LABEL_CFG_VERSION = "view_config.label.cfg_version"

    const val VIEW_CONFIG_LABEL_CONFIG_URL = "view_config.label.config_url"
    const val VIEW_CONFIG_LABEL_PAL_URL = "view_config.label.pal_url"
    const val VIEW_CONFIG_LABEL_BASESTATION = "view_config.label.basestation"
    const val VIEW_CONFIG_LABEL_CIB_VERSION = "view_config.label.cib_version"

    const val VIEW_CONFIG_LABEL_CARDSLOT_VERSION = "view_config.label.cardslot_version"
    const val VIEW_CONFIG_LABEL_INSTALLER_VERSION = "view_config.label.installer_version"
    const val VIEW_CONFIG_LABEL_RELEASE_VERSION = "view_config.label.release_version"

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

    const val VIEW_CONFIG_LABEL_MIN_AMOUNT = "view_config.label.min_amount"
    const val VIEW_CONFIG_LABEL_MAX_AMOUNT = "view_config.label.max_amount"

    /**
     * Each *_FALLBACK label pairs with the plain label of the same name (PAL_URL, CONFIG_URL,
     * SYNC_URL). FIRMWARE_URL has no fallback counterpart in this object.
     */
    const val VIEW_CONFIG_LABEL_PAL_URL_FALLBACK = "view_config.label.pal_url_fallback"
    const val VIEW_CONFIG_LABEL_CONFIG_URL_FALLBACK = "view_config.label.config_url_fallback"
    const val VIEW_CONFIG_LABEL_SYNC_URL = "view_config.label.sync_url"
    const val VIEW_CONFIG_LABEL_SYNC_URL_FALLBACK = "view_config.label.sync_url_fallback"
    const val VIEW_CONFIG_LABEL_FIRMWARE_URL = "view_config.label.firmware_url"
    const val VIEW_CONFIG_LABEL_DELETE = "view_config.label.delete"

    const val VIEW_CONFIG_LABEL_TIMEZONE = "view_config.label.timezone"
    const val VIEW_CONFIG_LABEL_SERIAL_PORT = "view_config.label.serial_port"
    const val VIEW_CONFIG_LABEL_EXTERNAL_PRINTER = "view_config.label.external_printer"
}
