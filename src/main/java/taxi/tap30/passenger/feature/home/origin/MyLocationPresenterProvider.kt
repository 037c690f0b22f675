/*
 * Supplies MyLocationPresenter through Koin's getViewModel on the held ViewModelStoreOwner, so the
 * instance is kept in that owner's store; qualifier and parameters pass through, and the result is
 * typed as plain ViewModel, so callers need a cast.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationPresenter
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Provides the [MyLocationPresenter] view model.
 */
class MyLocationPresenterProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            qualifier,
            MyLocationPresenter::class,
            parameters,
        )
    }
}
