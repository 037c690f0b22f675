package app.resources7

import home.alert.InAppAlertRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The alert and feature-flag bindings look this type up instead of constructing their own.
 */
object SingleBindingDefinitionFour : Function2<Scope, DefinitionParameters, InAppAlertRepository> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): InAppAlertRepository {
      return InAppAlertRepository()
    }
  }
