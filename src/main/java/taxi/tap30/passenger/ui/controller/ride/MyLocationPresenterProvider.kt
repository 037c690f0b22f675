/*
 * Obtains MyLocationPresenter through Koin's getViewModel on the given ViewModelStoreOwner, so
 * repeated calls return the instance held in that owner's store; the result is typed only as
 * ViewModel, so callers cast to reach presenter members.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationPresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MyLocationPresenterProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, MyLocationPresenter::class, parameters)
}
