package com.adyen.ipp.core.localization

// Localization keys for backend-provided strings.
object BackendLocalizedStringKeys {

    // Transaction
    const val TRANSACTION_APPLICATION_SELECTION_PROCESSING_FAILED_SELECT_ANOTHER = "transaction.application_selection.processing_failed.select_another"
    /**
     * These values are compile-time constants, so Kotlin copies each string into the code that
     * uses it. Changing a value takes effect elsewhere only after the dependent code is
     * recompiled. This particular value joins "application_selection" and
     * "emergency_processing_warning_auto" with an underscore rather than a dot, so it does not sit
     * under the "transaction.application_selection" group used just above. The string itself is
     * what gets looked up, so keep it exactly as written, whatever the constant name suggests.
     */
    const val TRANSACTION_APPLICATION_SELECTION_EMERGENCY_PROCESSING_WARNING_AUTO = "transaction.application_selection_emergency_processing_warning_auto"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_RETRIEVING_CARD = "transaction.card_lookup_signup.progress.retrieving_card"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_SUBMIT_APPLICATION = "transaction.card_lookup_signup.progress.submit_application"
    /**
     * The validation keys below share "failed_validation", while the digit-code keys later use
     * "validation_failed"; the word order differs between the two groups.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_EMPTY_VALUE = "transaction.card_lookup_signup.failed_validation.empty_value"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MIN_DIGITS = "transaction.card_lookup_signup.failed_validation.min_digits"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MAX_DIGITS = "transaction.card_lookup_signup.failed_validation.max_digits"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN = "transaction.card_lookup_signup.failed_validation.ssn"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN_4 = "transaction.card_lookup_signup.failed_validation.ssn_4"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_DATE_OF_BIRTH = "transaction.card_lookup_signup.failed_validation.date_of_birth"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_PHONE_NUMBER = "transaction.card_lookup_signup.instruction.phone_number"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ZIP_CODE = "transaction.card_lookup_signup.instruction.zip_code"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_DATE_OF_BIRTH = "transaction.card_lookup_signup.instruction.date_of_birth"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN_4 = "transaction.card_lookup_signup.instruction.ssn_4"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN = "transaction.card_lookup_signup.instruction.ssn"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_MONTHLY_INCOME = "transaction.card_lookup_signup.instruction.monthly_income"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ANNUAL_INCOME = "transaction.card_lookup_signup.instruction.annual_income"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_REVIEW_INFO = "transaction.card_lookup_signup.instruction.review_info"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED = "transaction.card_lookup_signup.result.application_approved"
    /**
     * The value is the approved key above with ".details" appended, so one key is a prefix of the
     * other. Both are used as separate whole strings, so renaming one leaves the other unchanged.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED_DETAILS = "transaction.card_lookup_signup.result.application_approved.details"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_DENIED = "transaction.card_lookup_signup.result.application_denied"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_LOOK_UP_FAILED_DETAILS = "transaction.card_lookup_signup.result.look_up_failed.details"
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
     * The value ends in "membership_ID" with uppercase letters, while every other key in this
     * object is lowercase. Kotlin string equality is case-sensitive, so lowercasing it would
     * produce a different key.
     */
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_ID = "transaction.card_lookup_signup.label.membership_ID"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_TYPE = "transaction.card_lookup_signup.label.membership_type"
    const val TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBER_SINCE = "transaction.card_lookup_signup.label.member_since"
    const val TRANSACTION_CASHBACK_APPROVED_WITH_CASHBACK = "transaction.cashback.approved.with_cashback"
    const val TRANSACTION_CASHBACK_DECLINED = "transaction.cashback.declined"
    /**
     * The decline reasons below all extend "transaction.cashback.declined", which is itself a key.
     * The generic decline text and the specific reasons are separate entries.
     */
    const val TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_HIGH = "transaction.cashback.declined.cashback_amount_too_high"
    const val TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_LOW = "transaction.cashback.declined.cashback_amount_too_low"
    const val TRANSACTION_CASHBACK_DECLINED_CURRENCY_COUNTRY_MISMATCH = "transaction.cashback.declined.currency_country_mismatch"
    const val TRANSACTION_CASHBACK_DECLINED_NOT_ALLOWED_IN_COUNTRY = "transaction.cashback.declined.not_allowed_in_country"
    const val TRANSACTION_CASHBACK_DECLINED_PURCHASE_REQUIRED = "transaction.cashback.declined.purchase_required"
    const val TRANSACTION_CASHBACK_ENTER_PIN_LABEL = "transaction.cashback.enter_pin.label"
    /**
     * "chip_failed_try_again" is a single segment directly under "transaction", like
     * "chip_failed_use_swipe" further down; there is no "transaction.chip_failed" group.
     */
    const val TRANSACTION_CHIP_FAILED_TRY_AGAIN = "transaction.chip_failed_try_again"
    const val TRANSACTION_CARD_SWIPED = "transaction.card_swiped"
    /**
     * The segment is "card_ix_feedback" exactly as written; keep it unchanged, since the full
     * string is the key.
     */
    const val TRANSACTION_CARD_IX_FEEDBACK_TAKE_YOUR_CARD = "transaction.card_ix_feedback.take_your_card"
    const val TRANSACTION_AMOUNT_LABEL_TOTAL = "transaction.amount_label.total"
    const val TRANSACTION_CVM_PIN_BYPASS_PIN_REQUIRED = "transaction.cvm.pin_bypass.pin_required"
    const val TRANSACTION_CVM_PIN_BYPASS_MESSAGE = "transaction.cvm.pin_bypass.message"
    const val TRANSACTION_CHECK_SIGNATURE_MESSAGE = "transaction.check.signature.message"
    const val TRANSACTION_CANCEL_CONFIRM_MESSAGE = "transaction.cancel.confirm.message"
    const val TRANSACTION_CHIP_FAILED_USE_SWIPE = "transaction.chip_failed_use_swipe"
    const val TRANSACTION_DONATION_MESSAGE = "transaction.donation.message"
    const val TRANSACTION_DONATION_NO = "transaction.donation.no"
    const val TRANSACTION_DONATION_DISCLAIMER = "transaction.donation.disclaimer"
    const val TRANSACTION_DONATION_AMOUNT_DONATED = "transaction.donation.amount_donated"
    const val TRANSACTION_DONATION_CUSTOM = "transaction.donation.custom"
    /**
     * This value extends "transaction.donation.custom" with ".instructions", so both a key and its
     * longer form exist at once.
     */
    const val TRANSACTION_DONATION_CUSTOM_INSTRUCTIONS = "transaction.donation.custom.instructions"
    const val TRANSACTION_DONATION_ROUND_UP_MESSAGE = "transaction.donation.round_up.message"
    /**
     * The value ends in "option_separator" under the round-up group, next to the round-up message
     * and call-to-action keys.
     */
    const val TRANSACTION_DONATION_ROUND_UP_OPTION_SEPARATOR = "transaction.donation.round_up.option_separator"
    const val TRANSACTION_DIALOG_ENTER_PIN_ORIGINAL_AMOUNT = "transaction.dialog.enter_pin.original_amount"
    const val TRANSACTION_DIALOG_ENTER_PIN_APPLICATION_LABEL_TEXT = "transaction.dialog.enter_pin.application_label.text"
    const val TRANSACTION_DIALOG_ENTER_PIN_MESSAGE = "transaction.dialog.enter_pin.message"
    const val TRANSACTION_DIALOG_TIPPING_CONFIRM_TIP = "transaction.dialog.tipping.confirm_tip"
    /**
     * The value sits under "specify_gratuity_total", a separate segment from "specify_gratuity".
     * Only this key and the total instructions key use it, so grouping by "specify_gratuity." does
     * not include them.
     */
    const val TRANSACTION_DIALOG_SPECIFY_GRATUITY_TOTAL_ERROR_MESSAGE = "transaction.dialog.specify_gratuity_total.error.message"
    const val TRANSACTION_DIALOG_DRAW_SIGNATURE_MESSAGE = "transaction.dialog.draw_signature.message"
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
    /**
     * This value extends "transaction.donation.message" with ".dynamic", so both a key and its
     * longer form exist at once.
     */
    const val TRANSACTION_DONATION_MESSAGE_DYNAMIC = "transaction.donation.message.dynamic"
    const val TRANSACTION_DONATION_ROUND_UP_CTA = "transaction.donation.round_up.cta"
    const val TRANSACTION_CHECK_SIGNATURE_TITLE = "transaction.check.signature.title"
    /**
     * This value starts with "transaction.check_signature", while the signature title and message
     * keys use "transaction.check.signature". The two share no common dotted prefix, so anything
     * that selects keys by one of those prefixes misses the other.
     */
    const val TRANSACTION_CHECK_SIGNATURE_SIGNATURE_ON_RECEIPT_CORRECT = "transaction.check_signature.signature_on_receipt_correct"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_APPROVED_DETAILS = "transaction.banking.cash_withdrawal.result.approved.details"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_ERROR_DETAILS = "transaction.banking.cash_withdrawal.result.error.details"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_INSTRUCTION_INSERT_CARD = "transaction.banking.cash_withdrawal.instruction.insert_card"
    const val TRANSACTION_BANKING_CASH_WITHDRAWAL_LABEL_AMOUNT = "transaction.banking.cash_withdrawal.label.amount"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_APPROVED_DETAILS = "transaction.banking.cash_deposit.result.approved.details"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_ERROR_DETAILS = "transaction.banking.cash_deposit.result.error.details"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_INSTRUCTION_INSERT_CARD = "transaction.banking.cash_deposit.instruction.insert_card"
    const val TRANSACTION_BANKING_CASH_DEPOSIT_LABEL_AMOUNT = "transaction.banking.cash_deposit.label.amount"
    const val TRANSACTION_EMONEY_CTA_TAP_CARD = "transaction.emoney.cta.tap_card"
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_AGAIN = "transaction.emoney.cta.tap_card_again"
    const val TRANSACTION_EMONEY_CTA_TOUCH_MARK_AT_TOP = "transaction.emoney.cta.touch_mark_at_top"
    const val TRANSACTION_EMONEY_CTA_WRONG_CARD = "transaction.emoney.cta.wrong_card"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_CANCELLED = "transaction.emoney.result.payment_cancelled"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILED = "transaction.emoney.result.payment_failed"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_AMOUNT_LIMIT_EXCEEDED = "transaction.emoney.result.payment_failure.amount_limit_exceeded"
    const val TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_BALANCE_CHECKED_NORMALLY = "transaction.emoney.result.payment_failure.balance_checked_normally"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_E_MONEY = "transaction.emoney.label.select_payment_method.e_money"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_CREDIT_CARD = "transaction.emoney.label.select_payment_method.credit_card"
    const val TRANSACTION_EMONEY_LABEL_SELECT_PAYMENT_METHOD_QR_CODE = "transaction.emoney.label.select_payment_method.qr_code"
    const val TRANSACTION_EMONEY_PROMPT_TITLE_PAYMENT_FAILURE_AMOUNT_NOT_DEDUCTED = "transaction.emoney.prompt_title.payment_failure.amount_not_deducted"
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_AMOUNT_NOT_DEDUCTED = "transaction.emoney.prompt_subtitle.payment_failure.amount_not_deducted"
    const val TRANSACTION_EMONEY_PROMPT_TITLE_PAYMENT_FAILURE_UNKNOWN_ERROR = "transaction.emoney.prompt_title.payment_failure.unknown_error"
    /**
     * This value has one more segment ("payment_failure.result.unknown_result") than the
     * unknown_error keys beside it, so it does not share their "payment_failure.unknown" prefix.
     */
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_RESULT_UNKNOWN_RESULT = "transaction.emoney.prompt_subtitle.payment_failure.result.unknown_result"
    const val TRANSACTION_EMONEY_PROMPT_SUBTITLE_PAYMENT_FAILURE_UNKNOWN_ERROR = "transaction.emoney.prompt_subtitle.payment_failure.unknown_error"
    const val TRANSACTION_EMONEY_ERROR_CARD_READ = "transaction.emoney.error.card_read"
    const val TRANSACTION_EMONEY_ERROR_CARD_WRITE = "transaction.emoney.error.card_write"
    const val TRANSACTION_EMONEY_BALANCE = "transaction.emoney.balance"
    const val TRANSACTION_EMONEY_RESULT_CHARGE_SUCCESSFUL = "transaction.emoney.result.charge_successful"
    const val TRANSACTION_EMONEY_BRAND_IC_TRANSIT = "transaction.emoney.brand.ic_transit"
    const val TRANSACTION_EMONEY_BRAND_WAON = "transaction.emoney.brand.waon"
    const val TRANSACTION_EMONEY_BRAND_NANACO = "transaction.emoney.brand.nanaco"
    const val TRANSACTION_EMONEY_BRAND_QUICPAY = "transaction.emoney.brand.quicpay"
    const val TRANSACTION_EMONEY_PROMPT_HEADER_PAYMENT = "transaction.emoney.prompt_header.payment"
    const val TRANSACTION_EMONEY_PROMPT_INFO_PREVIOUS_BALANCE = "transaction.emoney.prompt_info.previous_balance"
    const val TRANSACTION_EMONEY_PROMPT_INFO_CURRENT_BALANCE = "transaction.emoney.prompt_info.current_balance"
    const val TRANSACTION_EMONEY_ERROR_GENERIC = "transaction.emoney.error.generic"
    const val TRANSACTION_EMONEY_PROMPT_TITLE_CHECK_BALANCE_SUCCESS = "transaction.emoney.prompt_title.check_balance_success"
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_IC = "transaction.emoney.cta.tap_card_ic"
    /**
     * This value extends the tap_card_ic key above with ".retry", so both a key and its longer
     * form exist at once.
     */
    const val TRANSACTION_EMONEY_CTA_TAP_CARD_IC_RETRY = "transaction.emoney.cta.tap_card_ic.retry"
    const val TRANSACTION_EMONEY_LABEL_SELECT_OPTION_IC_CARD = "transaction.emoney.label.select_option.ic_card"
    const val TRANSACTION_EMONEY_PROGRESS_PROCESSING = "transaction.emoney.progress.processing"
    const val TRANSACTION_EBT_PROGRAM_SELECTION_CTA = "transaction.ebt.program_selection.cta"
    const val TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_SNAP = "transaction.ebt.program_selection.option.snap"
    const val TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_TANF = "transaction.ebt.program_selection.option.tanf"
    /**
     * The value is "card_blocked_remove_card.message", a different first segment from
     * "transaction.card_blocked" at the end of this object, so the two are not in the same group.
     */
    const val TRANSACTION_CARD_BLOCKED_REMOVE_CARD_MESSAGE = "transaction.card_blocked_remove_card.message"
    const val TRANSACTION_DIGIT_CODE_DECLINED_EXPIRED_CODE = "transaction.digit_code.declined.expired_code"
    const val TRANSACTION_DIGIT_CODE_DECLINED_INVALID_CODE = "transaction.digit_code.declined.invalid_code"
    const val TRANSACTION_DIGIT_CODE_DECLINED_REJECTED_IN_APP = "transaction.digit_code.declined.rejected_in_app"
    const val TRANSACTION_DIGIT_CODE_DECLINED_INVALID_PHONE_NUMBER = "transaction.digit_code.declined.invalid_phone_number"
    const val TRANSACTION_DIGIT_CODE_DECLINED_CHECK_APP = "transaction.digit_code.declined.check_app"
    const val TRANSACTION_DIGIT_CODE_ENTRY_PHONE_NUMBER_INSTRUCTIONS = "transaction.digit_code.entry.phone_number.instructions"
    const val TRANSACTION_DIGIT_CODE_ENTRY_PAYMENT_CODE_INSTRUCTIONS = "transaction.digit_code.entry.payment_code.instructions"
    const val TRANSACTION_DIGIT_CODE_ENTRY_INSTRUCTIONS_KEYPAD_HELP = "transaction.digit_code.entry.instructions.keypad.help"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PHONE_NUMBER = "transaction.digit_code.progress.phone_number"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_NO_IN_APP_CONFIRMATION = "transaction.digit_code.progress.no_in_app_confirmation"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PAYMENT_CODE = "transaction.digit_code.progress.payment_code"
    const val TRANSACTION_DIGIT_CODE_PROGRESS_PENDING_CONFIRMATION = "transaction.digit_code.progress.pending_confirmation"
    /**
     * This value uses "validation_failed", the reverse word order of the card lookup keys'
     * "failed_validation".
     */
    const val TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_RANGE = "transaction.digit_code.entry.validation_failed.range"
    const val TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_SINGLE_DIGIT = "transaction.digit_code.entry.validation_failed.single_digit"
    /**
     * This key is the single segment "card_blocked" directly under "transaction"; it is not a
     * prefix of the remove-card message key above.
     */
    const val TRANSACTION_CARD_BLOCKED = "transaction.card_blocked"
}
