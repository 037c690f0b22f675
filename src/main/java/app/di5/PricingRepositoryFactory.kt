package app.di5

import org.koin.core.scope.Scope
import ride.TorvaVexUseCase

object PricingRepositoryFactory : Function2<Scope, fp.a_2, TorvaVexUseCase> {
    override fun invoke(scope: Scope, params: fp.a_2): TorvaVexUseCase {
        // Each of the four constructor arguments is resolved from the scope by its declared type.
        return TorvaVexUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
