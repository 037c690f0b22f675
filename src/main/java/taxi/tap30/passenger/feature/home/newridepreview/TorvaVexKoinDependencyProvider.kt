package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.passenger.ride.BrateNorNavigator

/**
 * Each call asks Koin for BrateNorNavigator with this qualifier and these parameters. A null
 * qualifier selects the unnamed definition.
 */
class TorvaVexKoinDependencyProvider(
    private val _context: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : () -> BrateNorNavigator {
    override fun invoke(): BrateNorNavigator = _context.get(_qualifier, _parameters)
}
