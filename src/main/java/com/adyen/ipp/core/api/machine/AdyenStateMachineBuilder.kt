/*
 * Root builder that adds a callback for log messages.
 */
package com.adyen.ipp.core.api.machine

interface AdyenStateMachineBuilder : AdyenStateBuilder {
    fun onLog(logger:(String)->Unit)
}
