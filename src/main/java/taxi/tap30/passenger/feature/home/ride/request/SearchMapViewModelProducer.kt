/*
 * Lazily supplies a SearchMapViewModel from owner's ViewModelStore through Koin, so repeated calls
 * on the same owner return the stored instance.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.search.SearchMapViewModel

internal class SearchMapViewModelProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SearchMapViewModel {

    /**
     * Qualifier and parameters go to Koin unchanged; parameters matter only when the instance is
     * first created.
     */
    override fun invoke(): SearchMapViewModel =
        owner.getViewModel(qualifier, SearchMapViewModel::class, parameters)
}
