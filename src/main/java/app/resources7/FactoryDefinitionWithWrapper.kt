package app.resources7

import activity.widget.ActivityWidgetState
import activity.widget2.ActivityWidgetProgressStateHolder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the scope's ActivityWidgetState in a new ActivityWidgetProgressStateHolder on each call.
 * ActivityWidgetState must be registered or Koin throws.
 */
object FactoryDefinitionWithWrapper : Function2<Scope, DefinitionParameters, ActivityWidgetProgressStateHolder> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): ActivityWidgetProgressStateHolder {
      return ActivityWidgetProgressStateHolder(
        state = scope.get<ActivityWidgetState>()
      )
    }
  }
