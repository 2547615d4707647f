package com.adyen.ipp.networking

/**
 * Decodes response bodies; JsonResponseDecoder is the JSON one.
 */
interface ResponseDecoder
