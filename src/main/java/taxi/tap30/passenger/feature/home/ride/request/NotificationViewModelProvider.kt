package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import parameters.a_2
import value.Qualifier
import app.di4.NotificationViewModel
import to.getSharedViewModel

/**
 * Gets NotificationViewModel through getSharedViewModel, passing the optional qualifier and
 * parameters through unchanged.
 */
class NotificationViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> NotificationViewModel {
    override fun invoke(): NotificationViewModel {
        return fragment.getSharedViewModel(qualifier, NotificationViewModel::class, parameters)
    }
}
