/*
 * Implements both PaymentEngine and CommandQueue over Command. Commands enter through queueCommand
 * or queueCommands, leave as SharedFlow streams, and can be stashed, cleared or released. The
 * constructor hands its five collaborators to a native builder, then passes that array and the
 * engine to a native apply call. The fields below start as null, false or 0 until that call runs.
 * The overloaded a functions take a continuation last and can suspend. initialize receives the
 * CoroutineScope that the scope field has room for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.engine

import ca.dalrerix.adyen.sdk.ola.types.OlaError
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorIndicator
import ca.dalrerix.adyen.sdk.ola.types.OlaOutcomeParameter

import com.adyen.ipp.api.internal.keymanagement.SetDukptStateUseCase
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.engine.Command
import com.adyen.ipp.core.api.engine.CommandQueue
import com.adyen.ipp.core.api.engine.PaymentEngine
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.t2p.domain.usecases.GetAidPriorityListUseCase

import ipp_pttp.Loader

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex

// State is set up and all logic runs inside the native ipp_pttp library.
class TapToPayEngine(
    commandQueue: CommandQueue<Command>?,
    aidPriorityListUseCase: GetAidPriorityListUseCase?,
    dukptStateUseCase: SetDukptStateUseCase?,
    dispatcherProvider: CoroutineDispatcherProvider?,
    logger: Logger?
) : PaymentEngine<Command>, CommandQueue<Command> {

    @JvmField
    var commandQueue: CommandQueue<Command>? = null

    @JvmField
    var aidPriorityListUseCase: GetAidPriorityListUseCase? = null

    @JvmField
    var dukptStateUseCase: SetDukptStateUseCase? = null

    @JvmField
    var dispatcherProvider: CoroutineDispatcherProvider? = null

    @JvmField
    var logger: Logger? = null

    /**
     * A function type with TapToPayCallback as receiver, invoked as callback(value) or
     * value.callback(). The field is nullable, so check it before invoking.
     */
    @JvmField
    var callback: (TapToPayCallback.() -> Unit)? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var kernel: TapToPayKernel? = null

    /**
     * initialized and released are separate flags, so the types allow any combination of the two.
     * AtomicBoolean lets them be read and flipped from different threads without holding the
     * mutex.
     */
    @JvmField
    var initialized: AtomicBoolean? = null

    @JvmField
    var released: AtomicBoolean? = null

    @JvmField
    var executionCount: Int = 0

    /**
     * mutableCommands has the writable type and sharedCommands the read-only one. Both start as
     * null and are set, if at all, outside Kotlin code.
     */
    @JvmField
    var mutableCommands: MutableSharedFlow<Command>? = null

    @JvmField
    var sharedCommands: SharedFlow<Command>? = null

    init {
        val values = `$ipp_pttp$B02ddfd76`(
            commandQueue,
            aidPriorityListUseCase,
            dukptStateUseCase,
            dispatcherProvider,
            logger
        )
        `$ipp_pttp$E02ddfd76`(this, values)
    }

    /**
     * Each overload ends with a ContinuationImpl and returns Any?, the JVM form of a suspending
     * call: the return is either the result or the coroutine suspension marker, so never cast it
     * unchecked. The file-level INVISIBLE_MEMBER and INVISIBLE_REFERENCE suppressions are what
     * allow naming ContinuationImpl, which is internal to the Kotlin standard library.
     */
    external fun a(
        errorCode: Int,
        errorIndicator: OlaErrorIndicator?,
        delayMillis: Long,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(olaError: OlaError?, errorIndicator: OlaErrorIndicator?, continuation: ContinuationImpl?): Any?

    external fun a(errorIndicator: OlaErrorIndicator?, continuation: ContinuationImpl?): Any?

    external fun a(
        outcomeParameter: OlaOutcomeParameter?,
        errorIndicator: OlaErrorIndicator?,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(command: TapToPayCommand.InitializeKernel?, continuation: ContinuationImpl?): Any?

    external fun a(
        kernel: TapToPayKernel?,
        index: Int,
        count: Int,
        errorIndicator: OlaErrorIndicator?,
        tags: List<*>?,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(
        kernel: TapToPayKernel?,
        outcome: OlaOutcomeParameter.Outcome?,
        tags: List<*>?,
        messageId: OlaOutcomeParameter.OlaMsdId?,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(
        kernel: TapToPayKernel?,
        outcome: OlaOutcomeParameter.Outcome?,
        tags: List<*>?,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(
        kernel: TapToPayKernel?,
        outcomeParameter: OlaOutcomeParameter?,
        index: Int,
        count: Int,
        errorIndicator: OlaErrorIndicator?,
        tags: List<*>?,
        messageId: OlaOutcomeParameter.OlaMsdId?,
        delayMillis: Long,
        continuation: ContinuationImpl?
    ): Any?

    external fun a(block: Function2<*, *, *>?, continuation: ContinuationImpl?): Any?

    external override suspend fun clear()

    /**
     * The getter is native. Callers get a read-only SharedFlow that many collectors can observe at
     * once but none can emit into.
     */
    override val commands: SharedFlow<Command>
        external get

    override val trackCommandExecutionFlow: SharedFlow<Command>
        external get

    external override suspend fun initialize(scope: CoroutineScope)

    external override suspend fun queueCommand(command: Command)

    external override suspend fun queueCommands(commands: List<Command>)

    external override suspend fun release()

    external override suspend fun stashCommands(): List<Command>

    external override suspend fun stashCurrentQueue(): List<Command>

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1764713248)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B02ddfd76`(
            commandQueue: CommandQueue<Command>?,
            aidPriorityListUseCase: GetAidPriorityListUseCase?,
            dukptStateUseCase: SetDukptStateUseCase?,
            dispatcherProvider: CoroutineDispatcherProvider?,
            logger: Logger?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E02ddfd76`(target: Any?, values: Any?)

        // Static helpers take the engine as an explicit first argument. The second helper accepts
        // a plain Continuation rather than a ContinuationImpl, so any continuation can be passed
        // to it.
        @JvmStatic
        external fun a(
            engine: TapToPayEngine?,
            kernel: TapToPayKernel?,
            result: TapToPayKernel.TransactionResult?,
            continuation: ContinuationImpl?
        ): Any?

        @JvmStatic
        external fun a(
            engine: TapToPayEngine?,
            scope: CoroutineScope?,
            command: TapToPayCommand?,
            continuation: Continuation<*>?
        ): Any?
    }
}
