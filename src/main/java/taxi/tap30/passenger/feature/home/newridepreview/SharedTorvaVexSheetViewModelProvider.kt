package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import garnorel.TorvaVexSheetViewModel

/**
 * TorvaVexSheetViewModel is shared at activity scope, so the sheet and this screen work on one
 * instance.
 */
class SharedTorvaVexSheetViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TorvaVexSheetViewModel {
    override fun invoke(): TorvaVexSheetViewModel {
        return fragment.getSharedViewModel<TorvaVexSheetViewModel>(qualifier, parameters)
    }

}
