package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationPresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Gives the MyLocationPresenter held in the owner's ViewModelStore.
 */
class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<MyLocationPresenter> {
    override fun invoke(): MyLocationPresenter {
        // Repeated calls return the same instance while the owner lives.
        return owner.getViewModel(qualifier = qualifier, parameters = parameters)
    }
}
