package com.adyen.ipp.sync

import android.app.Service
import ipp_pm.Loader
import kotlin.Lazy
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SyncServiceDelegate {

    @JvmField
    var service: Service? = null

    @JvmField
    var serviceName: String? = null

    /**
     * Typed as Lazy so each value is created on first access rather than during construction.
     */
    @JvmField
    var notificationLazy: Lazy<*>? = null

    @JvmField
    var jobSchedulerLazy: Lazy<*>? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var job: Job? = null

    constructor(
        service: Service,
        serviceName: String
    ) {
        val os = `$ipp_pm$B26f840c7`(service, serviceName)
        // Receives this instance and the array returned above, so it must stay second.
        `$ipp_pm$E26f840c7`(this, os)
    }

    companion object {
        /**
         * Lateinit; reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var propertyDelegates: Array<KProperty<*>>

        init {
            Loader.l(-1854588878)
            `$ipp_pm$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pm$B26f840c7`(service: Service, serviceName: String): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$COI`()

        @JvmStatic
        private external fun `$ipp_pm$E26f840c7`(target: Any?, values: Any?)
    }
}
