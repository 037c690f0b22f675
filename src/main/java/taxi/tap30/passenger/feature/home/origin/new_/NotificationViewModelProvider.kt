/*
 * Defers fetching NotificationViewModel through Koin until invoked, returning it typed only as
 * ViewModel, so callers cast it.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.di4.NotificationViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [NotificationViewModel]
 */
private class NotificationViewModelProvider(
    private val `fragment`: Fragment,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ViewModel{
    /**
     * Shared lookup stores the ViewModel with the host activity, so all fragments of that activity
     * receive one instance.
     */
    override fun invoke(): ViewModel =
        `fragment`.`getSharedViewModel`(
            `qualifier`,
            NotificationViewModel::class,
            `parameters`,
        )
}
