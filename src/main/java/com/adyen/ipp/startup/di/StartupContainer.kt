package com.adyen.ipp.startup.di

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import ipp_pm.Loader
import ipp_pm.Value

/**
 * Slot 0 of the native array is the Container set; slots 3 and 1 give its two integers, in that
 * order.
 */
class StartupContainer private constructor(os: Array<Any?>) : Container(
    os[0] as Set<Nothing>,
    (os[3] as Value).i,
    (os[1] as Value).i,
    null
) {

    constructor() : this(`$ipp_pm$B0b7724ae`())

    init {
        // Runs after the Container constructor has already used the array.
        `$ipp_pm$E0b7724ae`(this, os)
    }

    class SingletonProvider<T : Any>(
        @JvmField val container: StartupContainer
    ) : Provider {

        external override fun provide(): Any?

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
