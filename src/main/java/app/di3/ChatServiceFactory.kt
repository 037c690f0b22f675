package app.di3

import app.notification.showup.ShowUpNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single, so every lookup of ShowUpNotifier returns the same instance.
 */
internal object ChatServiceFactory : (Scope, ParametersHolder) -> ShowUpNotifier {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowUpNotifier =
        ShowUpNotifier(
            iconTarget = scope.get()
        )
}
