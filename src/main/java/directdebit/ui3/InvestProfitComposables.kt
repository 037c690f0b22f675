/*
 * Renders one investment-profit row. InvestProfitRow turns a TimeEpoch into a month expression and
 * puts it into a description resource. It then passes amount and description to
 * InvestProfitContent, which builds a clickable SelectorRow with an arrow icon and a chevron.
 * InvestProfitPreview draws the content inside the preview theme.
 */
package directdebit.ui3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.leftToRight
import app.compose.localized
import app.theme.GalrotixPreviewTheme
import app.resources4.StringResources
import app.selector.ContentSlot
import app.selector.SelectorRow
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame
import app.util2.toJalaliMonthExpression
import app.util2.toLocalDateTime
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Composable
fun InvestProfitContent(
  amount: Long,
  description: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  SelectorRow(
    modifier = modifier.clickable(onClick = onClick),
    leading = PreviewLambdas.arrowIcon,
    endSlot = ContentSlot.ChevronButton,
    content = {
      val amountText = when (amount) {
        // Zero shows its own title. Any other value, e.g. 12000, becomes "+" plus its localized
        // digits, forced left-to-right so the sign stays on the left inside right-to-left text.
        // The toman label is appended after either form.
        0L -> stringResource(StringResources.invest_profit_zero_title)
        else -> "+${amount.localized(true)}".leftToRight()
      }
      TextFrame(
        PreviewText.TitleAndDescription(
          title = "$amountText ${stringResource(StringResources.toman_only)}",
          description = description
        )
      )
    }
  )
}


@Composable
fun InvestProfitRow(
  amount: Long,
  time: TimeEpoch,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  val context = LocalContext.current
  // Keyed on time only, so the date conversion reruns when the timestamp changes, not on every
  // recomposition.
  val text = remember(time) {
    toLocalDateTime(time)
      .toJalaliMonthExpression(context)
  }
  val description = stringResource(StringResources.invest_profit_description, text)
  InvestProfitContent(
    amount = amount,
    description = description,
    modifier = modifier,
    onClick = onClick,
  )
}

@Composable
fun InvestProfitPreview(modifier: Modifier = Modifier) {
  GalrotixPreviewTheme(content = PreviewLambdas.contentPreview)
}
