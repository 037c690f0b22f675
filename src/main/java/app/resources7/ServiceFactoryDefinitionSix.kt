package app.resources7

import usecase.RideNotifier
import app.receiver.impl.UpdateAllReceiversUseCaseImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Binds RideNotifier to UpdateAllReceiversUseCaseImpl over PeykReceiverInfoRepository, the store the
 * editing use cases also take.
 */
object ServiceFactoryDefinitionSix : Function2<Scope, DefinitionParameters, RideNotifier> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): RideNotifier {
      return UpdateAllReceiversUseCaseImpl(
        peykReceiverInfoRepository = scope.get<PeykReceiverInfoRepository>(),
      )
    }
  }
