/*
 * Supplies CyroRioViewModel through Koin from the fragment's host activity store.
 * WalletViewModelProvider resolves the same class, so with an equal qualifier both return the same
 * instance. Each call passes the stored qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, CyroRioViewModel::class, parameters)
    }
}
