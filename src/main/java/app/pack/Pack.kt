/*
 * Wraps composable content in the pack theme and gives it a preview frame. PackTheme nests
 * activity, window-insets and toast-container providers around a MaterialTheme built from the pack
 * colors, passenger typography and PackShapes; PackPreview puts content in a top-start column on
 * the theme background, laid out right to left.
 */
package app.pack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.ProvideActivity
import app.ui.theme.getPassengerTypography
import app.ui.snackbar.ProvideToastContainer
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun PackPreview(content: @Composable ColumnScope.() -> Unit) {
  PackTheme {
    Column(
      Modifier.background(MaterialTheme.colors.background),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Right-to-left is provided inside the column, so only the content is mirrored; the column's
      // own Start alignment still follows the outer layout direction.
      CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        content()
      }
    }
  }
}

@Composable
fun PackTheme(content: @Composable () -> Unit) {
  ProvideActivity {
    ProvideWindowInsets {
      MaterialTheme(
          colors = tapsiPackLightColors,
          typography = getPassengerTypography(),
          shapes = PackShapes,
      ) {
        ProvideToastContainer(content)
      }
    }
  }
}
