/*
 * Supplies MyLocationComponentViewModel through Koin from the given owner's own store, not from an
 * activity-wide one. Any ViewModelStoreOwner works, and each owner keeps its own instance for a
 * given qualifier.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StoreViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, MyLocationComponentViewModel::class, parameters)
    }

}
