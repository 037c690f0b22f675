/*
 * Defers fetching SafetyScreenViewModel through Koin until invoked, handing it back typed only as
 * ViewModel, so callers must cast.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.safety2.SafetyScreenViewModel

/**
 * @see [SafetyScreenViewModel]
 */
private class SafetyScreenViewModelProvider(
    private val `owner`: ViewModelStoreOwner,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ViewModel{
    /**
     * Held in the owner's ViewModelStore, so repeated calls with one owner return the same
     * instance.
     */
    override fun invoke(): ViewModel =
        `owner`.`getViewModel`(
            `qualifier`,
            SafetyScreenViewModel::class,
            `parameters`,
        )
}
