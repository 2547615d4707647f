/*
 * Turns a TransactionResult into a TxDSLResult in native code and holds a mapper from
 * TapToPayApiCommandModel to TapToPayCommand. The constructor gives that mapper to a native
 * function, then passes the returned state and this object to a second one. The companion loads
 * ipp_pttp and calls Loader.l first, and loadLibrary throws UnsatisfiedLinkError if the library is
 * absent.
 */
package com.adyen.ipp.t2p.data.mappers

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.TapToPayApiCommandModel
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCommandMapper
import com.adyen.ipp.t2p.engine.TapToPayCommand
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import ipp_pttp.Loader

internal class TapToPayTxDSLMapper : TxDSLMapper {
    lateinit var commandMapper: PaymentInterfaceCommandMapper<TapToPayApiCommandModel, TapToPayCommand>

    // The field is set by the native library.
    constructor(commandMapper: PaymentInterfaceCommandMapper<TapToPayApiCommandModel, TapToPayCommand>) {
        val state = `$ipp_pttp$B2c5f840d`(commandMapper)
        `$ipp_pttp$E2c5f840d`(this, state)
    }

    external override fun map(result: TransactionResult): TxDSLResult

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-902584466)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B2c5f840d`(mapper: PaymentInterfaceCommandMapper<TapToPayApiCommandModel, TapToPayCommand>): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E2c5f840d`(target: Any?, state: Any?)
    }
}
