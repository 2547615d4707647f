/*
 * Implements StartupCoordinator with a() and b() running in native code. The constructor passes
 * its four dependencies to a native builder, which returns an array. It then passes that array,
 * together with this, to a native applier. No Kotlin line assigns the public fields, so they stay
 * null until the native step fills them. These fields carry the dependencies and the startup job
 * for the native a() and b().
 */
package com.adyen.ipp.startup

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.startup.StartupRegistry
import com.adyen.ipp.core.logging.api.Logger
import ipp_pm.Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class DefaultStartupCoordinator : StartupCoordinator {

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var dispatcherProvider: CoroutineDispatcherProvider? = null

    @JvmField
    var registry: StartupRegistry? = null

    @JvmField
    var logger: Logger? = null

    /**
     * Typed Unit?, so it can only ever be null or Unit.
     */
    @JvmField
    var initResult: Unit? = null

    @JvmField
    var startupTasks: List<*>? = null

    @JvmField
    var startupJob: Job? = null

    constructor(
        scope: CoroutineScope,
        dispatcherProvider: CoroutineDispatcherProvider,
        registry: StartupRegistry,
        logger: Logger,
    ) {
        // Initialisation is delegated to native code
        val os = `$ipp_pm$Bacb2249a`(scope, dispatcherProvider, registry, logger)
        `$ipp_pm$Eacb2249a`(this, os)
    }

    external override fun a()

    external override fun b()

    companion object {

        init {
            Loader.l(-714323055)
        }

        @JvmStatic
        private external fun `$ipp_pm$Bacb2249a`(
            scope: CoroutineScope,
            dispatcherProvider: CoroutineDispatcherProvider,
            registry: StartupRegistry,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$Eacb2249a`(target: Any?, values: Any?)
    }
}
