/*
 * Turns a Koin lookup of InboxNavigation into a no-argument function, resolving nothing until it
 * is invoked.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.passenger.ride.InboxNavigation

/**
 * @see [InboxNavigation]
 */
private class InboxNavigationProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->InboxNavigation{
    /**
     * Each invocation queries the default Koin scope of the callbacks, passing the nullable
     * qualifier and parameters through untouched.
     */
    override fun invoke(): InboxNavigation =
        `callbacks`.getDefaultScope(
        ).`get`(
            InboxNavigation::class,
            `qualifier`,
            `parameters`,
        )
}
