package com.adyen.ipp.api.payment

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

/**
 * A contract specifying that:
 * [input][ActivityResultContract.createIntent] is the [Intent] to launch
 * and the [output][ActivityResultContract.parseResult] is the payment result wrapped in [Result].
 */
class PaymentResultContract : ActivityResultContract<Intent, Result<PaymentResult>>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * resultCode is not read; success or failure comes only from the extras, so a cancelled launch
     * with no data also fails.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result<PaymentResult> = if (intent == null) {
        Result.failure(IllegalArgumentException("Intent is null, cannot extract payment result."))
    } else {
        // The result extra is checked first, so an intent holding both extras parses as success.
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_RESULT,
            PaymentResult::class.java,
        )?.let { result ->
            Result.success(result)
        } ?: Result.failure(
            // Falls back to a generic error when the intent carries neither a result nor an error.
            IntentCompat.getSerializableExtra(
                intent,
                EXTRA_ERROR,
                Throwable::class.java,
            ) ?: IllegalArgumentException("Intent holds neither a payment result nor an error."),
        )
    }

    companion object {
        /**
         * Both keys are private, so only successIntent and failureIntent build intents this
         * contract can parse.
         */
        private const val EXTRA_RESULT = "com.adyen.ipp.PaymentResultContract.EXTRA_RESULT"
        private const val EXTRA_ERROR = "com.adyen.ipp.PaymentResultContract.EXTRA_ERROR"

        /**
         * Creates data [Intent] containing success result of a payment.
         */
        fun successIntent(
            paymentResult: PaymentResult,
        ): Intent = Intent().apply {
            putExtra(EXTRA_RESULT, paymentResult)
        }

        /**
         * Creates data [Intent] containing error result of a payment.
         */
        fun failureIntent(
            throwable: Throwable,
        ): Intent = Intent().apply {
            // Throwable is Serializable, so this uses the Serializable overload that
            // getSerializableExtra reads back.
            putExtra(EXTRA_ERROR, throwable)
        }
    }
}
