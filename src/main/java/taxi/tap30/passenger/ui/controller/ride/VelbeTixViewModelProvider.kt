/*
 * Supplies VelbeTixViewModel through Koin, shared across the fragments of the host activity. Each
 * call reuses the qualifier and parameter factory given at construction, and the caller sees the
 * result only as ViewModel.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tapsi.viewmodel.VelbeTixViewModel

class VelbeTixViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Resolves VelbeTixViewModel from the host activity's store; a null qualifier selects the
        // unqualified definition.
        return fragment.getSharedViewModel(qualifier, VelbeTixViewModel::class, parameters)
    }
}
