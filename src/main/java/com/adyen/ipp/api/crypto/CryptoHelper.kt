package com.adyen.ipp.api.crypto

/**
 * Base class for implementing crypto helpers.
 */
internal interface CryptoHelper<Request, Response> {
    /**
     * Executes the operation represented by this [CryptoHelper].
     *
     * @param request operation object.
     * @return Result object representing an operation result.
     */
    fun execute(request: Request): Result<Response>
}
