/*
 * Wraps a ViewModel lookup as a zero-argument function: when invoked it asks Koin for the
 * ShowUpViewModel held by the given owner's ViewModelStore.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.feedback.showup.ShowUpViewModel

/** Resolves the [ShowUpViewModel] of the given owner through Koin when invoked. */
class ShowUpViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<ShowUpViewModel>(0), Function0<ShowUpViewModel> {
    override fun invoke(): ShowUpViewModel {
        // A null qualifier or parameters are forwarded as given, and the owner's store decides
        // whether an existing instance is reused.
        return owner.getViewModel(qualifier, ShowUpViewModel::class, parameters)
    }
}
