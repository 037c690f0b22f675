/*
 * Creates PDReferralViewModel from the scope's referral info provider and user status store,
 * passing no qualifier and no runtime parameters, so the default binding of each type is used.
 */
package app.di3

import app.passenger.ride.PDReferralViewModel
import app.referral2.PassengerReferralInfoProvider
import auth.user.UserStatusStore2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object PDReferralViewModelDefinition : Lambda<PDReferralViewModel>(2), Function2<Scope, ParametersHolder, PDReferralViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PDReferralViewModel {
        return PDReferralViewModel(
            scope.get(PassengerReferralInfoProvider::class, null, null),
            scope.get(UserStatusStore2::class, null, null)
        )
    }
}
