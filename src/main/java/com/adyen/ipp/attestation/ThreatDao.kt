/*
 * Wraps a Room ThreatDatabase_Impl for storing and querying ThreatEntity and ThreatKeyEntity rows,
 * with every query, insert and check implemented natively. The constructor gives the impl to a
 * native builder and applies the returned array back onto this instance; no Kotlin code assigns
 * the lateinit database and adapter fields, so reading them before that step throws
 * UninitializedPropertyAccessException. Suspending overloads take a typed continuation and return
 * Any?, companion overloads take a Function1 or Function2 block, and the private factories below
 * wrap each per-connection native overload into a lambda over SQLiteConnection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.adyen.ipp.maa.offline.storage.db.ThreatDatabase_Impl
import ipp_maa.Loader
import java.time.Instant
import java.util.UUID
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ThreatDao(impl: ThreatDatabase_Impl) {
    lateinit var database: RoomDatabase
    lateinit var threatEntityAdapter: ThreatEntityAdapter
    lateinit var threatKeyEntityAdapter: ThreatKeyEntityAdapter

    init {
        // The native side builds the initial state and applies it to this instance.
        val state = `$ipp_maa$Bbc2e86c1`(impl)
        // The builder must run first because the apply step consumes the array it returned. The
        // companion initializer has already run by this point, since the class is initialized
        // before any constructor body executes.
        `$ipp_maa$Ebc2e86c1`(this, state)
    }

    /**
     * The overloads of a are told apart only by parameter types, so changing one changes the JVM
     * signature the native side has to match.
     */
    external fun a(continuation: ThreatDaoContinuation): Any?

    external fun a(entity: ThreatEntity, continuation: InsertThreatEntityContinuation): Any?

    external fun a(entity: ThreatKeyEntity, continuation: InsertThreatKeyEntityContinuation): Any?

    external fun a(continuation: DaoOperationContinuation): Any?

    external fun a(key: String, continuation: KeyQueryContinuation): Any?

    external fun a(timestamp: Instant, continuation: TimestampQueryContinuation): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun a(id: UUID): Boolean

    companion object {
        init {
            Loader.l(531679822)
            // Runs right after Loader.l in the same static initializer, so swapping the two lines
            // would call this native method before Loader.l has run.
            `$ipp_maa$COI`()
        }

        @JvmStatic
        private external fun `$ipp_maa$Bbc2e86c1`(impl: ThreatDatabase_Impl): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$COI`()

        @JvmStatic
        private external fun `$ipp_maa$Ebc2e86c1`(instance: Any?, state: Any?)

        // Connection callbacks handed to the native side as Function1 blocks.
        @JvmStatic
        private fun timestampQueryBlock(query: String, timestamp: Instant, limit: Int): (SQLiteConnection) -> List<*> =
            { connection -> a(query, timestamp, limit, connection) }

        /**
         * Has the same shape as textQueryBlock but forwards to c rather than a, so the two
         * factories are not interchangeable.
         */
        @JvmStatic
        private fun textLookupBlock(query: String): (SQLiteConnection) -> String =
            { connection -> c(query, connection) }

        @JvmStatic
        private fun textQueryBlock(query: String): (SQLiteConnection) -> String =
            { connection -> a(query, connection) }

        /**
         * Kotlin picks the a overload by the entity's static type, so this factory and the
         * ThreatKeyEntity one reach different native functions.
         */
        @JvmStatic
        private fun threatEntityWriteBlock(dao: ThreatDao, entity: ThreatEntity): (SQLiteConnection) -> Unit =
            { connection -> a(dao, entity, connection) }

        @JvmStatic
        private fun threatKeyEntityWriteBlock(dao: ThreatDao, entity: ThreatKeyEntity): (SQLiteConnection) -> Unit =
            { connection -> a(dao, entity, connection) }

        @JvmStatic
        private fun argumentStatementBlock(query: String, argument: String): (SQLiteConnection) -> Unit =
            { connection -> a(query, argument, connection) }

        @JvmStatic
        private fun countQueryBlock(query: String): (SQLiteConnection) -> Int =
            { connection -> b(query, connection) }

        @JvmStatic
        private fun existsQueryBlock(query: String, id: UUID): (SQLiteConnection) -> Boolean =
            { connection -> a(query, id, connection) }

        @JvmStatic
        external fun a(
            dao: ThreatDao,
            entity: ThreatEntity,
            block: Function1<*, *>,
            continuation: ContinuationImpl,
        ): Any?

        @JvmStatic
        external fun a(
            dao: ThreatDao,
            entity: ThreatKeyEntity,
            block: Function1<*, *>,
            continuation: ContinuationImpl,
        ): Any?

        @JvmStatic
        external fun a(dao: ThreatDao, block: Function1<*, *>, continuation: ContinuationImpl): Any?

        @JvmStatic
        external fun a(dao: ThreatDao, block: Function2<*, *, *>, continuation: ContinuationImpl): Any?

        @JvmStatic
        external fun a(query: String, connection: SQLiteConnection): String

        /**
         * These per-connection overloads are what the factory lambdas call once they are handed a
         * SQLiteConnection.
         */
        @JvmStatic
        external fun a(query: String, timestamp: Instant, limit: Int, connection: SQLiteConnection): List<*>

        @JvmStatic
        external fun a(dao: ThreatDao, entity: ThreatEntity, connection: SQLiteConnection): Unit

        @JvmStatic
        external fun a(dao: ThreatDao, entity: ThreatKeyEntity, connection: SQLiteConnection): Unit

        @JvmStatic
        external fun a(query: String, argument: String, connection: SQLiteConnection): Unit

        @JvmStatic
        external fun a(query: String, id: UUID, connection: SQLiteConnection): Boolean

        @JvmStatic
        external fun b(query: String, connection: SQLiteConnection): Int

        @JvmStatic
        external fun c(query: String, connection: SQLiteConnection): String
    }
}
