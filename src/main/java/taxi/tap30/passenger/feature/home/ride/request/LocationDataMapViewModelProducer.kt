/*
 * Lazily supplies a LocationDataMapViewModel from owner's ViewModelStore through Koin, so repeated
 * calls on the same owner return the stored instance instead of creating new ones.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModelStoreOwner
import app.locationmap.LocationDataMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LocationDataMapViewModelProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LocationDataMapViewModel {

    /**
     * Qualifier and parameters go to Koin unchanged; parameters matter only when the instance is
     * first created.
     */
    override fun invoke(): LocationDataMapViewModel =
        owner.getViewModel(qualifier, LocationDataMapViewModel::class, parameters)
}
