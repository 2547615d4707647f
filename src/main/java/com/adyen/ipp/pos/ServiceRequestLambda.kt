/*
 * Passes a request code and extras to the service's handler and forwards any non-null reply to
 * onResult.
 */
package com.adyen.ipp.pos

import android.os.Bundle
import com.adyen.ipp.api.InPersonPaymentsService

suspend fun ServiceRequestLambda(
    onResult: (Any?) -> Unit, 
    service: InPersonPaymentsService, 
    requestCode: Int, 
    extras: Bundle?
): Unit {
    val handler = service.inPersonPaymentsHandler
    // Null extras become Bundle.EMPTY; a missing handler or a null reply skips onResult entirely.
    handler?.handleMessage(requestCode, extras ?: Bundle.EMPTY)?.let(onResult)
}
