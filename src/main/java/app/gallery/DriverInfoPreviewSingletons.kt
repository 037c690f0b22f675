package app.gallery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope

// Holds the preview-theme content: a full-size lazy column.
internal object DriverInfoPreviewSingletons {
  /**
   * Runs with ColumnScope as receiver, so it can only be invoked from within that scope.
   */
  internal val emptyLazyColumn: @Composable ColumnScope.() -> Unit = {
      LazyColumn(
          modifier = Modifier.fillMaxSize(),
      ) {
          // Adds no items, so the column fills its space but renders no rows.
          Unit
      }
  }
}
