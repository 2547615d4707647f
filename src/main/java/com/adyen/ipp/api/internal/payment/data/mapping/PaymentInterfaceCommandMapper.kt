/*
 * Defines how API command models are turned into engine commands, with a separate entry point that
 * accepts the shared common command model.
 */
package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.ApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.CommonApiCommandModel
import com.adyen.ipp.core.api.engine.Command

/**
 * Converts an API model [ApiCommandModel] to an internal [Command].
 */
internal interface PaymentInterfaceCommandMapper<CommandModel : ApiCommandModel, CommandT : Command> {
    fun map(apiCommand: CommandModel): CommandT
    /**
     * Takes the shared CommonApiCommandModel instead of the typed CommandModel, yet must still
     * produce the same CommandT.
     */
    fun mapCommon(apiCommandModel: CommonApiCommandModel): CommandT
}
