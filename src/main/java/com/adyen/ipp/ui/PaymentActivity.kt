/*
 * Hosts the payment UI as a ComponentActivity. Its lifecycle callbacks, from creation to
 * configuration changes, are declared external and run in the native ipp_pm library, which is
 * loaded when the class is first initialized. The view model lazy, screen provider, NFC detection
 * handler and focus handler are lateinit fields, so reading one before it is assigned throws
 * UninitializedPropertyAccessException. The base context also gets SplitCompat installed for the
 * activity.
 */
package com.adyen.ipp.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPoint
import com.adyen.ipp.ui.nfc.NFCDetectionHandler
import com.google.android.play.core.splitcompat.SplitCompat
import ipp_pm.Loader

/**
 * [PaymentActivity] represents a screen where all user-related payment interaction takes place.
 */
internal class PaymentActivity : ComponentActivity(), ProcessEntryPoint {

    lateinit var viewModelLazy: ViewModelLazy<*>

    lateinit var screenProvider: ScreenProvider

    lateinit var nfcDetectionHandler: NFCDetectionHandler

    lateinit var focusHandler: ActivityFocusHandler

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onResume()

    external override fun onWindowFocusChanged(hasFocus: Boolean)

    external override fun onPause()

    external override fun onStop()

    external override fun onSaveInstanceState(out: Bundle)

    external override fun onConfigurationChanged(newConfig: Configuration)

    /**
     * Receives the view model's initialisation parameters; the body is native.
     */
    external fun a(initialisationParameters: PaymentViewModel.InitialisationParameters)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // A failing split install is ignored
        runCatching { SplitCompat.installActivity(this) }
    }

    companion object {
        init {
            System.loadLibrary("ipp_pm")
            // Runs right after the library load, inside the class initializer, so it happens
            // before any instance exists to call an external method.
            Loader.l(2062400196)
        }
    }
}
