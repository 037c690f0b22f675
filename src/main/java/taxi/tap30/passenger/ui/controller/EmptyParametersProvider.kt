/*
 * Gives Koin lookups an empty parameter list where a definition is required.
 */
package taxi.tap30.passenger.ui.controller

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

object EmptyParametersProvider : ParametersDefinition {

    override fun invoke() = parametersOf()

}
