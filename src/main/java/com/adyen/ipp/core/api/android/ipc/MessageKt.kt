/*
 * Reads a Message's what field as its packed id and its type id.
 */
package com.adyen.ipp.core.api.android.ipc

import android.os.Message

internal val Message.typeId: Int
    get() = MessageId.unpack(what).first

internal val Message.uniqueId: Int
    get() = what
