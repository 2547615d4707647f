package com.adyen.ipp.api.warmup

/**
 * Exception for when a warm up is attempted while a previous warm up is still in progress.
 */
class WarmUpInProgressException : Exception("Warm up is already in progress")
