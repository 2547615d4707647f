/*
 * Holds an Android service, its name and the state used to run its work, with construction handed
 * to native code through a builder array and an applier. Property initialisers run before the
 * secondary constructor body, so lazyLogger exists before the native calls. The logger itself is
 * only looked up on first read.
 */
package com.adyen.ipp.sync

import android.app.Service
import android.content.Context
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.provideDependency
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

    @JvmField
    var notificationLazy: Lazy<*>? = null

    @JvmField
    var jobSchedulerLazy: Lazy<*>? = null

    /**
     * Declared lateinit, so reading scope before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    @JvmField
    var job: Job? = null

    /**
     * The service as the context of its work, and its name as the tag of its log lines.
     */
    val context: Context get() = service!!

    /**
     * Like context, this throws NullPointerException through !! while the backing field is still
     * null.
     */
    val tag: String get() = serviceName!!

    /**
     * The logger, resolved from the logger container on first use.
     */
    val lazyLogger: Lazy<Logger> = lazy {
        // requireNotNull turns a null lookup into IllegalArgumentException. Kotlin's default lazy
        // is synchronised, so concurrent first reads resolve the logger once.
        requireNotNull(LoggerContainer.provideDependency(Logger::class, "", Container.Direction.Downwards))
    }

    constructor(
        service: Service,
        serviceName: String
    ) {
        val os = `$ipp_pm$B26f840c7`(service, serviceName)
        `$ipp_pm$E26f840c7`(this, os)
    }

    companion object {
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
