package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.feedback.showup.ShowUpViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import value.ValueProvider

/**
 * Yields ShowUpViewModel from owner's store with the given qualifier and parameters, looked up on
 * each invoke.
 */
class SupportViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<ShowUpViewModel> {
    override fun invoke() = owner.getViewModel(qualifier, ShowUpViewModel::class, parameters)
}
