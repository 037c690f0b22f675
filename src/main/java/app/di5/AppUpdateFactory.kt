package app.di5

import app.passenger.data.AppRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.AppConfigApi
import org.koin.core.parameter.ParametersHolder

object AppUpdateFactory : Function2<Scope, ParametersHolder, AppConfigApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppConfigApi {
        // Four scope lookups, and the repository is returned as AppConfigApi, not as its
        // concrete class.
        return AppRepositoryImp(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
