package app.di3

import app.navigation2.MainScreenNavigator
import app.passenger.ride.Navigator2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class MainScreenNavigationDefinition : Lambda<Navigator2>(2),
    Function2<Scope, ParametersHolder, Navigator2> {

    /**
     * Callers asking for Navigator2 receive a MainScreenNavigator; neither scope nor
     * parameters are used to build it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Navigator2 =
        MainScreenNavigator()

    companion object {
        @JvmField
        val INSTANCE = MainScreenNavigationDefinition()
    }
}
