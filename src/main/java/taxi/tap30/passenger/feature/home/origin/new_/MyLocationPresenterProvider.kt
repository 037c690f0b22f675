/*
 * Defers fetching MyLocationPresenter through Koin until invoked, and hands it back typed only as
 * ViewModel, so callers cast it.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.mylocation.MyLocationPresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [MyLocationPresenter]
 */
private class MyLocationPresenterProvider(
    private val `owner`: ViewModelStoreOwner,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ViewModel{
    /**
     * Kept in the owner's ViewModelStore, so repeated calls on one owner yield a single instance.
     */
    override fun invoke(): ViewModel =
        `owner`.`getViewModel`(
            `qualifier`,
            MyLocationPresenter::class,
            `parameters`,
        )
}
