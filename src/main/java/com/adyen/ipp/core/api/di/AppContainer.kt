package com.adyen.ipp.core.api.di

import android.content.Context
import com.adyen.ipp.core.api.android.ipc.verifyProcess

/**
 * [Container] whose scope is all of the application.
 *
 * This container is initialized using the `applicationContext`
 * of the [Context] given to [initialize].
 */
public class AppContainer private constructor(context: Context) : Container(
    containers = setOf(Container.Origin),
    order = -100,
) {

    /**
     * The application context is registered under the name "application_context", so a lookup must
     * pass Context::class with that exact name.
     */
    init {
        putProvider(
            Context::class,
            "application_context",
            SingletonProvider { context },
        )
    }

    public companion object {

        private var current: AppContainer? = null

        /**
         * Returns the already initialized [AppContainer] instance,
         * or fails.
         *
         * @throws IllegalStateException if not yet initialized.
         */
        public val instance: AppContainer
            get() = checkNotNull(current) {
                "AppContainer has not been initialized yet."
            }

        /**
         * Initializes the internal instance of [AppContainer],
         * using the [context]'s `applicationContext`, unless it is already initialized.
         */
        public fun initialize(context: Context) {
            // This runs before the initialized check, so every call is verified, not only the
            // first.
            context.verifyProcess()
            // Later calls keep the first instance and ignore the context they pass.
            if (current == null) {
                // Holding the applicationContext rather than the given context keeps an Activity
                // from being retained for the app's lifetime.
                current = AppContainer(context.applicationContext)
            }
        }
    }
}
