/*
 * Defers the lookup of a PriorityViewModel until invoke is called. Each call goes through Koin's
 * getViewModel with the stored owner, qualifier and optional parameter factory, so the instance is
 * scoped to that owner's ViewModelStore.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import app.velleren.receivers.PriorityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PriorityViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PriorityViewModel {
    override fun invoke(): PriorityViewModel =
        owner.getViewModel(qualifier, PriorityViewModel::class, parameters)
}
