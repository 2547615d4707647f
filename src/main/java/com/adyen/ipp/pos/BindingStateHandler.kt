package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.api.android.ipc.BindingContract

// Binds the remote log forwarder while the service is connected and unbinds it on disconnect.
object BindingStateHandler {
    /**
     * States other than Connected and Disconnected are ignored, leaving the current logger binding
     * unchanged.
     */
    suspend operator fun invoke(state: BindingContract.BindingState) {
        if (state == BindingContract.BindingState.Connected) {
            InPersonPayments.logger.bind(RemoteLogForwarder)
        } else if (state == BindingContract.BindingState.Disconnected) {
            InPersonPayments.logger.unbind()
        }
    }
}
