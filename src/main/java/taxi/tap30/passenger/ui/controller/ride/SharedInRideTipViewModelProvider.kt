/*
 * Supplies an InRideTipViewModel shared through the fragment's host activity, resolved by Koin
 * with the stored qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.ride.tip.InRideTipViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SharedInRideTipViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * Each call asks Koin again; a null qualifier selects the default definition and a null
     * parameter factory passes no parameters.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(
            qualifier,
            InRideTipViewModel::class,
            parameters
    )
}
