package app.di5

import navigation.CancellationNavigator
import org.koin.core.scope.Scope
import ride.cancellation.CancellationRidePenaltyNavigator

object EmptyStoreFactory : Function2<Scope, fp.a_2, CancellationNavigator> {
    override fun invoke(scope: Scope, params: fp.a_2): CancellationNavigator {
        // Takes nothing from the scope, and a fresh navigator is built on each call.
        return CancellationRidePenaltyNavigator()
    }
}
