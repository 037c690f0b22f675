/*
 * Supplies an AppRepository on demand through Koin's default scope of the given component
 * callbacks, passing the stored qualifier and parameters into every lookup.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import repository.AppRepository

/**
 * Resolves [AppRepository] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenSessionProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppRepository> {
    private val callbacks = componentCallbacks

    /**
     * The lookup repeats on every call, so sharing follows the Koin definition, and an
     * unregistered repository makes Koin throw.
     */
    override fun invoke(): AppRepository =
        callbacks.getDefaultScope().get(AppRepository::class, qualifier, parameters)
}
