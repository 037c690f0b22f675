/*
 * Keeps two reusable composable lambdas as object properties: a close icon tinted with the theme's
 * subTitle color, and an empty column block.
 */
package app.bnpl3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.bnpl.R
import app.ui.theme.subTitle
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme

object CloseIconSingletons {
  /**
   * contentDescription is null, so accessibility services treat this icon as decorative.
   */
  internal val lambda1: @Composable () -> Unit = {
              Icon(
      painter = painterResource(
          id = R.drawable.ic_close,
      ),
      contentDescription = null,
      tint = MaterialTheme.colors.subTitle,
  )
  }

  /**
   * The body is empty, so invoking this block adds nothing to the enclosing column.
   */
  internal val lambda2: @Composable ColumnScope.() -> Unit = {
  }

}
