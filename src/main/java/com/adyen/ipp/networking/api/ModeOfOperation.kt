package com.adyen.ipp.networking.api

/**
 * The mode the backend assigns this installation, as read by [ModeOfOperationRepository]; its
 * value is decoded by the native repository.
 */
class ModeOfOperation(val value: String)
