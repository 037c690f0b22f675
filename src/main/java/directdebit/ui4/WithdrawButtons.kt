/*
 * Draws a ghost-style, medium pill button with the withdraw icon and title inside a Row, and a
 * preview that shows it in the test theme.
 */
package directdebit.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.IconContent
import app.icons2.ArrowWithdraw
import app.resources4.StringResources
import app.theme.IconsOutlinedSet
import app.ui.theme.PassengerTestThemePreview

/**
 * The RowScope receiver lets it be called only inside a Row-like scope, which is why the preview
 * wraps it in Row; a click goes straight to onDepositClicked, and loadableState is null.
 */
@Composable
fun RowScope.CreditWithdrawButton(
  modifier: Modifier = Modifier,
  onDepositClicked: () -> Unit,
) {
  GalrotixButton(
    style = ButtonStyle.Ghost,
    size = ButtonSize.Medium,
    shape =
      ChipShape.PillChip(
        title = stringResource(id = StringResources.credit_wallet_withdraw_title),
        iconContent =
          IconContent.LeadingIcon(
            iconPainter = rememberVectorPainter(IconsOutlinedSet.INSTANCE.ArrowWithdraw)
          ),
      ),
    modifier = modifier,
    onClick = onDepositClicked,
    loadableState = null,
  )
}

@Composable
@Preview
fun CreditWithdrawPreview(modifier: Modifier = Modifier) {
  PassengerTestThemePreview {
    Row {
      // An empty callback is enough because the preview only renders the button.
      CreditWithdrawButton(
        onDepositClicked = {}
      )
    }
  }
}
