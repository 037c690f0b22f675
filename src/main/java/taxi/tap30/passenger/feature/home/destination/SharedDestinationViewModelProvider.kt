/*
 * Looks up view models with Koin's getSharedViewModel, sharing them with other fragments of the
 * fragment's activity; both lookups reuse one qualifier and parameters set.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import app.mylocation.MyLocationComponentViewModel
import app.favorite3.FavoriteViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

internal class SharedDestinationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> FavoriteViewModel {
    override fun invoke(): FavoriteViewModel = fragment.getSharedViewModel(
        qualifier,
        FavoriteViewModel::class,
        parameters
    )

    /**
     * Must be called by name, since only FavoriteViewModel is exposed through the function type.
     */
    fun myLocationComponentViewModel(): MyLocationComponentViewModel = fragment.getSharedViewModel(
        qualifier,
        MyLocationComponentViewModel::class,
        parameters
    )
}
