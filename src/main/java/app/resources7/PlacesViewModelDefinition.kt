/*
 * Builds PlacesViewModel from two dependencies that Koin resolves by type.
 */
package app.resources7

import places.PlacesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val PlacesViewModelDefinition: Scope.(ParametersHolder) -> PlacesViewModel = { PlacesViewModel(get(), get()) }
