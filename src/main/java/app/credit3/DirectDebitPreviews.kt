/*
 * Supplies composable lambdas for previews of the credit screen. One is a row pairing the
 * transaction history icon with its label, and another is the credit main page drawn from a fixed
 * sample state. The right-to-left variant does not copy that page: it reads lambda2 each time it
 * composes, so reassigning lambda2 changes both previews.
 */
package app.credit3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.resources4.R
import app.state.Success
import app.ui.space.Space
import app.ui.theme.primaryTextButton
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

internal object DirectDebitPreviews {
  @JvmField
  var lambda1: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // A null description keeps the icon out of accessibility services, and the adjacent text
      // carries the meaning.
      Image(
          painter = painterResource(R.drawable.ic_transaction_history),
          contentDescription = null
      )
      // Puts an 8 dp gap between the icon and the label, which the row centers vertically.
      Space(8.dp)
      Text(
          text = stringResource(R.string.credit_transactions_button),
          style = MaterialTheme.typography.primaryTextButton
      )
    }
  }

  /**
   * The state arguments are positional: credit info is loaded, direct debit is still loading, and
   * ride and tipping data are loaded. The ten empty lambdas make each callback passed to the page
   * a no-op.
   */
  @JvmField
  var lambda2: @Composable () -> Unit = {
    CreditMainPage(
        DebitCreditViewModel.State(
            Success(CreditInfo("2000", 20000L, 1.0f, listOf(10000, 30000, 60000))),
            DirectDebitUiState.Loading,
            "12000",
            12000,
            Success(CreditRideData(RideId(""), 20000L, 20000L)),
            Success(TippingInfo(Tip(2000, TipStatus.PAID), listOf(), Currency(""))),
            true
        ),
        true,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
  }

  // Shows the credit page preview in a right-to-left layout
  @JvmField
  var lambda3: @Composable ColumnScope.() -> Unit = {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = lambda2
    )
  }
}
