/*
 * Supplies GetActivityWidgetLastProgressedStateUseCaseImpl wherever
 * GetActivityWidgetLastProgressedStateUseCase is requested; the implementation takes no
 * constructor arguments, so the definition never touches the scope or parameters.
 */
package app.resources7

import activity.widget2.GetActivityWidgetLastProgressedStateUseCase
import app.impl.GetActivityWidgetLastProgressedStateUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val GetActivityWidgetLastProgressedStateUseCaseDefinition: Scope.(ParametersHolder) -> GetActivityWidgetLastProgressedStateUseCase = {
    GetActivityWidgetLastProgressedStateUseCaseImpl()
}
