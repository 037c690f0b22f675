package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.home.surprise2.OriginLormeTroViewModel

/**
 * Looks up OriginLormeTroViewModel in owner's ViewModelStore on each call, passing the
 * optional qualifier and parameters through to Koin unchanged.
 */
internal class OriginLormeTroViewModelProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OriginLormeTroViewModel {

    override fun invoke(): OriginLormeTroViewModel =
        owner.getViewModel(qualifier, OriginLormeTroViewModel::class, parameters)
}
