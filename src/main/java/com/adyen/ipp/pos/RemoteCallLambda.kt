/*
 * Forwards to the client's connect through a private suspend extension and returns its result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient

private suspend fun InPersonPaymentsClient.connectCall() = this.connect()
