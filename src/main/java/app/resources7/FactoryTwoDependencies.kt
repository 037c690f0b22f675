package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.ClearPeykSenderAndReceiverInfo
import person.info.ClearSenderAndReceiverInfo

/**
 * Exposes the Peyk implementation under the generic ClearSenderAndReceiverInfo type.
 */
val FactoryTwoDependencies: Scope.(ParametersHolder) -> ClearSenderAndReceiverInfo = { ClearPeykSenderAndReceiverInfo(get(), get()) }
