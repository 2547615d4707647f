package com.adyen.ipp.networking

/**
 * Where TraceParentTracker keeps the PSP reference; its users are native.
 */
interface PspReferenceStore
