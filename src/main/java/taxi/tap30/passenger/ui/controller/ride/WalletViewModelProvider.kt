/*
 * Supplies CyroRioViewModel through Koin from the host activity store. It resolves the same class
 * as PaymentViewModelProvider, so with the same qualifier both hand out one shared instance.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WalletViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Resolves CyroRioViewModel from the host activity, as PaymentViewModelProvider does.
        return fragment.getSharedViewModel(qualifier, CyroRioViewModel::class, parameters)
    }
}
