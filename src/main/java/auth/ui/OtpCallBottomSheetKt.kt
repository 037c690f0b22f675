package auth.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import analytics3.R
import androidx.compose.ui.unit.Dp
import app.ui.theme.PassengerPreview
import app.ui.theme.boldBottomSheetTitle
import app.passenger.ui2.OutlinedPrimaryButton
import app.passenger.ui2.PrimaryButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.space.Space
import androidx.compose.foundation.Image

/**
 * A bottom sheet prompting the user to wait for a call containing the OTP.
 *
 * @param onReceiveClicked the Click Listener to invoke when the user clicks ok and wants to wait.
 * @param onCancelClicked the Click Listener to invoke when the user does not want to wait.
 */
@Composable
internal fun OTPCallBottomSheet(
  modifier: Modifier = Modifier,
  onReceiveClicked: () -> Unit,
  onCancelClicked: () -> Unit
) {
  // The caller's modifier applies only to this Column; the children below start from a fresh
  // Modifier, so caller sizing does not reach them.
  Column(
      modifier = modifier.padding(Dp(16f)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it
    // and rely on the title text.
    Image(
        painter = painterResource(id = R.drawable.ic_phone_call),
        contentDescription = null)

    Space(Dp(24f))

    Text(
        text = stringResource(id = R.string.make_phone_call),
        style = MaterialTheme.typography.boldBottomSheetTitle)

    Space(Dp(18f))

    Text(text = stringResource(id = R.string.are_you_ready_to_get_a_call))

    Space(Dp(32f))

    // Both buttons fill the width so they match in size; receiving the call is the filled choice,
    // cancelling the outlined one.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onReceiveClicked
    ) {
      Text(text = stringResource(id = R.string.receive_call))
    }

    Space(Dp(16f))

    OutlinedPrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onCancelClicked
    ) {
      Text(text = stringResource(id = R.string.cancel))
    }
  }
}

@Composable
private fun CallBottomSheetPreview() {
  // Callbacks are no-ops because clicks do nothing in a preview.
  PassengerPreview {
    OTPCallBottomSheet(
        onReceiveClicked = {},
        onCancelClicked = {}
    )
  }
}
