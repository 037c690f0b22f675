/*
 * Supplies InRideMapViewModel through Koin's getSharedViewModel on the given fragment, with the
 * stored qualifier and nullable parameters. The return type is widened to ViewModel, so callers
 * cast it.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.di.InRideMapViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ScopedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, InRideMapViewModel::class, parameters)
    }
}
