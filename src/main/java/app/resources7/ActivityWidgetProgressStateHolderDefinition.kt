package app.resources7

import activity.widget.ActivityWidgetRepository
import activity.widget2.ActivityWidgetProgressStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's ActivityWidgetRepository in a new ActivityWidgetProgressStateHolder on each call.
 * ActivityWidgetRepository must be registered or Koin throws.
 */
object ActivityWidgetProgressStateHolderDefinition : Function2<Scope, ParametersHolder, ActivityWidgetProgressStateHolder> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): ActivityWidgetProgressStateHolder {
      return ActivityWidgetProgressStateHolder(
        activityWidgetRepository = scope.get<ActivityWidgetRepository>()
      )
    }
  }
