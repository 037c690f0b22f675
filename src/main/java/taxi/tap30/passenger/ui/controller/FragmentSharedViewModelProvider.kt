/*
 * Gets PreBookViewModel through Koin's getSharedViewModel each time it is invoked. The instance is
 * tied to the fragment's hosting activity, not to the fragment alone, so other fragments in that
 * activity can get the same one.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.prebook.PreBookViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Whatever the qualifier, this provider always requests PreBookViewModel.
        return fragment.getSharedViewModel(qualifier, PreBookViewModel::class, parameters)
    }

}
