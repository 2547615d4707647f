/*
 * Neither key is assigned in Kotlin; the object's init, run on first access, loads the library and
 * then calls its native initializer.
 */
package com.adyen.ipp.t2p.keymanagement.data.datasources.local

import androidx.datastore.preferences.core.Preferences
import ipp_pttp.Loader

object DataStoreDukptKeys {
    lateinit var ksnKey: Preferences.Key<*>
    lateinit var pinKsnKey: Preferences.Key<*>
    init { System.loadLibrary("ipp_pttp"); Loader.l(-1603593971); `$ipp_pttp$COI`() }
    @JvmStatic private external fun `$ipp_pttp$COI`()
}
