/*
 * Builds the Nexo response sent back for a diagnosis request and renders string maps as query
 * strings. The response reuses the request's header where there is one, switched to category
 * Diagnosis and type Response; otherwise the private header helper makes a fresh one.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.HostStatus
import com.adyen.ipp.api.internal.payment.model.MessageCategory
import com.adyen.ipp.api.internal.payment.model.MessageClass
import com.adyen.ipp.api.internal.payment.model.MessageHeader
import com.adyen.ipp.api.internal.payment.model.MessageType
import com.adyen.ipp.api.internal.payment.model.NexoDiagnosisResponse
import com.adyen.ipp.api.internal.payment.model.NexoPaymentResponse
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.api.internal.payment.model.NexoResponse
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.internal.payment.model.POIStatus
import com.adyen.ipp.api.internal.payment.model.ResponseResult

internal object NexoResponseUtils {

    /**
     * Only the result, the text and the host reachability vary. Communication OK, global status
     * "OK" and a single host entry are fixed, and a null message becomes an empty
     * additionalResponse.
     */
    fun buildDiagnosisResponse(
        saleToPOIRequest: NexoRequestWrapper?,
        message: String?,
        result: ResponseResult,
        diagnosticsSuccess: Boolean,
    ): NexoResponseWrapper {
        // Null when the wrapper, its inner request or the header is missing, and each of those
        // cases gets the fresh header.
        val messageHeader = saleToPOIRequest?.saleToPOIRequest?.messageHeader
        return NexoResponseWrapper(
            NexoResponse(
                messageHeaderFor(messageHeader = messageHeader, category = MessageCategory.Diagnosis),
                diagnosisResponse = NexoDiagnosisResponse(
                    NexoPaymentResponse.Response(
                        additionalResponse = message.orEmpty(),
                        result = result
                    ),
                    POIStatus(communicationOKFlag = true, globalStatus = "OK"),
                    listOf(HostStatus(isReachableFlag = diagnosticsSuccess, acquirerID = "0"))
                )
            )
        )
    }

    /**
     * Joins the map entries as `key=value` pairs separated by `&`, or returns null if there are none.
     */
    fun mapToQueryString(map: Map<String, String>): String? {
        // Entries appear in the map's iteration order, inserted as given; for example, {a=1, b=2}
        // gives "a=1&b=2". Only an empty map gives null, since each entry adds at least "=".
        return map.map { "${it.key}=${it.value}" }.joinToString("&").ifEmpty { null }
    }

    /**
     * The header of a response: the request's header turned into a Response of the given category,
     * or an empty service header when no request header came.
     */
    private fun messageHeaderFor(messageHeader: MessageHeader?, category: MessageCategory): MessageHeader =
        messageHeader?.copy(messageCategory = category, messageType = MessageType.Response)
            ?: MessageHeader(
                protocolVersion = "3.0",
                messageClass = MessageClass.Service,
                messageCategory = category,
                messageType = MessageType.Response,
                serviceId = "",
                saleId = "",
                poiId = "",
            )
}
