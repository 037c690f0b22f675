package app.resources7

import alert.InAppAlertSource
import home.alert.viewmodel.AlertViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlertViewModel sees alerts only through InAppAlertSource, never the concrete repository.
 * parametersHolder is ignored.
 */
object AlertViewModelDefinition :
    Function2<Scope, ParametersHolder, AlertViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AlertViewModel {
        return AlertViewModel(
            alertFeatureSource = scope.get<InAppAlertSource>()
        )
    }
}
