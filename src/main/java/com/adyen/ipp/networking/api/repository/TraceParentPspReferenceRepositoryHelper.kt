/*
 * Contract holding mutable traceParent and pspReference strings, plus a reset() whose effect
 * implementations define.
 */
package com.adyen.ipp.networking.api.repository

interface TraceParentPspReferenceRepositoryHelper {
    var traceParent: String
    var pspReference: String

    fun reset()
}
