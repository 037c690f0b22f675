package app.di5

import org.koin.core.scope.Scope
import ride.usecase.GetRideWithExtraInfo

object RideStateFactory : Function2<Scope, fp.a_2, GetRideWithExtraInfo> {
    override fun invoke(scope: Scope, params: fp.a_2): GetRideWithExtraInfo {
        // Three lookups fill the constructor, and any unbound type stops this use case from being
        // created.
        return GetRideWithExtraInfo(
            scope.get(), scope.get(), scope.get())
    }
}
