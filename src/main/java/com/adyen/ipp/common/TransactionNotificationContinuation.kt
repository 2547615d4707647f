// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for a call on processor; the resume body is native.
 */
class TransactionNotificationContinuation(
    @JvmField val processor: MetadataProcessor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Plain fields so the native body can read and write them; keep their names and types
     * unchanged.
     */
    @JvmField
    var notification: TransactionStorage.TransactionStorageNotification? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Class initialisation runs before any invokeSuspend call, so the native body is bound
        // first.
        init {
            // Registers the native implementation of this class.
            Loader.l(-734358636)
        }
    }
}
