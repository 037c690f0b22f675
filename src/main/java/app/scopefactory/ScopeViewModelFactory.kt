package app.scopefactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ip.a_2
import so.b_2

class ScopeViewModelFactory<T : ViewModel>(
  val scope: a_2,
  val parameters: b_2<T>,
) : ViewModelProvider.Factory {
  /**
   * Ignores modelClass; the instance always comes from scope using the class, qualifier and
   * parameters held in parameters.
   */
  override fun <VM : ViewModel?> create(modelClass: Class<VM>): VM =
    scope.get<T>(parameters.clazz, parameters.qualifier, parameters.parameters) as VM
}
