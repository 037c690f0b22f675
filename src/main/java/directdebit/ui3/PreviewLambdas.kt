/*
 * Holds shared composable lambdas: the trending-arrow icon used as the leading slot of
 * InvestProfitContent, and a preview body that renders that content twice.
 */
package directdebit.ui3

import androidx.compose.runtime.Composable
import app.galrotix.GalrotixIconButton
import app.theme.AppTheme
import androidx.compose.foundation.layout.ColumnScope

internal object PreviewLambdas {
  val arrowIcon = @Composable {
    GalrotixIconButton(
      icon = AppTheme.icons.outlined.arrowTrending
    )
  }

  /**
   * Covers both amount branches with the same description: 0 gives the zero-profit title, 12000
   * the signed figure.
   */
  val contentPreview: @Composable ColumnScope.() -> Unit = {
    InvestProfitContent(
      amount = 0L,
      description = "\u0633\u0648\u062f \u0645\u0627\u0647 \u0627\u0633\u0641\u0646\u062f \u062a\u0627 \u0627\u0645\u0631\u0648\u0632",
      onClick = {},
    )

    InvestProfitContent(
      amount = 12000L,
      description = "\u0633\u0648\u062f \u0645\u0627\u0647 \u0627\u0633\u0641\u0646\u062f \u062a\u0627 \u0627\u0645\u0631\u0648\u0632",
      onClick = {},
    )
  }
}
