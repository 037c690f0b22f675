package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.ClearPeykSenderAndReceiverInfo
import person.info.ClearSenderAndReceiverAction

/**
 * Exposes the Peyk implementation under the generic ClearSenderAndReceiverAction type.
 */
val ClearSenderAndReceiverActionDefinition: Scope.(ParametersHolder) -> ClearSenderAndReceiverAction = { ClearPeykSenderAndReceiverInfo(get(), get()) }
