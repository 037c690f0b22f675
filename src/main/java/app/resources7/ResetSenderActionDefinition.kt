package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.ResetPeykSenderState
import person.info.ResetSenderAction

/**
 * Binds ResetSenderAction to ResetPeykSenderState, whose RideHistoryApi is resolved from its
 * constructor parameter.
 */
object ResetSenderActionDefinition : Function2<Scope, ParametersHolder, ResetSenderAction> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): ResetSenderAction {
      return ResetPeykSenderState(
        repo = scope.get()
      )
    }
  }
