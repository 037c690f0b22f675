/*
 * Defers the lookup of a SearchMapViewModel until invoke is called. Each call goes through Koin's
 * getViewModel with the stored owner, qualifier and parameter factory, so the instance comes from
 * that owner's ViewModelStore.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import app.search.SearchMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DestinationViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SearchMapViewModel {
    override fun invoke(): SearchMapViewModel =
        owner.getViewModel(qualifier, SearchMapViewModel::class, parameters)
}
