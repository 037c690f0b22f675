/*
 * Binds GetSenderInfo to ObservePeykSenderInfo, with the sender repository resolved by constructor
 * parameter type. PeykRequestFlowViewModel receives this binding as getSenderInfo.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.ObservePeykSenderInfo
import person.info.GetSenderInfo

object GetSenderInfoDefinition : Function2<Scope, ParametersHolder, GetSenderInfo> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): GetSenderInfo {
      return ObservePeykSenderInfo(
        peykSenderInfoRepository = scope.get()
      )
    }
  }
