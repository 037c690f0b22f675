/*
 * Builds an ActivityWidgetViewModel for Koin. The object has the shape of a Koin definition: a
 * function of Scope and ParametersHolder. Each of the nine constructor arguments is resolved from
 * the scope by the type of its parameter.
 */
package app.resources7

import activitywidget.viewmodel.ActivityWidgetViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ActivityWidgetViewModelDefinition : Function2<Scope, ParametersHolder, ActivityWidgetViewModel> {
        /**
         * Parameters are ignored, so each instance depends only on what the scope already holds.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = ActivityWidgetViewModel(
            getRideUseCase = scope.get(),
            getActivityWidgetUseCase = scope.get(),
            activityWidgetProgressStartStateUseCase = scope.get(),
            driverAssignedProgressCalculator = scope.get(),
            onBoardProgressCalculatorUseCase = scope.get(),
            timeAssistant = scope.get(),
            getActivityWidgetLastProgressedStateUseCase = scope.get(),
            setActivityWidgetLastProgressedStateUseCase = scope.get(),
            coroutineDispatcherProvider = scope.get(),
        )
    }
