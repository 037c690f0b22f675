package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ResetPeykSenderState
import person.info.ResetSenderAction

/**
 * Binds ResetSenderAction to ResetPeykSenderState, whose RideHistoryApi is resolved from its
 * constructor parameter.
 */
object ServiceFactoryDefinitionTen : Function2<Scope, DefinitionParameters, ResetSenderAction> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): ResetSenderAction {
      return ResetPeykSenderState(
        repo = scope.get()
      )
    }
  }
