/*
 * Each call asks Koin for CyroRioViewModel through the fragment's shared view model lookup, with
 * the stored qualifier and optional parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Resolves CyroRioViewModel through getSharedViewModel, like SharedStateViewModelProvider. It
 * returns plain ViewModel, so callers cast.
 */
class SharedStateViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The lookup runs on each invocation, not when the object is constructed, so nothing is
     * resolved until the first call.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier,
            CyroRioViewModel::class,
            parameters
        )
    }
}
