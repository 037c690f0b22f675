package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import quatevik.viewmodel.InRideQuateVikReminderViewModel

internal class SharedRideViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * Returns the InRideQuateVikReminderViewModel shared through the fragment's activity;
     * qualifier and parameters may be null and are passed to Koin as given.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(
            qualifier,
            InRideQuateVikReminderViewModel::class,
            parameters
    )
}
