package com.adyen.ipp.startup.di

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import ipp_pm.Loader
import ipp_pm.Value

/**
 * Slot 0 of the native array is the Container set and slot 3 its order (slot 1 holds the
 * default-arguments mask of the compiled constructor call, which a source call has no place for).
 */
class StartupContainer private constructor(os: Array<Any?>) : Container(
    os[0] as Set<Container>,
    (os[3] as Value).i,
) {

    constructor() : this(`$ipp_pm$B0b7724ae`())

    init {
        // Runs after the Container constructor has already used the array.
        `$ipp_pm$E0b7724ae`(this, os)
    }

    class SingletonProvider<T : Any>(
        @JvmField val container: StartupContainer
    ) : Provider<T> {

        external override fun provide(): T

        companion object {

            init {
                Loader.l(1256750754)
            }
        }
    }

    companion object {
        /**
         * Lateinit; reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var instance: StartupContainer

        init {
            Loader.l(189831426)
            `$ipp_pm$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pm$B0b7724ae`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$COI`()

        @JvmStatic
        private external fun `$ipp_pm$E0b7724ae`(target: Any?, values: Any?)
    }
}
