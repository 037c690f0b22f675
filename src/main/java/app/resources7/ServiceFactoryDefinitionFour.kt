package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ClearSenderInfo
import person.info.SenderInfoCleaner

/**
 * Binds SenderInfoCleaner to ClearSenderInfo, whose store is resolved by constructor parameter
 * type on each invocation.
 */
object ServiceFactoryDefinitionFour : Function2<Scope, DefinitionParameters, SenderInfoCleaner> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): SenderInfoCleaner {
      return ClearSenderInfo(
        senderInfoStore = scope.get()
      )
    }
  }
