/*
 * Builds a FaqViewModel for Koin by resolving its two constructor dependencies from the calling
 * scope; the ParametersHolder is ignored, so callers cannot pass values at injection time.
 */
package app.di3

import app.passenger.ride.FaqViewModel
import auth.user.UserStatusStore2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import menu.MenuNotificationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object FaqViewModelDefinition : Lambda<FaqViewModel>(2), Function2<Scope, ParametersHolder, FaqViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqViewModel {
        return FaqViewModel(
            scope.get(UserStatusStore2::class, null, null),
            scope.get(MenuNotificationSource::class, null, null)
        )
    }
}
