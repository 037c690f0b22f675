/*
 * Holds fixed icon lambdas for back navigation and for chat and call actions, each drawing a 24.dp
 * drawable resource.
 */
package app.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources3.DrawableRes
import app.resources3.StringResources

object PackIconLambdas {

  /**
   * Icon tints the drawable with the current content color and exposes its string description to
   * accessibility services.
   */
  val navigateBackIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(DrawableRes.ic_arrow),
      contentDescription = stringResource(
        StringResources.navigate_back_content_description,
      ),
      modifier = Modifier.Companion.size(24.dp),
    )
  }
  /**
   * Image keeps the drawable's own colors, and the null contentDescription leaves it undescribed
   * for accessibility; the RowScope receiver limits it to Row-based slots such as button content.
   */
  val chatPackIconContent: @Composable RowScope.() -> Unit = {
    Image(
      painter = painterResource(DrawableRes.ic_chat_message_pack),
      contentDescription = null,
      modifier = Modifier.Companion.size(24.dp),
    )
  }

  val callPackIconContent: @Composable RowScope.() -> Unit = {
    Image(
      painter = painterResource(DrawableRes.ic_call_pack),
      contentDescription = null,
      modifier = Modifier.Companion.size(24.dp),
    )
  }
}
