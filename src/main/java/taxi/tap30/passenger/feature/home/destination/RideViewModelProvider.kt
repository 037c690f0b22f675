/*
 * Defers the lookup of a PeykRequestFlowViewModel until invoke is called. Each call goes through
 * Koin's getViewModel with the stored owner, qualifier and optional parameter factory, so the
 * instance is scoped to that owner's ViewModelStore.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import app.resources7.PeykRequestFlowViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RideViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PeykRequestFlowViewModel {
    override fun invoke(): PeykRequestFlowViewModel =
        owner.getViewModel(qualifier, PeykRequestFlowViewModel::class, parameters)
}
