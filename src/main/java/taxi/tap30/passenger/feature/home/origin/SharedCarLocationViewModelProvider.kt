/*
 * Supplies CarLocationViewModel through Koin's getSharedViewModel on the held fragment, which
 * keeps it in the host activity's store so fragments of that activity share one instance;
 * qualifier and parameters pass through, and callers cast the plain ViewModel result.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.map.CarLocationViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Provides the shared [CarLocationViewModel].
 */
class SharedCarLocationViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<ViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(
            qualifier,
            CarLocationViewModel::class,
            parameters,
        )
    }
}
