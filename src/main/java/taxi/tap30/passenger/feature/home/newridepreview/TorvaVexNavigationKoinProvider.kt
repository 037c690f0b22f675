package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.garrevel.TorvaVexNavigation

/**
 * Each call resolves TorvaVexNavigation from Koin again. The definition's scope decides whether
 * calls share one instance.
 */
class TorvaVexNavigationKoinProvider(
    private val _context: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : () -> TorvaVexNavigation {
    override fun invoke(): TorvaVexNavigation = _context.get(_qualifier, _parameters)
}
