/*
 * Koin definition that builds RecentDestinationSelectLogger around GetCurrentUserId, the same
 * single dependency BannerSeenLoggerDefinition gives BannerSeenLogger; injection parameters are
 * ignored.
 */
package app.resources7

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.RecentDestinationSelectLogger

internal object RecentDestinationSelectLoggerDefinition : Function2<Scope, ParametersHolder, RecentDestinationSelectLogger> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentDestinationSelectLogger {
        return RecentDestinationSelectLogger(
            scope.get(GetCurrentUserId::class, null, null)
        )
    }

}
