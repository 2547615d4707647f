/*
 * Abstract Room database type that ThreatDatabase_Impl extends.
 */
package com.adyen.ipp.maa.offline.storage.db

import androidx.room.RoomDatabase
import com.adyen.ipp.attestation.ThreatDao

abstract class ThreatDatabase : RoomDatabase() {
    abstract fun a(): ThreatDao
}
