package app.resources7

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.AnnouncementBannerSelectLogger

/**
 * Builds the banner logger from the scope's GetCurrentUserId; definition parameters are ignored.
 */
object AnnouncementBannerSelectLoggerDefinition : Function2<Scope, ParametersHolder, AnnouncementBannerSelectLogger> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AnnouncementBannerSelectLogger {
        return AnnouncementBannerSelectLogger(
            getUserIdUseCase = p1.get(GetCurrentUserId::class, null, null)
        )
    }
}
