package app.di5

import navigation.AppNavigator
import app.navigation3.AppNavigatorImpl
import org.koin.core.scope.Scope

internal object LocalStoreDefinition : (Scope, fp.a_2) -> AppNavigator {
    /**
     * Each call builds a new AppNavigatorImpl; scope and parameters go unused.
     */
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): AppNavigator = AppNavigatorImpl()
}
