package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.data.PeykReceiverInfoRepositoryImpl
import person.info.PeykReceiverInfoRepository

internal object PeykReceiverInfoRepositoryDefinition : Function2<Scope, ParametersHolder, PeykReceiverInfoRepository> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): PeykReceiverInfoRepository {
        // Creates the receivers store directly; it takes nothing from the scope.
        return PeykReceiverInfoRepositoryImpl()
    }

}
