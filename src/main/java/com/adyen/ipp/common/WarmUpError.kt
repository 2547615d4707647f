/*
 * Value type for a warm-up failure, compared and hashed by its reason alone.
 */
package com.adyen.ipp.common

class WarmUpError(val reason: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WarmUpError) {
            return false
        }

        val otherError = other
        return reason == otherError.reason
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    /**
     * For example, reason "timeout" gives WarmUpError(reason=timeout).
     */
    override fun toString(): String {
        return "WarmUpError(reason=" + reason + ")"
    }
}
