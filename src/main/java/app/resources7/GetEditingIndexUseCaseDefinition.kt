package app.resources7

import app.receiver.GetEditingIndexUseCase
import app.receiver.impl.GetEditingIndexUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Binds GetEditingIndexUseCase to its Impl. It takes the PeykReceiverInfoRepository that the
 * edit-state and notifier bindings also resolve.
 */
object GetEditingIndexUseCaseDefinition : Function2<Scope, ParametersHolder, GetEditingIndexUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): GetEditingIndexUseCase {
      return GetEditingIndexUseCaseImpl(
        receiverInfoRepository = scope.get<PeykReceiverInfoRepository>(),
      )
    }
  }
