/*
 * Calls clearData on every holder in list order and appends ordinary failures to the shared errors
 * list, so one failing holder does not stop the others.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder
import java.util.concurrent.CancellationException

class ClearAllHoldersLoop(
    private val holdersList: List<SensitiveDataHolder>,
    private val errors: MutableList<Throwable>,
) {

    suspend operator fun invoke() {
        for (holder in holdersList) {
            try {
                holder.clearData()
            } catch (exception: CancellationException) {
                // Cancellation is rethrown rather than recorded, which ends the loop early.
                throw exception
            } catch (throwable: Throwable) {
                errors += throwable
            }
        }
    }
}
