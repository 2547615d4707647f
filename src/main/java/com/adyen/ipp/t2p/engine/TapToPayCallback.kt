/*
 * Holds the two callback values the tap-to-pay engine can receive: a captured PIN block with its
 * key, and an online-processing round with request, response, card data, tags and an outcome. Each
 * class builds itself in two native steps. First its constructor arguments go to a builder that
 * returns an Array<Any?>. Then that array and the new object go to an apply call.
 */
package com.adyen.ipp.t2p.engine

import com.adyen.ipp.core.api.engine.EngineCallback

import ipp_pttp.Loader

// Fields, equality and string forms are provided by the native ipp_pttp library.
sealed interface TapToPayCallback : EngineCallback {

    class TapToPayOnPinCaptured(
        pinBlock: ByteArray?,
        pinKey: ByteArray?,
    ) : TapToPayCallback {
        /**
         * Starts as null. The Kotlin code never copies the pinBlock constructor argument here, so
         * any value comes from the native apply call in init.
         */
        @JvmField
        var pinBlock: ByteArray? = null

        @JvmField
        var pinKey: ByteArray? = null

        init {
            // The order matters: the builder must run first, because its array is the only input
            // the apply call gets besides this. Kotlin never reads the array itself.
            val values = `$ipp_pttp$Bce5df257`(pinBlock, pinKey)
            `$ipp_pttp$Ece5df257`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            /**
             * Companion init blocks run in the class's static initializer. So the library is
             * loaded before any constructor or external member of this class can run. Repeat
             * loadLibrary calls from sibling classes in the same class loader are ignored.
             */
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(-2025831051)
            }

            @JvmStatic
            private external fun `$ipp_pttp$Bce5df257`(pinBlock: ByteArray?, pinKey: ByteArray?): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$Ece5df257`(target: Any?, values: Any?)
        }
    }

    class TapToPayOnOnlineProcessing(
        requestData: ByteArray?,
        responseData: ByteArray?,
        cardData: ByteArray?,
        tags: List<*>?,
        outcome: TapToPayOutcome?,
    ) : TapToPayCallback {
        @JvmField
        var requestData: ByteArray? = null

        @JvmField
        var responseData: ByteArray? = null

        @JvmField
        var cardData: ByteArray? = null

        @JvmField
        var tags: List<*>? = null

        @JvmField
        var outcome: TapToPayOutcome? = null

        init {
            val values = `$ipp_pttp$B6d3152ed`(requestData, responseData, cardData, tags, outcome)
            `$ipp_pttp$E6d3152ed`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(1762667125)
            }

            @JvmStatic
            private external fun `$ipp_pttp$B6d3152ed`(
                requestData: ByteArray?,
                responseData: ByteArray?,
                cardData: ByteArray?,
                tags: List<*>?,
                outcome: TapToPayOutcome?,
            ): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E6d3152ed`(target: Any?, values: Any?)
        }
    }
}
