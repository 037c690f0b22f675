/*
 * Builds an AnnouncementBannerSelectLogger for Koin, passing the unqualified GetCurrentUserId
 * binding from the resolving scope as getUserIdUseCase.
 */
package app.resources7

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.AnnouncementBannerSelectLogger

object AnnouncementBannerSelectLoggerDefinition : Function2<Scope, ParametersHolder, AnnouncementBannerSelectLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnnouncementBannerSelectLogger {
        // Each invoke constructs a new logger; whether it is shared depends on how this definition
        // is registered.
        return AnnouncementBannerSelectLogger(
            getUserIdUseCase = scope.get(GetCurrentUserId::class, null, null)
        )
    }
}
