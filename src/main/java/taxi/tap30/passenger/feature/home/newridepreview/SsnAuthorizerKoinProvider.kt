/*
 * Defers resolving an SsnAuthorizer from Koin until invoked, using the component, qualifier and
 * parameter factory captured at construction.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import feature.profile.ssn.SsnAuthorizer
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SsnAuthorizerKoinProvider(
    private val _context: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : () -> SsnAuthorizer {
    /**
     * Each call resolves again; a null qualifier picks the unnamed definition.
     */
    override fun invoke(): SsnAuthorizer = _context.get(_qualifier, _parameters)
}
