/*
 * Defers fetching MyLocationComponentViewModel through Koin until invoked, returning it typed only
 * as ViewModel.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [MyLocationComponentViewModel]
 */
private class MyLocationComponentViewModelProvider(
    private val `fragment`: Fragment,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ViewModel{
    /**
     * Shared lookup keeps the ViewModel in the host activity's store, so fragments of that
     * activity get the same instance.
     */
    override fun invoke(): ViewModel =
        `fragment`.`getSharedViewModel`(
            `qualifier`,
            MyLocationComponentViewModel::class,
            `parameters`,
        )
}
