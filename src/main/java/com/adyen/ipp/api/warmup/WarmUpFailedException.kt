package com.adyen.ipp.api.warmup

/**
 * Exception for when the warm up fails to execute.
 */
class WarmUpFailedException : Exception("Warm Up failed to execute")
