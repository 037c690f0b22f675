/*
 * Supplies the OriginSelectViewModel kept in the host activity's ViewModel store, looked up
 * through Koin with the captured qualifier and parameters only when invoked.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.resources7.OriginSelectViewModel

class TorvaVexSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OriginSelectViewModel {
    override fun invoke(): OriginSelectViewModel {
        // Activity scope means fragments of one activity using the same qualifier share a single
        // origin-selection instance.
        return fragment.getSharedViewModel<OriginSelectViewModel>(qualifier, parameters)
    }

}
