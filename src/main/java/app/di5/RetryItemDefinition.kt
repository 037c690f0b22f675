/*
 * Builds a RetryItem as a RetryItemImpl that wraps the RideRequestApi resolved from the scope, so
 * that binding must be resolvable.
 */
package app.di5

import org.koin.core.scope.Scope
import riderequest.RideRequestApi
import retry.RetryItem
import retry.RetryItemImpl
import org.koin.core.parameter.ParametersHolder

internal object RetryItemDefinition : (Scope, ParametersHolder) -> RetryItem {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RetryItem {
        return RetryItemImpl(scope.get<RideRequestApi>())
    }
}
