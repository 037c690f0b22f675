package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import tara.wallet.RemoteBralaVexRepository
import tara.wallet.BralaVexApi
import tara.wallet2.RideRepository

object SingleRideRepositoryDefinition: Function2<Scope, ParametersHolder, RideRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRepository {
        // Binds RideRepository to the remote wallet implementation; BralaVexApi must be
        // resolvable from this scope.
        return RemoteBralaVexRepository(
            scope.get<BralaVexApi>()
        )
    }
}
