/*
 * Supplies RideQuestionViewModel on demand from the owner's ViewModelStore through Koin, passing
 * the qualifier and parameters as given.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.ride.question.RideQuestionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideStateViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<RideQuestionViewModel> {
    /**
     * Later calls on the same owner return the stored instance.
     */
    override fun invoke() = owner.getViewModel(qualifier, RideQuestionViewModel::class, parameters)
}
