package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import torvavex.TorvaVexViewModel

/**
 * TorvaVexViewModel comes from the activity scope, so this screen and its sibling fragments
 * observe the same state.
 */
class SharedTorvaVexViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TorvaVexViewModel {
    override fun invoke(): TorvaVexViewModel {
        return fragment.getSharedViewModel<TorvaVexViewModel>(qualifier, parameters)
    }

}
