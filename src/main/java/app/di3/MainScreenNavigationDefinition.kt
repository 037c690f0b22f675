package app.di3

import app.navigation2.MainScreenNavigator
import app.passenger.ride.MainScreenNavigation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class MainScreenNavigationDefinition : Lambda<MainScreenNavigation>(2),
    Function2<Scope, ParametersHolder, MainScreenNavigation> {

    /**
     * Callers asking for MainScreenNavigation receive a MainScreenNavigator; neither scope nor
     * parameters are used to build it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainScreenNavigation =
        MainScreenNavigator()

    companion object {
        @JvmField
        val INSTANCE = MainScreenNavigationDefinition()
    }
}
