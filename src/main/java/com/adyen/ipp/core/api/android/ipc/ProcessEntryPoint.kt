/*
 * Marker interface with no members, implemented by ProcessEntryPointInitializer.
 */
package com.adyen.ipp.core.api.android.ipc

interface ProcessEntryPoint
