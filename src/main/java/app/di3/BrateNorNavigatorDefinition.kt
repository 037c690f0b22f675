package app.di3

import app.navigation2.RideFindingNavigator
import app.passenger.ride.BrateNorNavigator
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class BrateNorNavigatorDefinition : Lambda<BrateNorNavigator>(2),
    Function2<Scope, ParametersHolder, BrateNorNavigator> {

    /**
     * BrateNorNavigator is served by RideFindingNavigator, whose name differs from the
     * interface; nothing is resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrateNorNavigator =
        RideFindingNavigator()

    companion object {
        @JvmField
        val INSTANCE = BrateNorNavigatorDefinition()
    }
}
