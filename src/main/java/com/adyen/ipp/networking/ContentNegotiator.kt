package com.adyen.ipp.networking

/**
 * Encodes request bodies and decodes response bodies (HttpRequestInterceptor, the content and signature continuations); its calls are native.
 */
interface ContentNegotiator
