package app.di5

import app.session.HasProfileUseCase
import org.koin.core.scope.Scope

object PaymentSessionFactory : Function2<Scope, fp.a_2, HasProfileUseCase> {
    override fun invoke(scope: Scope, params: fp.a_2): HasProfileUseCase {
        // Each of the three arguments is resolved by its declared parameter type.
        return HasProfileUseCase(scope.get(), scope.get(), scope.get())
    }
}
