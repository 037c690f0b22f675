package app.di3

import app.credit.di.BankRedirectHandler
import app.navigation2.MenuNavigator
import kotlin.jvm.internal.Lambda
import navigation.RouteNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `factory` definition.
class BankRedirectHandlerDefinition : Lambda<RouteNavigator>(2),
    Function2<Scope, ParametersHolder, RouteNavigator> {

    /**
     * RouteNavigator is served by MenuNavigator, which wraps the unqualified BankRedirectHandler
     * taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RouteNavigator =
        MenuNavigator(scope.get<BankRedirectHandler>(BankRedirectHandler::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = BankRedirectHandlerDefinition()
    }
}
