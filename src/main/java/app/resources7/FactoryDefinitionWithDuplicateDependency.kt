package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ClearPeykAllInfo
import person.info.PeykInfoCleaner
import person.info.SenderInfoCleaner

/**
 * Binds PeykInfoCleaner to ClearPeykAllInfo. Both constructor arguments are resolved from the
 * scope on every invocation.
 */
object FactoryDefinitionWithDuplicateDependency : Function2<Scope, DefinitionParameters, PeykInfoCleaner> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): PeykInfoCleaner {
      return ClearPeykAllInfo(
        senderInfoCleaner = scope.get<SenderInfoCleaner>(),
        receiverInfoCleaner = scope.get<SenderInfoCleaner>()
      )
    }
  }
