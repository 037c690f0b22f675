/*
 * Creates InAppAlertRepository with no dependencies. AlertFeatureFlagsDefinition and
 * InAppAlertSourceDefinition both return whatever this registration supplies.
 */
package app.resources7

import home.alert.InAppAlertRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InAppAlertRepositoryDefinition : Function2<Scope, ParametersHolder, InAppAlertRepository> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): InAppAlertRepository {
      return InAppAlertRepository()
    }
  }
