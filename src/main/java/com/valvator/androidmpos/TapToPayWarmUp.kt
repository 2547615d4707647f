/*
 * Starts an Adyen SDK warm-up on a background coroutine when the app moves to the foreground,
 * provided the Tap to Pay settings are stored. As activity lifecycle callbacks it counts started
 * activities under its own lock, calling warmUpIfConfigured when the count rises from zero, while
 * stops lower the count. warmUpIfConfigured checks the settings and claims the warmUpInProgress
 * flag so runs do not overlap. On the IO scope it warms up only if the SDK reports successful
 * initialization, and it logs the outcome to both the activity log and Logcat.
 */
package com.valvator.androidmpos

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.InPersonPaymentsTools
import com.adyen.ipp.api.initialization.InitializationState
import com.valvator.androidmpos.database.DBManager
import com.valvator.androidmpos.util.Constants
import com.valvator.androidmpos.util.Utils
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TapToPayWarmUp : Application.ActivityLifecycleCallbacks {
    private const val TAG = "TapToPayWarmUp"
    private const val T2P_DIAG = "T2P_DIAG"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later warm-ups can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val warmUpInProgress = AtomicBoolean(false)
    /**
     * Guarded by synchronized(this). For example, opening activity A (0→1) warms up, starting B
     * over it (1→2) does not, and stopping both returns to 0 so the next start warms up again.
     */
    private var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        // Warm up only when the app comes to the foreground (first started activity)
        synchronized(this) {
            val shouldWarmUp = startedActivities == 0
            startedActivities += 1
            if (shouldWarmUp) {
                warmUpIfConfigured()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        synchronized(this) {
            // Clamping at zero keeps the count from going negative when a stop arrives without a
            // counted start, so the next start still sees zero.
            startedActivities = (startedActivities - 1).coerceAtLeast(0)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    fun warmUpIfConfigured() {
        // The settings are checked before the flag is claimed, so missing settings never leave the
        // flag set.
        if (!hasTapToPayConfiguration()) {
            log("warm-up skipped: Tap to Pay configuration is not available yet")
            return
        }

        synchronized(this) {
            // Only one caller can move the flag from false to true; a second call during a running
            // warm-up returns silently.
            if (!warmUpInProgress.compareAndSet(false, true)) return
        }

        scope.launch {
            try {
                // Initialization states other than success or failure fall to the else branch and
                // skip the warm-up.
                when (val initializationState = InPersonPaymentsTools.getInitializationState()) {
                    InitializationState.SuccessfulInitialization -> {
                        log("warm-up started")
                        InPersonPayments.warmUp()
                            .onSuccess { log("warm-up completed") }
                            .onFailure { error -> logFailure("warm-up failed", error) }
                    }
                    is InitializationState.FailedInitialization -> {
                        log("warm-up skipped: Adyen SDK initialization failed: ${initializationState.failureReasons}")
                    }
                    else -> {
                        log("warm-up skipped: Adyen SDK is not initialized")
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // logged as a failure by the generic catch below.
                throw e
            } catch (e: Exception) {
                logFailure("warm-up exception", e)
            } finally {
                // The flag is cleared on every exit, including cancellation, so a later foreground
                // start can warm up again.
                warmUpInProgress.set(false)
            }
        }
    }

    private fun hasTapToPayConfiguration(): Boolean {
        // Any exception while reading settings counts as not configured.
        return try {
            val dbManager = DBManager.getInstance()
            val sessionUrl = dbManager.getSettingsValue(Constants.TAPTOPAY_SESSION_URL)
            val apiKey = dbManager.getSettingsValue(Constants.ADYEN_API_KEY)
            val merchantId = dbManager.getSettingsValue(Constants.ADYEN_MERCHANT_ID)
            // isNullOrBlank treats whitespace-only values as missing, so all three settings must
            // hold real text.
            !sessionUrl.isNullOrBlank() && !apiKey.isNullOrBlank() && !merchantId.isNullOrBlank()
        } catch (e: Exception) {
            logFailure("configuration check failed", e)
            false
        }
    }

    private fun log(message: String) {
        Utils.addActivityLog("t2p $message", T2P_DIAG)
        Log.d(TAG, message)
    }

    private fun logFailure(stage: String, error: Throwable) {
        // Uses the class name when the error carries no message.
        val detail = error.message ?: error.javaClass.simpleName
        Utils.addActivityLog("t2p $stage: error=${error.javaClass.simpleName}, message=$detail", T2P_DIAG)
        Log.e(TAG, "$stage: $detail", error)
    }
}
