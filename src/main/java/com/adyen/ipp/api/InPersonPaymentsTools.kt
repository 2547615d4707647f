package com.adyen.ipp.api

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.api.internal.payment.utils.AndroidVersionChecker
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Set of tools to control the [InPersonPayments] initialization on the
 * `InPersonPayments` process, and await the initialization to be complete.
 */
public object InPersonPaymentsTools {
    /**
     * Suspends until the initialization state has resolved to a concrete value.
     */
    @JvmStatic
    public suspend fun getInitializationState(): InitializationState =
        InPersonPayments.initialized.filter {
            // Every AwaitingInitialization emission is dropped, so this suspends until the first
            // other state appears.
            it !is InitializationState.AwaitingInitialization
        }.first()

    /**
     * Manually starts the initialization procedure and suspends until the
     * initialization state has resolved to a concrete value.
     */
    @JvmStatic
    public suspend fun initializeManually(context: Context): InitializationState {
        // App Startup keeps a single instance per component, so repeated calls do not rerun
        // create.
        AppInitializer.getInstance(context)
            .initializeComponent(InPersonPaymentsInitializer::class.java)
        return getInitializationState()
    }

    /**
     * Returns true when running on a supported OS version inside the `:ipp` process.
     */
    @JvmStatic
    public fun shouldSkipAppInitialize(context: Context): Boolean =
        AndroidVersionChecker.isSupportedOSVersion() &&
            Application.getProcessName() == context.getPackageName() + ":ipp"
}
