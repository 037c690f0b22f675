/*
 * Builds Koin ParametersHolder instances, either empty or holding the given values in order.
 */
package parameters

import org.koin.core.parameter.ParametersHolder

fun emptyParametersHolder(): ParametersHolder = ParametersHolder()

fun parametersOf(vararg parameters: Any?): ParametersHolder = ParametersHolder(parameters.toMutableList())
