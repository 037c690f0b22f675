/*
 * Resolves RideFeatureViewModel through Koin's getSharedViewModel on the given fragment, passing
 * on the stored qualifier and the nullable parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.ride.RideFeatureViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class RideFeatureViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The lookup runs again on each call. The result is typed as plain ViewModel, so callers must
     * cast it to RideFeatureViewModel.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, RideFeatureViewModel::class, parameters)
    }
}
