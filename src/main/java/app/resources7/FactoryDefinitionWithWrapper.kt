package app.resources7

import activity.widget.ActivityWidgetRepository
import activity.widget2.ActivityWidgetProgressStateHolder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the scope's ActivityWidgetRepository in a new ActivityWidgetProgressStateHolder on each call.
 * ActivityWidgetRepository must be registered or Koin throws.
 */
object FactoryDefinitionWithWrapper : Function2<Scope, DefinitionParameters, ActivityWidgetProgressStateHolder> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): ActivityWidgetProgressStateHolder {
      return ActivityWidgetProgressStateHolder(
        activityWidgetRepository = scope.get<ActivityWidgetRepository>()
      )
    }
  }
