/*
 * Forwards to the remote implementation's warmUp through a private suspend extension that takes no
 * arguments.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl

private suspend fun InPersonPaymentsRemoteImpl.warmUpCall() = warmUp()
