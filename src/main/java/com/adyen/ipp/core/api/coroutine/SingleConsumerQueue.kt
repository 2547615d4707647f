/*
 * Defines a shared flow that can also take queued items, be cleared, or be drained into a list.
 */
package com.adyen.ipp.core.api.coroutine

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

@ExperimentalForInheritanceCoroutinesApi
interface SingleConsumerQueue<T> : SharedFlow<T> {
    suspend fun clear()
    suspend fun queue(item: T)
    suspend fun queue(itemList: List<T>)
    suspend fun stash(): List<T>
}
