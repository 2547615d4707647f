/*
 * Holds one `logs` row in memory during Migration_2_3, with both dates already converted to epoch
 * seconds.
 */
package com.adyen.ipp.core.logging.internal.remote.db.migrations

internal data class MigrationItem(
  val id: String,
  val date: Long,
  val logDate: Long,
  val logGroup: String,
  val logLevel: Int,
  val logCategory: String,
  val logDescription: String,
  val processed: Int
)
