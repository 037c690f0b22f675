/*
 * Creates PassengerReferralViewModel from the referral repository, saved-user loader, error parser
 * and dispatchers, all resolved from the Koin scope.
 */
package app.di3

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.referral.PassengerReferralViewModel
import app.session.LoadSavedUserUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ReferralRepository

// Koin `viewModel` definition.
class PassengerReferralViewModelDefinition : Lambda<PassengerReferralViewModel>(2),
    Function2<Scope, ParametersHolder, PassengerReferralViewModel> {

    /**
     * The four lookups run left to right in constructor order and ignore injection parameters, and
     * DefaultErrorParser is asked for by its own class, so it must be bound under that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PassengerReferralViewModel =
        PassengerReferralViewModel(
            scope.get<ReferralRepository>(ReferralRepository::class, null, null),
            scope.get<LoadSavedUserUseCase>(LoadSavedUserUseCase::class, null, null),
            scope.get<DefaultErrorParser>(DefaultErrorParser::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = PassengerReferralViewModelDefinition()
    }
}
