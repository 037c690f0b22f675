/*
 * Resolves a Koin LocationDataMapViewModel scoped to the given owner on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import app.locationmap.LocationDataMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ScopedViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> LocationDataMapViewModel {
    /**
     * While the owner's store holds the instance, later calls get it back and their parameters are
     * not applied again.
     */
    override fun invoke(): LocationDataMapViewModel = owner.getViewModel(
        qualifier,
        LocationDataMapViewModel::class,
        parameters
    )
}
