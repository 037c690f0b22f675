/*
 * Renders a bottom-sheet body that asks the user to confirm removing an order: a title, a
 * question, then two equal-width buttons side by side. The left button calls onCancelRequest and
 * the right one calls onConfirmCancellation. The sheet keeps no state, so dismissing it or
 * removing the order is left to the caller. Button labels come from CancelSheetLambdas, and the
 * preview renders the sheet inside PackTheme.
 */
package order.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pack.PackTheme
import app.pack.separator
import app.pack.subTitle
import app.pack.subtitle2
import app.resources3.StringResources
import app.ui.space.Space

@Composable
fun OrderCancellationBottomSheet(
  onConfirmCancellation: () -> Unit,
  onCancelRequest: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first, so the background and the 16dp padding apply inside
  // whatever size or offset it adds.
  Column(
    modifier = modifier
      .background(MaterialTheme.colors.background)
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(StringResources.remove_order),
      style = MaterialTheme.typography.h1,
      color = MaterialTheme.colors.subTitle,
    )
    Space(4.dp)
    Text(
      text = stringResource(StringResources.are_you_sure_to_remove_order),
      style = MaterialTheme.typography.subtitle1,
      color = MaterialTheme.colors.subtitle2,
    )
    Space(24.dp)
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // Gets an outlined look from a background-colored fill plus a 1dp separator border in the
      // same small shape, so the border follows the button's corners.
      Button(
        onClick = onCancelRequest,
        shape = MaterialTheme.shapes.small,
        modifier = Modifier
          .border(
            width = 1.dp,
            color = MaterialTheme.colors.separator,
            shape = MaterialTheme.shapes.small,
          )
          .weight(1f)
          .height(52.dp),
        colors = ButtonDefaults.buttonColors(
          backgroundColor = MaterialTheme.colors.background,
        ),
        content = CancelSheetLambdas.cancelButtonLabel,
      )
      // Both buttons take weight 1f of the width left after the spacer, so a 328dp-wide row gives
      // each button (328 - 8) / 2 = 160dp.
      Space(8.dp)
      Button(
        onClick = onConfirmCancellation,
        modifier = Modifier
          .weight(1f)
          .height(52.dp),
        content = CancelSheetLambdas.removeOrderButtonLabel,
      )
    }
  }
}

@Preview
@Composable
fun OrderCancellationBottomSheetPreview() {
  // Passes the preview lambda to PackTheme, which shows the sheet with callbacks that do nothing.
  PackTheme(CancelSheetLambdas.bottomSheetPreview)
}
