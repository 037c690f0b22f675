package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * Unlike the shared providers, this scopes MyLocationComponentViewModel to the given owner, so
     * each owner gets its own instance.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
            qualifier,
            MyLocationComponentViewModel::class,
            parameters
    )
}
