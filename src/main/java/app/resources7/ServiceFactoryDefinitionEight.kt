package app.resources7

import app.receiver.GetEditingIndexUseCase
import app.receiver.impl.GetEditingIndexUseCaseImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Binds GetEditingIndexUseCase to its Impl. It takes the PeykReceiverInfoRepository that the
 * edit-state and notifier bindings also resolve.
 */
object ServiceFactoryDefinitionEight : Function2<Scope, DefinitionParameters, GetEditingIndexUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): GetEditingIndexUseCase {
      return GetEditingIndexUseCaseImpl(
        receiverInfoRepository = scope.get<PeykReceiverInfoRepository>(),
      )
    }
  }
