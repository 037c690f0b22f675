/*
 * Defers fetching LocationDataMapViewModel through Koin until invoked, and returns it typed only
 * as ViewModel, so callers must cast to use its members.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.locationmap.LocationDataMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [LocationDataMapViewModel]
 */
private class LocationDataMapViewModelProvider(
    private val `owner`: ViewModelStoreOwner,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ViewModel{
    /**
     * Stored in the owner's ViewModelStore, so calls on one owner return the same instance.
     */
    override fun invoke(): ViewModel =
        `owner`.`getViewModel`(
            `qualifier`,
            LocationDataMapViewModel::class,
            `parameters`,
        )
}
