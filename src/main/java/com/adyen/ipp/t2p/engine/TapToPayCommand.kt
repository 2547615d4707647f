/*
 * Models the commands exchanged with the tap-to-pay engine. Input commands load transaction tags,
 * contactless and OLA configuration, or start, cancel or initialize a transaction. Under
 * TapToPayOutputCommand sit the kernel's reported events: card polling and detection, online
 * processing, results, errors, restarts and PIN capture. Every class that carries data takes the
 * same path: the constructor's arguments go to a native builder returning an Array<Any?>, and a
 * second native call receives the new object and that array. Classes without data expose a
 * companion instance field instead, and a native call in their static initializer runs right after
 * the library loads.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.engine

import android.app.Activity

import ca.dalrerix.adyen.sdk.ola.types.OlaError
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorL2
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorL3

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.engine.Command
import com.adyen.ipp.t2p.mvi.TapToPayUserAction

import ipp_pttp.Loader

import java.util.ArrayList

// Fields, singleton instances, equality and string forms are provided by the native ipp_pttp library.
sealed interface TapToPayCommand : Command {

    /**
     * Takes a java.util.ArrayList rather than a Kotlin List. A caller holding a read-only list
     * must copy it into an ArrayList first. Null is accepted by the signature.
     */
    class LoadTransactionTags(transactionTags: ArrayList<*>?) : TapToPayCommand {
        /**
         * Declared default is null. The constructor argument is not assigned here by Kotlin, so
         * the field holds whatever the native call in init leaves in it.
         */
        @JvmField
        var transactionTags: ArrayList<*>? = null

        /**
         * Property initializers and init blocks run in textual order. The null default above is
         * therefore set before the native calls run and cannot overwrite what they write. Moving
         * this block above the field would reverse that.
         */
        init {
            val values = `$ipp_pttp$B4b597ffe`(transactionTags)
            `$ipp_pttp$E4b597ffe`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                // Called once per class, right after the library is loaded and before any instance
                // exists. The argument is a fixed per-class constant passed through unchanged.
                Loader.l(1223511320)
            }

            /**
             * Receives the raw constructor argument and returns an array, which the init block
             * hands on unread to the apply function below.
             */
            @JvmStatic
            private external fun `$ipp_pttp$B4b597ffe`(transactionTags: ArrayList<*>?): Array<Any?>

            /**
             * Both parameters are typed Any?, so the compiler does not check that the array came
             * from the builder with the same suffix. Keep each builder and apply call paired.
             */
            @JvmStatic
            private external fun `$ipp_pttp$E4b597ffe`(target: Any?, values: Any?)
        }
    }

    /**
     * Unlike LoadTransactionTags, accepts any List, with elements of unchecked type. Nothing on
     * the Kotlin side checks what the list holds or whether it is empty.
     */
    class LoadTerminalContactlessConfig(contactlessConfigs: List<*>?) : TapToPayCommand {
        @JvmField
        var contactlessConfigs: List<*>? = null

        init {
            val values = `$ipp_pttp$Ba5c6d867`(contactlessConfigs)
            `$ipp_pttp$Ea5c6d867`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(-125284090)
            }

            @JvmStatic
            private external fun `$ipp_pttp$Ba5c6d867`(contactlessConfigs: List<*>?): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$Ea5c6d867`(target: Any?, values: Any?)
        }
    }

    /**
     * The configuration arrives as raw bytes. The Kotlin code neither parses nor copies the array;
     * it passes the caller's reference straight to the builder.
     */
    class LoadOlaConfiguration(configuration: ByteArray?) : TapToPayCommand {
        @JvmField
        var configuration: ByteArray? = null

        init {
            val values = `$ipp_pttp$B89b618e2`(configuration)
            `$ipp_pttp$E89b618e2`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(773188509)
            }

            @JvmStatic
            private external fun `$ipp_pttp$B89b618e2`(configuration: ByteArray?): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E89b618e2`(target: Any?, values: Any?)
        }
    }

    /**
     * delayMillis is passed to the native builder but has no matching field, so it cannot be read
     * back from the object. transactionType, interactive and message can.
     */
    class StartTransaction(
        transactionType: Int,
        interactive: Boolean,
        message: UiString?,
        delayMillis: Int
    ) : TapToPayCommand {
        @JvmField
        var transactionType: Int = 0

        @JvmField
        var interactive: Boolean = false

        @JvmField
        var message: UiString? = null

        init {
            val values = `$ipp_pttp$B909ca66b`(transactionType, interactive, message, delayMillis)
            `$ipp_pttp$E909ca66b`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(-1665797680)
            }

            /**
             * delayMillis is an Int here, while KernelRestartTransaction carries its delay as a
             * Long. A delay above Int.MAX_VALUE in the latter must be narrowed before it can be
             * passed back here.
             */
            @JvmStatic
            private external fun `$ipp_pttp$B909ca66b`(
                transactionType: Int,
                interactive: Boolean,
                message: UiString?,
                delayMillis: Int
            ): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E909ca66b`(target: Any?, values: Any?)
        }
    }

    /**
     * Carries no data, so the Kotlin code gives instances nothing to tell them apart. The
     * companion exposes a shared instance alongside the public constructor.
     */
    class CancelTransaction : TapToPayCommand {
        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            /**
             * Declared null and never assigned in Kotlin. It holds a value only if the native call
             * in the static initializer, or a later writer of this public var, sets one. Check it
             * for null before use.
             */
            @JvmField
            var instance: CancelTransaction? = null

            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(1865691747)
                // Runs last in the static initializer, after the library load and the Loader call,
                // so by then both have completed.
                `$ipp_pttp$COI`()
            }

            @JvmStatic
            private external fun `$ipp_pttp$COI`()
        }
    }

    /**
     * The Activity is the only input. TapToPayEngine declares a native overload that takes exactly
     * this command type plus a continuation.
     */
    class InitializeKernel(activity: Activity?) : TapToPayCommand {
        @JvmField
        var activity: Activity? = null

        init {
            val values = `$ipp_pttp$B361c3a62`(activity)
            `$ipp_pttp$E361c3a62`(this, values)
        }

        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(1295435941)
            }

            @JvmStatic
            private external fun `$ipp_pttp$B361c3a62`(activity: Activity?): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E361c3a62`(target: Any?, values: Any?)
        }
    }

    /**
     * Extends the sealed TapToPayCommand but is not sealed itself, so code anywhere may add
     * further output commands. A when over TapToPayCommand must handle this interface as a whole
     * to be exhaustive; listing only the classes below is not enough.
     */
    interface TapToPayOutputCommand : TapToPayCommand {

        /**
         * Mirrors TapToPayCallback.TapToPayOnOnlineProcessing field for field, except that it has
         * no cardData.
         */
        class KernelOnlineProcessing(
            requestData: ByteArray?,
            responseData: ByteArray?,
            tags: List<*>?,
            outcome: TapToPayOutcome?
        ) : TapToPayOutputCommand {
            @JvmField
            var requestData: ByteArray? = null

            @JvmField
            var responseData: ByteArray? = null

            @JvmField
            var tags: List<*>? = null

            @JvmField
            var outcome: TapToPayOutcome? = null

            init {
                val values = `$ipp_pttp$Bcdb3f16e`(requestData, responseData, tags, outcome)
                `$ipp_pttp$Ecdb3f16e`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1404833905)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Bcdb3f16e`(
                    requestData: ByteArray?,
                    responseData: ByteArray?,
                    tags: List<*>?,
                    outcome: TapToPayOutcome?
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Ecdb3f16e`(target: Any?, values: Any?)
            }
        }

        class PresentResult(
            title: UiString?,
            subtitle: UiString?,
            approved: Boolean,
            sound: ResultSound?,
            message: UiString?
        ) : TapToPayOutputCommand {
            @JvmField
            var title: UiString? = null

            @JvmField
            var subtitle: UiString? = null

            @JvmField
            var approved: Boolean = false

            /**
             * This field is neither a constructor parameter nor passed to the builder. Its only
             * Kotlin-side value is the false default; any other value must come from the native
             * apply call or a later assignment.
             */
            @JvmField
            var retryable: Boolean = false

            @JvmField
            var sound: ResultSound? = null

            @JvmField
            var message: UiString? = null

            init {
                // The builder receives five values in constructor order. title, subtitle and
                // message are all UiString, so swapping two of them would still compile but send
                // text to the wrong slot.
                val values = `$ipp_pttp$B4a0fc7ed`(title, subtitle, approved, sound, message)
                `$ipp_pttp$E4a0fc7ed`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-1822937929)
                }

                @JvmStatic
                private external fun `$ipp_pttp$B4a0fc7ed`(
                    title: UiString?,
                    subtitle: UiString?,
                    approved: Boolean,
                    sound: ResultSound?,
                    message: UiString?
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$E4a0fc7ed`(target: Any?, values: Any?)
            }
        }

        class KernelCancelled : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                /**
                 * Like CancelTransaction.instance, this field is never set by Kotlin code. Match
                 * these events with an is check rather than by identity with this field, which may
                 * be null.
                 */
                @JvmField
                var instance: KernelCancelled? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-208907896)
                    `$ipp_pttp$COI`()
                }

                /**
                 * Every no-data class declares its own private function with this same name.
                 * Private companion members are resolved per class, so the names never conflict.
                 */
                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        class KernelCardRemoved : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                @JvmField
                var instance: KernelCardRemoved? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1585766761)
                    `$ipp_pttp$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        /**
         * Carries only a nullable UiString message, the same type StartTransaction takes for its
         * message.
         */
        class KernelCardRequested(message: UiString?) : TapToPayOutputCommand {
            @JvmField
            var message: UiString? = null

            init {
                val values = `$ipp_pttp$B9908220a`(message)
                `$ipp_pttp$E9908220a`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1508396065)
                }

                @JvmStatic
                private external fun `$ipp_pttp$B9908220a`(message: UiString?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$E9908220a`(target: Any?, values: Any?)
            }
        }

        class KernelCardDetected : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                @JvmField
                var instance: KernelCardDetected? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1403360313)
                    `$ipp_pttp$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        class KernelCardPollingTimedOut : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                @JvmField
                var instance: KernelCardPollingTimedOut? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-2144815464)
                    `$ipp_pttp$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        /**
         * Carries the failure only as an IllegalStateException. Other exception types must be
         * wrapped before they can travel in this command, and null is allowed.
         */
        class KernelError(error: IllegalStateException?) :
            TapToPayOutputCommand {
            @JvmField
            var error: IllegalStateException? = null

            init {
                val values = `$ipp_pttp$Bb417aacb`(error)
                `$ipp_pttp$Eb417aacb`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1934955106)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Bb417aacb`(error: IllegalStateException?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Eb417aacb`(target: Any?, values: Any?)
            }
        }

        class KernelInvalidCard : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                @JvmField
                var instance: KernelInvalidCard? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1195858096)
                    `$ipp_pttp$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        class KernelValidCard : TapToPayOutputCommand {
            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                @JvmField
                var instance: KernelValidCard? = null

                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-1590324697)
                    `$ipp_pttp$COI`()
                }

                @JvmStatic
                private external fun `$ipp_pttp$COI`()
            }
        }

        /**
         * Carries an ErrorCondition rather than an exception. A handler that matches KernelError
         * does not catch this type and must match it separately.
         */
        class KernelTerminatedByCondition(condition: ErrorCondition?) :
            TapToPayOutputCommand {
            @JvmField
            var condition: ErrorCondition? = null

            init {
                val values = `$ipp_pttp$Ba3a17768`(condition)
                `$ipp_pttp$Ea3a17768`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-863442486)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Ba3a17768`(condition: ErrorCondition?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Ea3a17768`(target: Any?, values: Any?)
            }
        }

        /**
         * Has two secondary constructors and no primary one, each with its own builder and apply
         * pair. The fields get their declared defaults first, then whichever pair the chosen
         * constructor calls runs.
         */
        class KernelRestartTransaction : TapToPayOutputCommand {
            @JvmField
            var transactionType: Int = 0

            @JvmField
            var message: TapToPayUserAction.KernelMessage? = null

            @JvmField
            var delayMillis: Long = 0

            constructor(
                transactionType: Int,
                message: TapToPayUserAction.KernelMessage?,
                delayMillis: Long
            ) {
                val values = `$ipp_pttp$Ba3ba7c18`(transactionType, message, delayMillis)
                `$ipp_pttp$Ea3ba7c18`(this, values)
            }

            /**
             * Takes an index in place of message and delay, and Kotlin maps index to no field.
             * After KernelRestartTransaction(type, 2), for example, message stays null and
             * delayMillis stays 0 unless this native pair sets them. The three-argument builder is
             * never called on that path.
             */
            constructor(transactionType: Int, index: Int) {
                val values = `$ipp_pttp$Bd8e99635`(transactionType, index)
                `$ipp_pttp$Ed8e99635`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-1866178861)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Ba3ba7c18`(
                    transactionType: Int,
                    message: TapToPayUserAction.KernelMessage?,
                    delayMillis: Long
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Bd8e99635`(transactionType: Int, index: Int): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Ea3ba7c18`(target: Any?, values: Any?)

                @JvmStatic
                private external fun `$ipp_pttp$Ed8e99635`(target: Any?, values: Any?)
            }
        }

        /**
         * index is the same kind of Int that KernelRestartTransaction's two-argument constructor
         * accepts. fallback has no counterpart there.
         */
        class KernelSelectNextRestartTransaction(index: Int, fallback: Boolean) :
            TapToPayOutputCommand {
            @JvmField
            var index: Int = 0

            @JvmField
            var fallback: Boolean = false

            init {
                val values = `$ipp_pttp$Be1a54e35`(index, fallback)
                `$ipp_pttp$Ee1a54e35`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-606907709)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Be1a54e35`(index: Int, fallback: Boolean): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Ee1a54e35`(target: Any?, values: Any?)
            }
        }

        /**
         * Carries only the L2 and L3 error values. KernelOlaError carries the same two plus a
         * top-level OlaError, so a handler needing that top-level value must match KernelOlaError.
         */
        class KernelProcessIncorrectOutcome(
            olaErrorL2: OlaErrorL2?,
            olaErrorL3: OlaErrorL3?
        ) : TapToPayOutputCommand {
            @JvmField
            var olaErrorL2: OlaErrorL2? = null

            @JvmField
            var olaErrorL3: OlaErrorL3? = null

            init {
                val values = `$ipp_pttp$B78102d19`(olaErrorL2, olaErrorL3)
                `$ipp_pttp$E78102d19`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(1776720011)
                }

                @JvmStatic
                private external fun `$ipp_pttp$B78102d19`(olaErrorL2: OlaErrorL2?, olaErrorL3: OlaErrorL3?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$E78102d19`(target: Any?, values: Any?)
            }
        }

        class KernelOlaError(
            olaError: OlaError?,
            olaErrorL2: OlaErrorL2?,
            olaErrorL3: OlaErrorL3?,
        ) : TapToPayOutputCommand {
            @JvmField
            var olaError: OlaError? = null

            @JvmField
            var olaErrorL2: OlaErrorL2? = null

            @JvmField
            var olaErrorL3: OlaErrorL3? = null

            init {
                val values = `$ipp_pttp$B2b9f1fc7`(olaError, olaErrorL2, olaErrorL3)
                `$ipp_pttp$E2b9f1fc7`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-1170100227)
                }

                @JvmStatic
                private external fun `$ipp_pttp$B2b9f1fc7`(
                    olaError: OlaError?,
                    olaErrorL2: OlaErrorL2?,
                    olaErrorL3: OlaErrorL3?
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$E2b9f1fc7`(target: Any?, values: Any?)
            }
        }

        /**
         * kernelInfo is a plain nullable String; nothing in Kotlin checks its format or whether it
         * is empty.
         */
        class KernelInitialized(kernelInfo: String?) : TapToPayOutputCommand {
            @JvmField
            var kernelInfo: String? = null

            init {
                val values = `$ipp_pttp$B8708457a`(kernelInfo)
                `$ipp_pttp$E8708457a`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(-819245882)
                }

                @JvmStatic
                private external fun `$ipp_pttp$B8708457a`(kernelInfo: String?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$E8708457a`(target: Any?, values: Any?)
            }
        }

        class CapturePinCommand(
            title: UiString?,
            subtitle: UiString?,
            prompt: UiString?,
            cardLabel: String?,
            pinTryCount: Int,
            amount: AdyenAmount?,
            currencyCode: String?
        ) : TapToPayOutputCommand {
            @JvmField
            var title: UiString? = null

            @JvmField
            var subtitle: UiString? = null

            @JvmField
            var prompt: UiString? = null

            @JvmField
            var cardLabel: String? = null

            /**
             * Declared default is 0. The Kotlin side does not check its range, so a negative count
             * reaches the builder as given.
             */
            @JvmField
            var pinTryCount: Int = 0

            @JvmField
            var amount: AdyenAmount? = null

            /**
             * currencyCode is kept apart from amount, and nothing here checks that the two agree.
             */
            @JvmField
            var currencyCode: String? = null

            init {
                // Seven values cross in constructor order. title, subtitle and prompt share the
                // UiString type, and cardLabel and currencyCode share String. Reordering the
                // builder's parameters without the call would still compile but shift values into
                // the wrong slots.
                val values = `$ipp_pttp$Bd0a79f0e`(title, subtitle, prompt, cardLabel, pinTryCount, amount, currencyCode)
                `$ipp_pttp$Ed0a79f0e`(this, values)
            }

            external override fun equals(other: Any?): Boolean

            external override fun hashCode(): Int

            external override fun toString(): String

            companion object {
                init {
                    System.loadLibrary("ipp_pttp")
                    Loader.l(672237316)
                }

                @JvmStatic
                private external fun `$ipp_pttp$Bd0a79f0e`(
                    title: UiString?,
                    subtitle: UiString?,
                    prompt: UiString?,
                    cardLabel: String?,
                    pinTryCount: Int,
                    amount: AdyenAmount?,
                    currencyCode: String?
                ): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pttp$Ed0a79f0e`(target: Any?, values: Any?)
            }
        }
    }
}
