/*
 * Marker type for remote logs, adding nothing beyond RemoteLog itself.
 */
package com.adyen.ipp.core.logging.api

interface RawLog : RemoteLog
