package app.resources7

import usecase.RideNotifier
import app.receiver.impl.UpdateAllReceiversUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Binds RideNotifier to UpdateAllReceiversUseCaseImpl over PeykReceiverInfoRepository, the store the
 * editing use cases also take.
 */
object RideNotifierDefinition : Function2<Scope, ParametersHolder, RideNotifier> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): RideNotifier {
      return UpdateAllReceiversUseCaseImpl(
        peykReceiverInfoRepository = scope.get<PeykReceiverInfoRepository>(),
      )
    }
  }
