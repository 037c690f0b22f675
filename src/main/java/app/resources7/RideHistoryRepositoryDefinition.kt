/*
 * Binds RideHistoryRepository to UpdatePeykSenderAction, whose sender info repository Koin
 * resolves by constructor parameter type. PeykSenderViewModel receives this binding as
 * updateSenderInfo.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.UpdatePeykSenderAction
import person.info.RideHistoryRepository

object RideHistoryRepositoryDefinition : Function2<Scope, ParametersHolder, RideHistoryRepository> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): RideHistoryRepository {
      return UpdatePeykSenderAction(
        peykSenderInfoRepository = scope.get()
      )
    }
  }
