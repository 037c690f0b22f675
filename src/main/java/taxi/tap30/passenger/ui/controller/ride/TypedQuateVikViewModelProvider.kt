package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.di.QuateVikViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers lookup of QuateVikViewModel in owner's store; nothing is cached here, so each invoke
 * asks again.
 */
class TypedQuateVikViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<QuateVikViewModel> {
    override fun invoke() = owner.getViewModel(qualifier, QuateVikViewModel::class, parameters)
}
