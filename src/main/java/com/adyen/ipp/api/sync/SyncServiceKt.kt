package com.adyen.ipp.api.sync

/** An extra flag telling [SyncService] to promote itself to a foreground service. */
internal const val EXTRA_FOREGROUND_MODE = "com.adyen.ipp.api.sync.EXTRA_FOREGROUND_MODE"

/** The notification channel ID of the sync foreground service. */
internal const val SYNC_CHANNEL_ID = "SYNC_CHANNEL_ID"

/** The notification ID of the sync foreground service. */
internal const val SYNC_SERVICE_NOTIFICATION_ID = 1
