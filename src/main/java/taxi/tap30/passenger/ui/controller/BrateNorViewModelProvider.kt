/*
 * Gets BrateNorViewModel through Koin's getViewModel on the stored owner each time it is invoked,
 * with the given qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.bratenor.BrateNorViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BrateNorViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The instance is kept in the owner's ViewModelStore, so later calls return it instead of
        // building a new one.
        return owner.getViewModel(qualifier, BrateNorViewModel::class, parameters)
    }

}
