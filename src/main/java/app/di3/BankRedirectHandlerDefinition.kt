package app.di3

import app.credit.di.BankRedirectHandler
import app.navigation2.MenuNavigator
import kotlin.jvm.internal.Lambda
import navigation.RouteNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `factory` definition.
class BankRedirectHandlerDefinition : Lambda<BankRedirectHandler>(2),
    Function2<Scope, ParametersHolder, BankRedirectHandler> {

    /**
     * BankRedirectHandler is served by MenuNavigator, which wraps the unqualified RouteNavigator
     * taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BankRedirectHandler =
        MenuNavigator(scope.get<RouteNavigator>(RouteNavigator::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = BankRedirectHandlerDefinition()
    }
}
