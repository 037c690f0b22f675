package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.di4.NotificationViewModel

/**
 * Provides the shared [NotificationViewModel].
 */
class SharedNotificationViewModelProvider(
    val fragment: Fragment,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Uses the fragment itself. The result is typed ViewModel, not NotificationViewModel, and
        // null qualifier and parameters pass through.
        return to.a_2.getSharedViewModel(
            fragment,
            qualifier,
            NotificationViewModel::class,
            parameters,
        )
    }
}
