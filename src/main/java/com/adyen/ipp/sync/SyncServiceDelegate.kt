package com.adyen.ipp.sync

import android.app.Service
import android.content.Context
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.resolveDelegate
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.di.LoggerContainer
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

    /**
     * The scope that the services launch their sync on; set by the native constructor.
     */
    lateinit var scope: CoroutineScope

    @JvmField
    var job: Job? = null

    /**
     * The SDK's logger, resolved from LoggerContainer on first use.
     */
    @JvmField
    var lazyLogger: Lazy<Logger> = lazy {
        resolveDelegate(this, LoggerContainer, Logger::class, "", Container.Direction.Downwards)
    }

    /** The service, as the Context that the SDK's containers start from. */
    val context: Context
        get() = requireNotNull(service)

    /** The service's name, the tag that its log lines carry. */
    val tag: String
        get() = requireNotNull(serviceName)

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
