/*
 * Registers the logging dependencies for this container and wires them together. A logcat logger
 * and a Room-backed remote logger are combined into one LogManager, which also serves as the
 * default Logger binding. The IPC log receiver writes into that default binding. Every lookup
 * happens inside a provider's provide() method, so the order of registration in init does not
 * matter. Lookups go through provideFrom, which throws when a type and name pair has no provider.
 */
package com.adyen.ipp.core.logging.api.di

import androidx.room.Room
import com.adyen.ipp.core.ClassNameBuilder
import com.adyen.ipp.core.LogEncryptorProvider
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationContext
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.LogGroupProvider
import com.adyen.ipp.core.logging.api.LogManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.LoggerFactory
import com.adyen.ipp.core.logging.internal.DefaultLogger
import com.adyen.ipp.core.logging.internal.RemoteLogger
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogReceiver
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.db.LogsDatabase
import com.adyen.ipp.core.logging.internal.remote.db.LogsDatabaseMigrations
import androidx.room.ExperimentalRoomApi
import com.adyen.ipp.core.logging.api.RemoteLog
import kotlinx.coroutines.asExecutor
import java.util.concurrent.TimeUnit

internal object LoggerContainer : Container(setOf(CoreContainer)) {

    /**
     * Name of the logcat logger binding. The storage layer and RemoteLogger are given this logger
     * directly, not the combined one.
     */
    const val DI_LOGGER_LOGCAT = "logger_logcat"

    init {
        // Registration name shared by the default binding of each type, and used by lookups that
        // want that default.
        val baseTag = ""

        putProvider(Logger::class, DI_LOGGER_LOGCAT, SingletonProvider(object : Provider<Logger> {
            override fun provide(): Logger {
                return LoggerFactory.createLogcatLogger()
            }
        }))

        // Exposes the grouping logger under the Logger type so LogManager can list it beside the
        // logcat logger. It resolves through the GroupingLogger registration below.
        putProvider(Logger::class, "logger_remote", SingletonProvider(object : Provider<Logger> {
            override fun provide(): Logger {
                return provideFrom<GroupingLogger<RemoteLog>>(baseTag, Direction.Downwards)
            }
        }))

        // Builds the remote stack from the database through LogsStorageDatabase to RemoteLogger.
        putProvider(GroupingLogger::class, baseTag, SingletonProvider(object : Provider<GroupingLogger<RemoteLog>> {
            @OptIn(ExperimentalRoomApi::class)
            override fun provide(): GroupingLogger<RemoteLog> {
                val scope = ProviderScope(this@LoggerContainer)
                val databaseDispatchers = provideFrom<CoroutineDispatcherProvider>(baseTag, Direction.Downwards)
                // The listed migrations are tried first. When no migration path exists, every
                // table is dropped and recreated, so stored logs are lost. The connection closes
                // after autoCloseTimeout of idleness (5 minutes, passed here as 300 seconds).
                // Queries and transactions run on the IO dispatcher, wrapped as an Executor.
                val logsDatabase = Room.databaseBuilder(
                    scope.provideApplicationContext(),
                    klass = LogsDatabase::class.java,
                    name = "ipp-logs.db"
                ).addMigrations(
                    *LogsDatabaseMigrations.all
                ).fallbackToDestructiveMigration(
                    dropAllTables = true
                ).setAutoCloseTimeout(
                    autoCloseTimeout.inWholeSeconds,
                    TimeUnit.SECONDS
                ).setQueryExecutor(
                    databaseDispatchers.ioDispatcher.asExecutor()
                ).setTransactionExecutor(
                    databaseDispatchers.ioDispatcher.asExecutor()
                ).build()
                // The logger and the storage each get their own scope and dispatcher lookup,
                // resolved from the same registrations.
                val loggerScope = scope.provideApplicationScope()
                val loggerDispatchers = provideFrom<CoroutineDispatcherProvider>(baseTag, Direction.Downwards)
                val storageScope = scope.provideApplicationScope()
                val storageDispatchers = provideFrom<CoroutineDispatcherProvider>(baseTag, Direction.Downwards)
                val logsDao = logsDatabase.logsDao()
                // The encryptor is wrapped in lazy, so LogEncryptorProvider runs only when the
                // storage first reads it.
                val logsRemoteDatabase = LogsStorageDatabase(
                    storageScope,
                    storageDispatchers,
                    logsDao,
                    encryptor = lazy(LogEncryptorProvider(this@LoggerContainer)),
                    logger = provideFrom<Logger>(DI_LOGGER_LOGCAT, Direction.Downwards)
                )
                // LogGroupProvider is the only lookup here that uses Direction.Upwards. Every
                // other lookup uses Downwards.
                return RemoteLogger(
                    loggerScope,
                    loggerDispatchers,
                    logsRemoteDatabase,
                    provideFrom<Logger>(DI_LOGGER_LOGCAT, Direction.Downwards),
                    provideFrom<LogGroupProvider>(baseTag, Direction.Upwards)
                )
            }
        }))

        // DefaultLogger receives the logcat logger first and the remote logger second.
        putProvider(LogManager::class, baseTag, SingletonProvider(object : Provider<LogManager> {
            override fun provide(): LogManager {
                return DefaultLogger(
                    listOf(
                        provideFrom<Logger>(DI_LOGGER_LOGCAT, Direction.Downwards),
                        provideFrom<Logger>("logger_remote", Direction.Downwards),
                    )
                )
            }
        }))

        // A plain Logger request returns the LogManager, so default callers reach both the logcat
        // and the remote logger.
        putProvider(Logger::class, baseTag, SingletonProvider(object : Provider<Logger> {
            override fun provide(): Logger {
                return provideFrom<LogManager>(baseTag, Direction.Downwards)
            }
        }))

        // Logs received over IPC go to the default Logger, and from there into the LogManager.
        putProvider(IpcLogger.IpcLogReceiver::class, baseTag, SingletonProvider(object : Provider<IpcLogger.IpcLogReceiver> {
            override fun provide(): IpcLogger.IpcLogReceiver {
                return DefaultIpcLogReceiver(
                    provideFrom<Logger>(baseTag, Direction.Downwards)
                )
            }
        }))
    }

    // Resolves a registered dependency by type and name, failing when no provider is found.
    private inline fun <reified T : Any> provideFrom(name: String, direction: Direction): T {
        // Lookup uses the erased class, so GroupingLogger<RemoteLog> is matched by
        // GroupingLogger::class alone, and the cast to T does not check type arguments. On a null
        // result, ClassNameBuilder builds the error message from the class and the requested name.
        return provideDependency(T::class, name, direction) as T?
            ?: throw IllegalStateException(
                ClassNameBuilder.buildMessage(
                    T::class.java,
                    StringBuilder("No provider found for `"),
                    "` and name `$name`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."
                )
            )
    }
}
