package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.safety2.SafetyScreenViewModel

/**
 * Provides the [SafetyScreenViewModel].
 */
class SafetyScreenViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The class comes third, after owner and qualifier. The result is typed ViewModel, not
        // SafetyScreenViewModel.
        return to.b_2.getViewModel(
            owner,
            qualifier,
            SafetyScreenViewModel::class,
            parameters,
        )
    }
}
