/*
 * Emits every value downstream before testing it, then returns the negated predicate; a value that
 * matches therefore yields false.
 */
package com.adyen.ipp.core

import kotlinx.coroutines.flow.FlowCollector

class NegatedFilterCollector(
    private val predicate: (Any?) -> Boolean,
): suspend (FlowCollector<Any?>, Any?) -> Boolean {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, data: Any?): Boolean {
        collector.emit(data)
        return !predicate(data)
    }
}
