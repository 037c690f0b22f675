/*
 * Builds an ActivityWidgetUpdater by resolving its five collaborators from the calling scope with
 * no qualifier; call parameters are ignored.
 */
package app.di3

import activity.widget.ActivityWidgetUpdater
import activity.widget2.ActivityWidgetProgressStateHolder
import activity.widget2.SetActivityWidgetLastProgressedStateUseCase
import app.flow.CoroutineDispatcherProvider
import app.resources.TimeAssistant
import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional and must follow the constructor order; if any of these types is
 * unbound, Koin throws when this lambda runs.
 */
internal val ActivityWidgetUpdaterDefinition: Function2<Scope, ParametersHolder, ActivityWidgetUpdater> =
    lambda@{ scope, _ ->
        ActivityWidgetUpdater(
            scope.get(GetRideUseCase::class, null, null),
            scope.get(TimeAssistant::class, null, null),
            scope.get(ActivityWidgetProgressStateHolder::class, null, null),
            scope.get(SetActivityWidgetLastProgressedStateUseCase::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
