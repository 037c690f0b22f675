package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.map.CarLocationViewModel

/**
 * Provides the shared [CarLocationViewModel].
 */
class SharedCarLocationViewModelProvider(
    val fragment: Fragment,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Uses the fragment itself. The result is typed ViewModel, not CarLocationViewModel, and
        // null qualifier and parameters pass through.
        return to.a_2.getSharedViewModel(
            fragment,
            qualifier,
            CarLocationViewModel::class,
            parameters,
        )
    }
}
