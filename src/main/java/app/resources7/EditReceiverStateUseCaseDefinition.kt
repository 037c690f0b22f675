/*
 * Resolves PeykReceiverInfoRepository and hands it to EditReceiverStateUseCaseImpl. That is the
 * same repository type that GetEditingIndexUseCaseImpl and UpdateAllReceiversUseCaseImpl receive.
 */
package app.resources7

import app.receiver.EditReceiverStateUseCase
import app.receiver.impl.EditReceiverStateUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Binds EditReceiverStateUseCase to its Impl over PeykReceiverInfoRepository. PeykRequestFlowViewModel
 * takes it as editReceiverState.
 */
object EditReceiverStateUseCaseDefinition : Function2<Scope, ParametersHolder, EditReceiverStateUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): EditReceiverStateUseCase {
      // Koin throws at this lookup when PeykReceiverInfoRepository is not registered, and no use
      // case is built.
      return EditReceiverStateUseCaseImpl(
        peykReceiverStateRepository = scope.get<PeykReceiverInfoRepository>(),
      )
    }
  }
