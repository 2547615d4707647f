/*
 * Implements MessageSender through external instance functions over requests, headers, categories
 * and tagged messages, while the Kotlin code here only wires up state. Every instance external
 * except a(request) takes a continuation as its last parameter and returns Any?, which is the
 * shape a suspend function has on the JVM.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.internal.payment.model.MessageCategory
import com.adyen.ipp.api.internal.payment.model.MessageHeader
import com.adyen.ipp.core.logging.api.Logger
import ipp_pc.Loader
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MessageTransport(
    session: DiagnosticsListener,
    logger: Logger
) : MessageSender {

    /**
     * This is not the constructor parameter itself. This field and the other lateinit fields get
     * values only in init, and reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var session: DiagnosticsListener

    lateinit var logger: Logger

    /**
     * Same type as the function reference that $ipp_pc$C0cacc9d5 returns.
     */
    lateinit var clock: () -> Instant

    lateinit var mutex: Mutex

    init {
        // The fields are computed and assigned by the native helpers
        val values = `$ipp_pc$Ba895616c`(session, logger)
        // Consumes the array from the call above, so the two calls must stay in this order.
        `$ipp_pc$Ea895616c`(this, values)
    }

    /**
     * The one instance external with no continuation parameter, so it returns its header without
     * suspending.
     */
    external fun a(request: DiagnosisRequest): MessageHeader

    external fun a(category: MessageCategory, messages: List<*>, continuation: ContinuationImpl): Any?

    external fun a(record: TimestampedRecord, message: TaggedMessage, continuation: ContinuationImpl): Any?

    external fun a(message: TaggedMessage, messages: List<*>, continuation: ContinuationImpl): Any?

    external fun a(message: TaggedMessage, continuation: ContinuationImpl): Any?

    external fun a(prefix: String, header: MessageHeader, continuation: ContinuationImpl): Any?

    external fun a(messages: ArrayList<*>, message: TaggedMessage, continuation: ContinuationImpl): Any?

    external fun a(continuation: Continuation<*>): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(message: TaggedMessage, continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    external fun c(continuation: ContinuationImpl): Any?

    companion object {
        // Runs once when the class initializes, which is before any constructor, so it comes
        // before the external calls in init.
        init {
            // Registers the native methods of this class
            Loader.l(1641424586)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba895616c`(session: DiagnosticsListener, logger: Logger): Array<Any?>

        // Supplies the companion's a as a () -> Instant reference.
        @JvmStatic
        private fun `$ipp_pc$C0cacc9d5`(): () -> Instant = ::a

        @JvmStatic
        private external fun `$ipp_pc$Ea895616c`(target: Any?, values: Any?)

        @JvmStatic
        external fun a(): Instant
    }
}
