/*
 * Creates view models by resolving T from a Koin scope with the stored class, qualifier and
 * parameters, ignoring modelClass.
 */
package app.scopefactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter

class ScopeViewModelFactory<T : ViewModel>(
  val scope: Scope,
  val parameters: ViewModelParameter<T>,
) : ViewModelProvider.Factory {
  override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
    scope.get<T>(parameters.clazz, parameters.qualifier, parameters.parameters) as VM
}
