/*
 * Builds view models from a Koin scope and hands them the SavedStateHandle of the registry owner,
 * failing at construction when no owner is given.
 */
package app.scopefactory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter

class SavedStateScopeViewModelFactory<T : ViewModel>(
  val scope: Scope,
  val parameters: ViewModelParameter<T>,
) : AbstractSavedStateViewModelFactory(
  parameters.registryOwner?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
  parameters.initialState,
) {
  override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM {
    // The handle is inserted first among the parameters, into an empty holder when none are given;
    // key and modelClass are unused.
    return scope.get<T>(parameters.clazz, parameters.qualifier) {
      (parameters.parameters?.invoke() ?: emptyParametersHolder()).insert(0, handle)
    } as VM
  }
}
