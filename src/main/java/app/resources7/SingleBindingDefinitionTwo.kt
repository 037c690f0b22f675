package app.resources7

import alert.InAppAlertSource
import home.alert.InAppAlertRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Compiles only while InAppAlertRepository implements InAppAlertSource, and that repository must
 * be registered. No new instance is created here.
 */
object SingleBindingDefinitionTwo : Function2<Scope, DefinitionParameters, InAppAlertSource> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): InAppAlertSource {
      // Exposes the shared alert repository under this interface
      return scope.get<InAppAlertRepository>()
    }
  }
