package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.safety2.SafetyScreenViewModel

/**
 * Obtains SafetyScreenViewModel through Koin's getSharedViewModel, which scopes it to the
 * fragment's host activity so fragments of that activity share one instance; it is returned typed
 * only as ViewModel.
 */
class SafetyViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier, SafetyScreenViewModel::class, parameters)
}
