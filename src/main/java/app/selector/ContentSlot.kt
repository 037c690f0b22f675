/*
 * Defines a row's pluggable end content as a sealed interface whose single composable content()
 * either runs a caller-supplied lambda or draws a fixed chevron icon button.
 */
package app.selector

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galrotix.GalrotixIconButton
import app.theme.AppTheme

public sealed interface ContentSlot {

  /**
   * Wraps any composable lambda so it can be passed wherever a ContentSlot is expected.
   */
  public class CustomContentSlot(
    public val customContent: @Composable (() -> Unit),
  ) : ContentSlot {
    @Composable
    override fun content() {
      customContent()
    }
  }

  public object ChevronButton : ContentSlot {
    @Composable
    override fun content() {
      // Fixed 64 dp wide, tinted with the disabled content colour.
      GalrotixIconButton(
        modifier = Modifier.width(64.dp),
        icon = AppTheme.icons.outlined.chevronRight,
        tint = AppTheme.colors.content.disable
      )
    }
  }

  @Composable
  public fun content()
}
