/*
 * Supplies the PreBookViewModel kept in the host activity's ViewModel store, looked up through
 * Koin with the captured qualifier and parameters only when invoked.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.prebook.PreBookViewModel

class SharedPreBookViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreBookViewModel {
    override fun invoke(): PreBookViewModel {
        // Being activity-scoped, fragments of one activity asking with the same qualifier get the
        // same instance.
        return fragment.getSharedViewModel<PreBookViewModel>(qualifier, parameters)
    }

}
