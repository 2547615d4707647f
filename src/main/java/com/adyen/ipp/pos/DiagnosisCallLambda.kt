/*
 * Wraps the client's getVersion call in a private suspend extension that returns its result
 * unchanged.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient

private suspend fun InPersonPaymentsClient.getVersionCall() = getVersion()
