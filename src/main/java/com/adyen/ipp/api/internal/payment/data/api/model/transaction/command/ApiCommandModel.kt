/*
 * Root of a sealed, serializable command hierarchy whose JSON "name" field selects the concrete
 * subtype.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@JsonClassDiscriminator(discriminator = "name")
@Serializable
sealed interface ApiCommandModel
