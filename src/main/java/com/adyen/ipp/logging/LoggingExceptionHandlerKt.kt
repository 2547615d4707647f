package com.adyen.ipp.logging

/**
 * The log tag for the LoggingExceptionHandler class
 */
private const val TAG = "LoggingExceptionHandler"
