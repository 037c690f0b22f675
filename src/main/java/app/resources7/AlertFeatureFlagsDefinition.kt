/*
 * Serves FeatureFlags requests with the InAppAlertRepository registered in the scope, so alert
 * flags and the alert source both resolve through that repository type.
 */
package app.resources7

import alert.FeatureFlags
import home.alert.InAppAlertRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AlertFeatureFlagsDefinition : Function2<Scope, ParametersHolder, FeatureFlags> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): FeatureFlags {
      // Exposes the shared alert repository under this interface
      return scope.get<InAppAlertRepository>()
    }
  }
