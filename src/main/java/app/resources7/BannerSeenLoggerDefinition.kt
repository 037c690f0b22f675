/*
 * Koin definition that builds BannerSeenLogger around the scope's GetCurrentUserId use case, which
 * also feeds RecentDestinationSelectLogger and OriginBackEventUseCase.
 */
package app.resources7

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.banner.BannerSeenLogger

internal object BannerSeenLoggerDefinition : Function2<Scope, ParametersHolder, BannerSeenLogger> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): BannerSeenLogger {
        return BannerSeenLogger(
            scope.get(GetCurrentUserId::class, null, null)
        )
    }

}
