package com.adyen.ipp.core.logging.internal.remote

import android.database.SQLException
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.ext.Base64
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.logging.api.LogEncryptor
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.internal.remote.db.LogEntity
import com.adyen.ipp.core.logging.internal.remote.db.LogsDao
import com.adyen.ipp.core.logging.internal.remote.db.toLogEntity
import com.adyen.ipp.core.logging.internal.remote.db.toRemoteLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

private const val TAG = "LogsStorageDatabase"
private const val RAW_PREFIX = "RAW:"

internal class LogsStorageDatabase(
    private val scope: CoroutineScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    internal val dao: LogsDao,
    private val encryptor: Lazy<LogEncryptor>,
    internal val logger: Logger,
) : LogsStorage {

    /**
     * Flag we have loaded logs from the db.
     */
    private var loaded = false
    /**
     * Rendezvous channel: each send in loadLogs suspends until a consumer takes the log, so
     * entries are marked processed only after hand-over.
     */
    private val sendChannel: Channel<RemoteLogWrapper> = Channel()
    /**
     * The first read of channel starts the producer; until then nothing is loaded from the
     * database.
     */
    override val channel: ReceiveChannel<RemoteLogWrapper> by lazy {
        scope.launch(dispatcherProvider.ioDispatcher) {
            while (scope.isActive) {
                try {
                    loadLogs()

                    // Wait for the next update from `updateDatabase`.
                    updateSignal.receive()
                } catch (ex: ClosedReceiveChannelException) {
                    delay(1.seconds.inWholeMilliseconds)

                    logger.e(TAG, "Closing producer with: `$ex`.")
                    // Rethrowing as CancellationException ends the producer as a cancellation, not
                    // a failure.
                    throw CancellationException("Clean shutdown.", ex)
                }
            }
        }

        sendChannel
    }

    /**
     * Signals the producer that the database content changed.
     */
    internal val updateSignal: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * Synchronize all updates to DB to serialize operations and avoid collisions.
     */
    internal val databaseMutex = Mutex()

    /**
     * Synchronize all updates to content of the database and signal the producer after a successful update.
     */
    internal suspend fun updateDatabase(block: suspend () -> Unit) = databaseMutex.withLock {
        try {
            block()
            // trySend never suspends under the lock; a pending signal is kept until the producer
            // next receives.
            updateSignal.trySend(Unit)
        } catch (ex: SQLException) {
            logger.e(TAG, "Cannot update database.", ex)
        }
    }

    /**
     * Load logs from the database and send them to the channel.
     * Sent entries are marked as processed, entries that cannot be read are purged.
     */
    internal suspend fun loadLogs() {
        val toMarkProcessed = ArrayList<LogEntity>()
        val toPurge = ArrayList<LogEntity>()
        try {
            // Only the first load after construction reads every item; later loads use getItems.
            val logs = if (!loaded) {
                loaded = true
                dao.getAllItems()
            } else {
                dao.getItems()
            }
            logs.forEach {
                // Raw entries are stored with a prefix instead of being encrypted.
                val isRaw = it.logDescription.startsWith(RAW_PREFIX)
                val log = it.toRemoteLog(isRaw) { data ->
                    if (isRaw) {
                        data.removePrefix(RAW_PREFIX)
                    } else {
                        val result = encryptor.value.decrypt(TAG, Base64(data))
                        if (result.isErr) {
                            logger.e(TAG, "Cannot decrypt a log entry.", result.error)
                        }
                        // A failed decrypt yields null, so the entry is purged below.
                        if (result.isOk) result.value else null
                    }
                }

                if (log != null) {
                    sendChannel.send(log)

                    toMarkProcessed.add(it.copy(processed = true))
                } else {
                    // Entries that cannot be read are purged.
                    toPurge.add(it)
                }
            }
        } catch (ex: SQLException) {
            // A read error stops the loop, but entries already sent are still marked in finally.
            logger.e(TAG, "Cannot produce logs.", ex)
        } finally {
            // Without this, entries sent before a cancellation would stay unprocessed and be
            // delivered again.
            withContext(NonCancellable) {
                // Mark sent entries as processed and purge unreadable ones, even when cancelled.
                dao.run {
                    if (toMarkProcessed.isNotEmpty()) {
                        update(toMarkProcessed)
                    }
                    if (toPurge.isNotEmpty()) {
                        deleteByIds(toPurge.map { it.id })
                    }
                }
            }
        }
    }

    internal fun toLogEntity(wrapper: RemoteLogWrapper): LogEntity? {
        // A blank description is never stored; a failed encryption likewise returns null and drops
        // the entry.
        val description = wrapper.log.description.takeIf { it.isNotBlank() } ?: return null

        return if (wrapper.isRaw) {
            wrapper.toLogEntity { "$RAW_PREFIX$description" }
        } else {
            // Save encrypted.
            val result = encryptor.value.encrypt(TAG, description)
            if (result.isErr) {
                logger.e(TAG, "Cannot encrypt a log entry.", result.error)
            }
            val data = if (result.isOk) result.value else null
            data?.let { value ->
                wrapper.toLogEntity { value.asString() }
            }
        }
    }

    override fun queue(item: RemoteLogWrapper) {
        // Rejects blank input before launching; toLogEntity would drop it anyway.
        if (item.log.description.isBlank()) {
            // Not much to do, the description is corrupt.
            logger.e(TAG, "Blank description for `${item.log}`")
            return
        }

        scope.launch(dispatcherProvider.ioDispatcher) {
            updateDatabase {
                toLogEntity(item)?.let { dao.insert(it) }
            }
        }
    }

    override fun reQueue(items: List<RemoteLogWrapper>, addToFront: Boolean) {
        scope.launch(dispatcherProvider.ioDispatcher) {
            updateDatabase {
                // Delete and reinsert run under one lock, so the producer sees both or neither;
                // items that fail conversion are removed and not reinserted.
                dao.deleteByIds(items.map { it.id })
                val entities = items.mapNotNull { toLogEntity(it) }
                (if (addToFront) entities.reversed() else entities).forEach { dao.insert(it) }
            }
        }
    }

    override fun delete(items: List<RemoteLogWrapper>) {
        scope.launch(dispatcherProvider.ioDispatcher) {
            updateDatabase {
                dao.deleteByIds(items.map { it.id })
            }
        }
    }
}
