package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.UpdatePeykSenderAction
import person.info.RideHistoryRepository

/**
 * Binds RideHistoryRepository to UpdatePeykSenderAction. parametersHolder is ignored, so no
 * runtime arguments reach it.
 */
object ServiceFactoryDefinitionOne : Function2<Scope, DefinitionParameters, RideHistoryRepository> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): RideHistoryRepository {
      return UpdatePeykSenderAction(
        peykSenderInfoRepository = scope.get()
      )
    }
  }
