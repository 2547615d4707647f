/*
 * Remote log contract: a category, a timestamp and a text description.
 */
package com.adyen.ipp.core.logging.api

import java.time.Instant

interface RemoteLog : LogType {

    val category: String

    val date: Instant

    val description: String
}
