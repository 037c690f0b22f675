/*
 * Assembles FetchProfileUseCase from five scope bindings: the user repository, the profile saver,
 * and three trackers (Matomo, WebEngage, Metrica).
 */
package app.di3

import app.analytics2.MetricaTracker
import app.passenger.ride.UserRepository
import app.session.FetchProfileUseCase
import app.session.SaveProfile
import app.webengage.WebEngageTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import matomo.MatomoAgent

// Koin `factory` definition.
class FetchProfileUseCaseDefinition : Lambda<FetchProfileUseCase>(2),
    Function2<Scope, ParametersHolder, FetchProfileUseCase> {

    /**
     * Each dependency is fetched by class with a null qualifier and null parameters, in the
     * constructor's positional order, and parameters given to this definition are dropped.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchProfileUseCase =
        FetchProfileUseCase(
            scope.get<UserRepository>(UserRepository::class, null, null),
            scope.get<SaveProfile>(SaveProfile::class, null, null),
            scope.get<MatomoAgent>(MatomoAgent::class, null, null),
            scope.get<WebEngageTracker>(WebEngageTracker::class, null, null),
            scope.get<MetricaTracker>(MetricaTracker::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = FetchProfileUseCaseDefinition()
    }
}
