/*
 * Runs an action while holding one permit and releases it even if the action throws.
 */
package com.adyen.ipp.core.api.concurrent

import java.util.concurrent.Semaphore

inline fun <T> Semaphore.withPermit(action: () -> T): T = acquireUninterruptibly().run {
    try {
        action()
    } finally {
        release()
    }
}
