package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import torvavex.TorvaVexViewModel as TorvaVexViewModel2

/**
 * TorvaVexViewModel2 comes from the activity scope, so this screen and its sibling fragments
 * observe the same state.
 */
class TorvaVexSharedViewModelProviderG(
    private val fragment: Fragment,
    private val valueProvider: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> TorvaVexViewModel2 {
    override fun invoke(): TorvaVexViewModel2 {
        return fragment.getSharedViewModel<TorvaVexViewModel2>(valueProvider, parameters)
    }

}
