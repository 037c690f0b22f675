package app.di5

import org.koin.core.scope.Scope
import repository.RideRequestApi
import retry.RetryItem
import retry.RetryItemImpl

internal object PaymentMethodRepositoryDefinition : (Scope, fp.a_2) -> RetryItem {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): RetryItem {
        // The RetryItem handed out wraps the scope's RideRequestApi in a new RetryItemImpl.
        return RetryItemImpl(scope.get<RideRequestApi>())
    }
}
