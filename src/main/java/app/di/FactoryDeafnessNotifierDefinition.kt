/*
 * Builds a DeafnessNotifier for Koin, taking its one constructor argument from the calling scope,
 * with the argument's type inferred from that constructor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import ride.usecase.DeafnessNotifier

object FactoryDeafnessNotifierDefinition: Function2<Scope, ParametersHolder, DeafnessNotifier> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeafnessNotifier {
        return DeafnessNotifier(
            scope.get()
        )
    }
}
