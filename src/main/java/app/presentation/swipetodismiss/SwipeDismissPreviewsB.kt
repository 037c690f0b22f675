/*
 * Holds two RowScope composable lambdas that emit nothing, kept as mutable fields.
 */
package app.presentation.swipetodismiss

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty SwipeToDismiss content slots
internal object SwipeDismissPreviewsB {
  /**
   * Being a var, it can be reassigned, and callers see the current value.
   */
  @JvmField
  var lambda1: @Composable RowScope.() -> Unit = {}

  @JvmField
  var lambda2: @Composable RowScope.() -> Unit = {}
}
