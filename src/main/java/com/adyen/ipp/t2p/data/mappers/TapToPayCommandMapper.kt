package com.adyen.ipp.t2p.data.mappers

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.ApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.CommonApiCommandModel
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCommandMapper
import com.adyen.ipp.core.api.android.ui.StringResourceMapper
import com.adyen.ipp.core.api.engine.Command
import ipp_pttp.Loader

/**
 * stringResourceMapper is assigned by the native step, not the constructor body, so reading it
 * earlier throws.
 */
internal class TapToPayCommandMapper : PaymentInterfaceCommandMapper {
    lateinit var stringResourceMapper: StringResourceMapper

    // The field is set by the native library.
    constructor(stringResourceMapper: StringResourceMapper) {
        val state = `$ipp_pttp$B2d863082`(stringResourceMapper)
        `$ipp_pttp$E2d863082`(this, state)
    }

    /**
     * map may return null, but mapCommon is typed to always return a Command. Callers of map must
     * handle the null case.
     */
    external override fun map(model: ApiCommandModel): Command?

    external override fun mapCommon(model: CommonApiCommandModel): Command

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1292463533)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B2d863082`(mapper: StringResourceMapper): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E2d863082`(target: Any?, state: Any?)
    }
}
