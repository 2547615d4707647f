package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import kotlin.comparisons.compareValues

/**
 * Comparator for RemoteLogWrapper instances based on their Date property.
 * Multiple logs can have the same date
 */
internal class LogDateComparator : Comparator<RemoteLogWrapper> {

    /**
     * Equal dates return 0, so logs sharing a date keep no defined order among themselves.
     */
    override fun compare(o1: RemoteLogWrapper, o2: RemoteLogWrapper): Int {
        return compareValues(o1.log.date, o2.log.date)
    }
}
