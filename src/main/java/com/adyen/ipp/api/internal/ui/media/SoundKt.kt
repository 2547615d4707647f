/*
 * Maps a payment result sound to its Sound object, while UNKNOWN has no sound and yields null.
 */
package com.adyen.ipp.api.internal.ui.media

import com.adyen.ipp.api.internal.payment.ui.ResultSound

internal fun ResultSound.toSound(): Sound? =
    when (this) {
        ResultSound.APPROVED -> Sound.HqTransactionApproved
        ResultSound.DECLINED -> Sound.HqTransactionDeclined
        ResultSound.CANCELLED -> Sound.HqTransactionCanceled
        ResultSound.UNKNOWN -> null
    }
