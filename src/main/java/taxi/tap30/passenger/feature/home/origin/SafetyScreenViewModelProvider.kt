/*
 * Supplies SafetyScreenViewModel through Koin's getViewModel on the held ViewModelStoreOwner, so
 * the instance is kept in that owner's store; qualifier and parameters pass through, and the
 * result is typed as plain ViewModel, so callers need a cast.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.safety2.SafetyScreenViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Provides the [SafetyScreenViewModel].
 */
class SafetyScreenViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            qualifier,
            SafetyScreenViewModel::class,
            parameters,
        )
    }
}
