/*
 * Suspending function of Unit that always returns false, whatever its argument.
 */
package com.adyen.ipp.core

internal class ReturnFalseLambda : suspend (Unit) -> Boolean {

    override suspend fun invoke(p1: Unit): Boolean {
        return false
    }

}
