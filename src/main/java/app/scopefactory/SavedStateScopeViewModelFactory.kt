package app.scopefactory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import parameters.emptyParametersHolder
import ip.a_2
import so.b_2

class SavedStateScopeViewModelFactory<T : ViewModel>(
  val scope: a_2,
  val parameters: b_2<T>,
) : AbstractSavedStateViewModelFactory(
  parameters.registryOwner?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
  parameters.initialState,
) {
  override fun <VM : ViewModel?> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM {
    // The SavedStateHandle goes in at index 0, before any supplied parameters; an empty holder is
    // used when none are given.
    return scope.get<T>(parameters.clazz, parameters.qualifier) {
      (parameters.parameters?.invoke() ?: emptyParametersHolder()).insert(0, handle)
    } as VM
  }
}
