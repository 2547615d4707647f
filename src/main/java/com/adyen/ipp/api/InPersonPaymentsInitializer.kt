/*
 * Lets AndroidX Startup build the InPersonPayments object: create initializes it with the given
 * context and returns that same object.
 */
package com.adyen.ipp.api

import android.content.Context
import androidx.startup.Initializer

/** [Initializer] for [InPersonPayments]. */
public class InPersonPaymentsInitializer : Initializer<InPersonPayments> {
    override fun create(context: Context): InPersonPayments = InPersonPayments
        .also {
            it.initialize(context)
        }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
