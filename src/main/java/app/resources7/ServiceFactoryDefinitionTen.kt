package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ResetPeykSenderState
import person.info.ResetSenderState

/**
 * Binds ResetSenderState to ResetPeykSenderState, whose rideHistoryApi type is inferred from its
 * constructor parameter.
 */
object ServiceFactoryDefinitionTen : Function2<Scope, DefinitionParameters, ResetSenderState> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): ResetSenderState {
      return ResetPeykSenderState(
        rideHistoryApi = scope.get()
      )
    }
  }
