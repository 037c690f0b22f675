package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ObservePeykSenderInfo
import person.info.GetSenderInfo

/**
 * Binds GetSenderInfo to ObservePeykSenderInfo. Each invocation creates a new instance; its
 * lifetime depends on how it is registered.
 */
object ServiceFactoryDefinitionThree : Function2<Scope, DefinitionParameters, GetSenderInfo> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): GetSenderInfo {
      return ObservePeykSenderInfo(
        peykSenderInfoRepository = scope.get()
      )
    }
  }
