/*
 * Maps API command models to TapToPayCommand values. map takes Tap to Pay models and mapCommon
 * takes common models, and both are native. The constructor sends the StringResourceMapper for
 * BackendLocalizedString to a native function, then passes the returned state and this object to a
 * second one. The companion loads ipp_pttp and calls Loader.l before either mapping function can
 * be reached.
 */
package com.adyen.ipp.t2p.data.mappers

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.TapToPayApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.CommonApiCommandModel
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCommandMapper
import com.adyen.ipp.core.api.android.ui.StringResourceMapper
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import com.adyen.ipp.t2p.engine.TapToPayCommand
import ipp_pttp.Loader

internal class TapToPayCommandMapper : PaymentInterfaceCommandMapper<TapToPayApiCommandModel, TapToPayCommand> {
    lateinit var stringResourceMapper: StringResourceMapper<BackendLocalizedString>

    // The field is set by the native library.
    constructor(stringResourceMapper: StringResourceMapper<BackendLocalizedString>) {
        val state = `$ipp_pttp$B2d863082`(stringResourceMapper)
        `$ipp_pttp$E2d863082`(this, state)
    }

    external override fun map(model: TapToPayApiCommandModel): TapToPayCommand

    external override fun mapCommon(model: CommonApiCommandModel): TapToPayCommand

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1292463533)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B2d863082`(mapper: StringResourceMapper<BackendLocalizedString>): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E2d863082`(target: Any?, state: Any?)
    }
}
