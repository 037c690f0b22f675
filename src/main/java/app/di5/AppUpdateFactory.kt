package app.di5

import app.passenger.data.AppRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.AppUpdateRepository

object AppUpdateFactory : Function2<Scope, fp.a_2, AppUpdateRepository> {
    override fun invoke(scope: Scope, params: fp.a_2): AppUpdateRepository {
        // Four scope lookups, and the repository is returned as AppUpdateRepository, not as its
        // concrete class.
        return AppRepositoryImp(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
