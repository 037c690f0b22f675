/*
 * Groups four body text styles, from large to extra small.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class Body(
      val large: TextStyle,
      val medium: TextStyle,
      val small: TextStyle,
      val xSmall: TextStyle,
)
