/*
 * Supplies the SafetyScreenViewModel through Koin's getSharedViewModel on the stored fragment, so
 * the instance is the one held by the fragment's host activity.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.safety2.SafetyScreenViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<SafetyScreenViewModel> {
    override fun invoke(): SafetyScreenViewModel {
        // Because the instance comes from the host activity, it is shared with other fragments of
        // that activity, and it is unavailable before the fragment is attached.
        return fragment.getSharedViewModel(qualifier = qualifier, parameters = parameters)
    }
}
