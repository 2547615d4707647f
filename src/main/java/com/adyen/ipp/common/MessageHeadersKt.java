/*
 * Offers one native function a that derives a MessageHeader from another header and a
 * MessageCategory.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;
import com.adyen.ipp.api.internal.payment.model.MessageHeader;

import ipp_pc.Loader;

public abstract class MessageHeadersKt {

    public static final native MessageHeader a(MessageHeader resource, MessageCategory category);

    static {
        Loader.l(404124157);
    }
}
