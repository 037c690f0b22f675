package app.resources7

import alert.InAppAlertSource
import home.alert.InAppAlertRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Compiles only while InAppAlertRepository implements InAppAlertSource, and that repository must
 * be registered. No new instance is created here.
 */
object InAppAlertSourceDefinition : Function2<Scope, ParametersHolder, InAppAlertSource> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): InAppAlertSource {
      // Exposes the shared alert repository under this interface
      return scope.get<InAppAlertRepository>()
    }
  }
