/*
 * Declares the queries on the logs table: reads in ascending date order of either every row or
 * only rows whose processed is still 0, a single insert, batch delete and update by entity, delete
 * by an id list, and clearing processed for one id.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.util.UUID

@Dao
internal interface LogsDao {

    @Query("select * from logs order by date asc")
    suspend fun getAllItems(): List<LogEntity>

    @Query(
        """
        select * from logs where processed == 0 order by date asc
    """
    )
    suspend fun getItems(): List<LogEntity>

    /**
     * Puts a row back into the set returned by getItems; an unknown id changes nothing.
     */
    @Query("update logs set processed = 0 where id = :id")
    suspend fun resetProcessedState(id: UUID)

    @Insert
    suspend fun insert(item: LogEntity)

    @Delete
    suspend fun delete(items: List<LogEntity>): Int

    @Query("delete from logs where id in (:ids)")
    suspend fun deleteByIds(ids: List<UUID>): Int

    @Update
    suspend fun update(items: List<LogEntity>): Int
}
