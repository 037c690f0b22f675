/*
 * Lazily supplies a RouteIndicatorState from owner's ViewModelStore through Koin, so repeated
 * calls on the same owner return the stored instance rather than new ones.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import routeindicator.RouteIndicatorState

internal class RouteIndicatorStateProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RouteIndicatorState {

    /**
     * Qualifier and parameters go to Koin unchanged; parameters matter only when the instance is
     * first created.
     */
    override fun invoke(): RouteIndicatorState =
        owner.getViewModel(qualifier, RouteIndicatorState::class, parameters)
}
