package app.di5

import org.koin.core.scope.Scope
import ride.SubmitDorreVanUseCase

object ProfileRepositoryFactory : Function2<Scope, fp.a_2, SubmitDorreVanUseCase> {
    override fun invoke(scope: Scope, params: fp.a_2): SubmitDorreVanUseCase {
        // Both constructor arguments come from this scope, and a missing binding fails creation.
        return SubmitDorreVanUseCase(scope.get(), scope.get())
    }
}
