/*
 * Launches the payment activity from a client extension, switching to the main dispatcher for the
 * launch and wrapping the outcome in a Result. Any throwable becomes Err, except cancellation,
 * which is rethrown so that the calling coroutine stops as usual.
 */
package com.adyen.ipp.pos

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InPersonPaymentsClient.launchPaymentWithContext(
  paymentActivityLauncher: ActivityResultLauncher<Intent>,
  context: Context,
  paymentInterface: PaymentInterface<*>,
  transactionRequest: TransactionRequest,
  uiParameters: MerchantUiParameters
): Result<Unit, Throwable> {
  val result: Result<Unit, Throwable> = try {
    // Main.immediate avoids a redispatch when the caller is already on the main thread, where the
    // activity launch has to happen.
    withContext(Dispatchers.Main.immediate) {
      launchPaymentActivity(
          paymentActivityLauncher,
          context,
          paymentInterface,
          transactionRequest,
          uiParameters
      )
    }
    Ok(Unit)
  } catch (e: Throwable) {
    Err(e)
  }
  // Cancellation is propagated instead of being reported as a failure
  if (result.isErr && result.error is CancellationException) {
    // On the JVM, the coroutines CancellationException is an alias of this java.util.concurrent
    // class, so coroutine cancellation matches this check.
    throw result.error
  }
  return result
}
