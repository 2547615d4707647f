/*
 * Preloads the repository's configuration under owner.mutex: it logs, takes the lock, loads the
 * stored snapshot through snapshotStore.loadSnapshot and, when the snapshot's sdkVersion differs
 * from the compared string, runs ClearStateLambda on the IO dispatcher before unlocking.
 * invokeSuspend is a label-driven state machine. Each suspension point saves the mutex and target
 * in fields, sets the next label and returns COROUTINE_SUSPENDED; the resumed branch restores them
 * and continues through startLoading and checkVersion. Once the lock is taken, every path releases
 * it, whether it ends normally or with an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.i
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class ConfigurationPreloadSuspendLambda(
    val owner: ConfigurationRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Kept in a field because locals are lost across a suspension; every branch after locking
     * reads it back in order to unlock.
     */
    var lock: Mutex? = null
    /**
     * Holds the repository while locking and loading, but holds the loaded snapshot once migration
     * starts.
     */
    var repository: Any? = null
    var lockCount: Int = 0
    var retryCount: Int = 0
    /**
     * 0 means fresh, 1 waiting for the lock, 2 waiting for loadSnapshot and 3 waiting for the
     * migration; any other value throws.
     */
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConfigurationPreloadSuspendLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return ConfigurationPreloadSuspendLambda(owner, p2 as Continuation<Any?>)
            .invokeSuspend(kotlin.Result.success(Unit))
    }

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                owner.logger.d("ConfigurationRepository", "Preloading the configuration.")
                val mutex = owner.mutex
                lock = mutex
                repository = owner
                lockCount = 0
                // Set before trying the lock so that a resume after suspension enters branch 1.
                label = 1
                val acquire: suspend () -> Any? = { mutex.lock(null) }
                // mutex.lock(null) takes the lock with no owner token; if the lock is free it
                // returns at once and loading starts within this same call.
                if (acquire.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return startLoading(mutex, owner, 0)
            }
            1 -> {
                // Restored from fields before the failure check; a failure here came from
                // acquiring the lock, so there is nothing to unlock.
                val mutex = lock!!
                val target = repository as ConfigurationRepository
                result.throwOnFailure()
                return startLoading(mutex, target, lockCount)
            }
            2 -> {
                val pending = retryCount
                val count = lockCount
                val target = repository as ConfigurationRepository
                val mutex = lock!!
                val loaded: Result<ConfigurationSnapshot?, Any?>
                try {
                    // If loadSnapshot failed, the lock is released before rethrowing so the mutex
                    // is not left held.
                    result.throwOnFailure()
                    // The raw payload is the Result from loadSnapshot, which goes to checkVersion
                    // just as on the non-suspending path in startLoading.
                    loaded = result.value as Result<ConfigurationSnapshot?, Any?>
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                return checkVersion(mutex, target, count, pending, loaded)
            }
            3 -> {
                val mutex = lock!!
                try {
                    // A failed migration unlocks and rethrows, and a successful one falls through
                    // to a single unlock, so the lock is released once either way.
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    // Reads the stored snapshot while holding the lock.
    private fun startLoading(mutex: Mutex, target: ConfigurationRepository, count: Int): Any? {
        val loaded: Result<ConfigurationSnapshot?, Any?>
        try {
            // Saved before calling loadSnapshot so that branch 2 can restore them if it suspends;
            // retryCount stays 0 on this path.
            lock = mutex
            repository = target
            lockCount = count
            retryCount = 0
            label = 2
            // Called with this lambda as the continuation; COROUTINE_SUSPENDED means branch 2 will
            // resume with the loaded value.
            val pending = (target.snapshotStore::loadSnapshot as (Continuation<Any?>) -> Any?)(this)
            if (pending == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // Wraps the direct return value so that both paths hand checkVersion the same Result
            // type.
            loaded = Result(pending)
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        return checkVersion(mutex, target, count, 0, loaded)
    }

    // Migrates the stored configuration when it was written by another SDK version, then releases the lock.
    private fun checkVersion(
        mutex: Mutex,
        target: ConfigurationRepository,
        count: Int,
        pending: Int,
        loaded: Result<ConfigurationSnapshot?, Any?>
    ): Any? {
        try {
            // get() yields null for an Err, so a failed load skips migration and just unlocks, as
            // a missing snapshot does; a snapshot whose sdkVersion equals the compared string also
            // just unlocks.
            val snapshot = loaded.get()
            if (snapshot != null && snapshot.sdkVersion != "2.21.0") {
                target.logger.i(
                    "ConfigurationRepository",
                    "Config migration `" + snapshot.sdkVersion + "` -> `2.21.0`."
                )
                // Saved before starting the migration so that branch 3 can unlock if it suspends.
                lock = mutex
                repository = snapshot
                lockCount = count
                retryCount = pending
                label = 3
                // Switches to dispatcherProvider.ioDispatcher and runs ClearStateLambda for target
                // there, and the lock stays held for the whole run.
                val migrate: suspend () -> Any? = {
                    withContext(
                        target.dispatcherProvider.ioDispatcher,
                        ClearStateLambda(target, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                // If the migration finishes without suspending, control falls through to the
                // unlock below.
                if (migrate.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        mutex.unlock(null)
        return Unit
    }
}
