package com.adyen.ipp.core.localization

// Localization keys for strings provided by the backend.
object BackendLocalizedStringKeys {
 
    
    // -- Transaction.EMoney Section
        
    var TRANSACTION_EMONEY_TOTAL_AMOUNT = "transaction.emoney.total_amount"
    
    // -- EMONEY TRANSACTION TYPE SECTION
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_PAYMENT = "transaction.emoney.transaction_type.payment"
    /**
     * Each value must match the backend's key text exactly. Renaming a constant only changes code
     * here, but editing a string separates it from its backend text. Constant names are the path
     * upper-cased, with dots turned into underscores.
     */
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_REFUND = "transaction.emoney.transaction_type.refund"
    /**
     * "check_balance" appears both here as a transaction type and under "payment_failure". These
     * are distinct keys with their own texts.
     */
    var TRANSACTION_EMONEY_TRANSACTION_TYPE_CHECK_BALANCE = "transaction.emoney.transaction_type.check_balance"
    
    // -- EMONEY RESULT
    var TRANSACTION_EMONEY_RESULT_PAYMENT_SUCCESS = "transaction.emoney.result.payment_success"
    var TRANSACTION_EMONEY_RESULT_REFUND_SUCCESS = "transaction.emoney.result.refund_success"
    
    // -- EMONEY RESULT PaymentFailure
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_BALANCE_TOO_LOW = "transaction.emoney.result.payment_failure.balance_too_low"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_ONLINE_PROCESSING = "transaction.emoney.result.payment_failure.online_processing"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_INVALID_CARD = "transaction.emoney.result.payment_failure.invalid_card"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_CARD_EXPIRED = "transaction.emoney.result.payment_failure.card_expired"
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_MULTIPLE_CARDS_TAPPED = "transaction.emoney.result.payment_failure.multiple_cards_tapped"
    /**
     * This failure key reuses the "check_balance" name from the transaction type but sits under
     * "result.payment_failure", so the two never share a string.
     */
    var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_CHECK_BALANCE = "transaction.emoney.result.payment_failure.check_balance"
    
    // -- Transaction.Inform Section
    
    var TRANSACTION_INFORM_TAP_TO_PAY = "transaction.inform.tap_to_pay"
    var TRANSACTION_INFORM_PRESENT_CARD = "transaction.inform.present_card"
    var TRANSACTION_INFORM_TAP_CARD = "transaction.inform.tap_card"
    var TRANSACTION_INFORM_TAP_AGAIN_TO_CONFIRM = "transaction.inform.tap_again_to_confirm"
    var TRANSACTION_INFORM_INSERT_CARD = "transaction.inform.insert_card"
    var TRANSACTION_INFORM_SWIPE_CARD = "transaction.inform.swipe_card"
    var TRANSACTION_INFORM_TAP_INSERT_SWIPE_CARD = "transaction.inform.tap_insert_swipe_card"
    var TRANSACTION_INFORM_INSERT_OR_SWIPE_CARD = "transaction.inform.insert_or_swipe_card"
    var TRANSACTION_INFORM_DO_NOT_REMOVE_CARD = "transaction.inform.do_not_remove_card"
    var TRANSACTION_INFORM_PURCHASE_AMOUNT = "transaction.inform.purchase_amount"
    /**
     * "handover_terminal" has "title" and "message" as children, unlike the flat inform keys
     * around it.
     */
    var TRANSACTION_INFORM_HANDOVER_TERMINAL_TITLE = "transaction.inform.handover_terminal.title"
    var TRANSACTION_INFORM_HANDOVER_TERMINAL_MESSAGE = "transaction.inform.handover_terminal.message"
    var TRANSACTION_INFORM_WAIT_AUTHORIZING = "transaction.inform.wait_authorizing"
    var TRANSACTION_INFORM_WAIT_PROCESSING_WALLET_TRANSACTION = "transaction.inform.wait_processing_wallet_transaction"
    /**
     * WAIT_AUTHORIZING, its "_remove" form and its "_no_remove" form are three flat sibling keys,
     * not one key with variants below it.
     */
    var TRANSACTION_INFORM_WAIT_AUTHORIZING_REMOVE = "transaction.inform.wait_authorizing_remove"
    var TRANSACTION_INFORM_WAIT_AUTHORIZING_NO_REMOVE = "transaction.inform.wait_authorizing_no_remove"
    var TRANSACTION_INFORM_WAIT_BALANCE_INQUIRY = "transaction.inform.wait_balance_inquiry"
    var TRANSACTION_INFORM_WAIT_PAY_ON_DEVICE = "transaction.inform.wait_pay_on_device"
    var TRANSACTION_INFORM_SCAN_QR_CODE = "transaction.inform.scan_qr_code"
    var TRANSACTION_INFORM_WAIT_CANCEL_IN_PROGRESS = "transaction.inform.wait_cancel_in_progress"
    var TRANSACTION_INFORM_PAYMENT_TOTAL = "transaction.inform.payment_total"
    var TRANSACTION_INFORM_REFUND_TOTAL = "transaction.inform.refund_total"
    var TRANSACTION_INFORM_NEW_TOTAL_AMOUNT = "transaction.inform.new_total_amount"
    
    // -- Inform.SpecialPaymentMethods
    var TRANSACTION_INFORM_SPECIAL_PAYMENT_METHODS = "transaction.inform.special_payment_methods"
    var TRANSACTION_INFORM_SCAN_TO_PAY = "transaction.inform.scan_to_pay"
    /**
     * SCAN_TO_PAY_ONLINE is a separate sibling key, not a child of SCAN_TO_PAY. Each needs its own
     * backend text.
     */
    var TRANSACTION_INFORM_SCAN_TO_PAY_ONLINE = "transaction.inform.scan_to_pay_online"
    var TRANSACTION_INFORM_CHOOSE_YOUR_PAYMENT_METHOD = "transaction.inform.choose_your_payment_method"
    
    /**
     * These two keys sit under "digit_code", not under "special_paymentmethods". Their constant
     * names still follow the same UI_FRIENDLY_NAME_FOR pattern as the block below.
     */
    var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_MBWAY_POS     = "transaction.inform.digit_code.ui_friendly_name_for.mbway_pos"
    var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_BLIK_POS      = "transaction.inform.digit_code.ui_friendly_name_for.blik_pos"

    /**
     * This group's segment is "special_paymentmethods", with no underscore between payment and
     * methods. TRANSACTION_INFORM_SPECIAL_PAYMENT_METHODS uses "special_payment_methods". These
     * are two different prefixes and must not be merged in either direction.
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
    var TRANSACTION_INSTALLMENTS_ASK_MESSAGE = "transaction.installments.ask.message"
    var TRANSACTION_INSTALLMENTS_ASK_CREDIT_TYPE_TITLE = "transaction.installments.ask.credit_type.title"
    var TRANSACTION_INSTALLMENTS_CHOICE_YES = "transaction.installments.choice.yes"
    var TRANSACTION_INSTALLMENTS_CHOICE_NO = "transaction.installments.choice.no"
    /**
     * The value keeps a capital X in "X_months", unlike every other key here. It cannot be rebuilt
     * by lowercasing the constant name, so copy it exactly.
     */
    var TRANSACTION_INSTALLMENTS_OPTION_X_MONTHS = "transaction.installments.option.X_months"
    var TRANSACTION_INSTALLMENTS_OPTION_NO = "transaction.installments.option.no"
    var TRANSACTION_INSTALLMENTS_PLAN_TITLE = "transaction.installments.plan.title"
    var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_DEFAULT = "transaction.installments.plan.details.default"
    var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_ISSUER = "transaction.installments.plan.details.issuer"
    var TRANSACTION_INSTALLMENTS_INSTRUCTION_PAY_IN_INSTALLMENTS = "transaction.installments.instruction.pay_in_installments"

    // -- Installments Section - Japan
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_CTA     = "transaction.installments.jp.payment_type.cta"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_LABEL   = "transaction.installments.jp.payment_type.label"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME         = "transaction.installments.jp.payment_type.one_time"
    /**
     * "transaction.installments.jp.payment_type.one_time" is itself a key and also the prefix of
     * this one. The same holds for bonus, regular and revolving. A lookup that split keys on dots
     * into a tree would need one node to hold both a string and children.
     */
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME_DETAILS = "transaction.installments.jp.payment_type.one_time.details"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS         = "transaction.installments.jp.payment_type.bonus"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS_DETAILS = "transaction.installments.jp.payment_type.bonus.details"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR          = "transaction.installments.jp.payment_type.regular"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR_DETAILS  = "transaction.installments.jp.payment_type.regular.details"
    /**
     * "regular.option" and "regular.cta" sit beside "payment_type", not below
     * "payment_type.regular". The regular-plan strings therefore span two subtrees.
     */
    var TRANSACTION_INSTALLMENTS_JP_REGULAR_OPTION                = "transaction.installments.jp.regular.option"
    var TRANSACTION_INSTALLMENTS_JP_REGULAR_CTA                   = "transaction.installments.jp.regular.cta"

    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING          = "transaction.installments.jp.payment_type.revolving"
    var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING_DETAILS  = "transaction.installments.jp.payment_type.revolving.details"

    // -- InstrumentSelection Section
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA = "transaction.instrument_selection.card_options.cta"
    /**
     * CTA_SHORT is its own key beside CTA, not derived from it. Both must be present for either
     * text to show.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA_SHORT = "transaction.instrument_selection.card_options.cta_short"
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_NFC_ICC = "transaction.instrument_selection.card_options.nfc_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_ICC = "transaction.instrument_selection.card_options.icc"
    /**
     * Here "nfc" is a path segment with "confirm" below it. NFC_ICC instead uses the single
     * segment "nfc_icc", so keep the dot.
     */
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
     * Gift-card MSR keys nest under "gift_card.msr", one leaf per operation plus "generic".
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
     * Feedback keys live under "transaction.instrument_selection.feedback". The section comment
     * above names a UI group, not a top-level path.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_ICC_FALLBACK_TO_MSR = "transaction.instrument_selection.feedback.icc.fallback_to_msr"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_AGAIN = "transaction.instrument_selection.feedback.nfc.again"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC = "transaction.instrument_selection.feedback.nfc.fallback_to_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR = "transaction.instrument_selection.feedback.nfc.fallback_to_icc_msr"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR_ANOTHER_CARD = "transaction.instrument_selection.feedback.nfc.fallback_to_icc_msr_another_card"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_LIMIT_EXCEEDED = "transaction.instrument_selection.feedback.nfc.limit_exceeded"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_CD_CVM_REQUIRED = "transaction.instrument_selection.feedback.nfc.cd_cvm_required"
    /**
     * The leaf "1_card_only" starts with a digit, which is why the constant carries the digit
     * mid-name.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_1_CARD_ONLY = "transaction.instrument_selection.feedback.nfc.1_card_only"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_FALLBACK_TO_ICC = "transaction.instrument_selection.feedback.msr.fallback_to_icc"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_AGAIN = "transaction.instrument_selection.feedback.msr.again"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_NOT_SUPPORTED = "transaction.instrument_selection.feedback.msr.not_supported"
    var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_CARD_NOT_SUPPORTED = "transaction.instrument_selection.feedback.card_not_supported"
    /**
     * The gift-card variant differs from FEEDBACK_MSR_AGAIN only by a "gift_card" segment after
     * "instrument_selection". Both must exist in the backend separately.
     */
    var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_FEEDBACK_MSR_AGAIN = "transaction.instrument_selection.gift_card.feedback.msr.again"

    // -- Enter Pin Section
    var TRANSACTION_ENTER_PIN_SECONDARY_HEADER_LABEL_CARD_APPLICATION = "transaction.enter_pin.secondary_header.label.card_application"

    // -- Giftcard Section
    var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_CTA = "transaction.giftcard.fallback_msr_to_mke.cta"
    /**
     * Both gift-card fallback keys share the "fallback_msr_to_mke" segment and differ only in the
     * leaf.
     */
    var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_INSTRUCTIONS = "transaction.giftcard.fallback_msr_to_mke.instructions"
    var TRANSACTION_GIFTCARD_SELECT_BRAND_TITLE = "transaction.giftcard.select_brand.title"

    // -- Error Section
    var TRANSACTION_ERROR_EMPTY_CANDIDATE_LIST = "transaction.error_empty_candidate_list"
    /**
     * This value places "error_remove_card" directly under "transaction", with ".message" after
     * it. EMPTY_CANDIDATE_LIST is a single "error_empty_candidate_list" segment with no suffix.
     * Neither sits under a shared "error" node.
     */
    var TRANSACTION_ERROR_REMOVE_CARD_MESSAGE = "transaction.error_remove_card.message"
}
