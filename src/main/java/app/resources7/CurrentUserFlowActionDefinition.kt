/*
 * Creates CurrentUserFlowAction with its single dependency looked up in the Koin scope by type.
 */
package app.resources7

import flow.action.CurrentUserFlowAction
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CurrentUserFlowActionDefinition: Scope.(ParametersHolder) -> CurrentUserFlowAction = {
    CurrentUserFlowAction(get())
}
