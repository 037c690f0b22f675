package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.ride.question.RideQuestionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import value.ValueProvider

/**
 * Yields RideQuestionViewModel bound to owner's store; this provider caches nothing between invoke
 * calls.
 */
class RideStateViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<RideQuestionViewModel> {
    override fun invoke() = owner.getViewModel(qualifier, RideQuestionViewModel::class, parameters)
}
