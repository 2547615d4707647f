/*
 * Implements SystemTime with no members of its own, so every call uses the interface's default
 * members.
 */
package com.adyen.ipp.ui

import com.adyen.ipp.core.api.android.SystemTime

internal class ActivitySystemTime : SystemTime
