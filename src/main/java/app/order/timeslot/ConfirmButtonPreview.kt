/*
 * Preview-only composable that renders the confirm-order button and the edit icon button together,
 * both with empty click handlers, so their look can be checked without any order state.
 */
package app.order.timeslot

import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.order.R

@Composable
@Preview
private fun ConfirmButtonPreview() {
    Button(onClick = {}) {
        Text(stringResource(R.string.confirm_order_time))
    }
    IconButton(onClick = {}) {
        // A null content description means accessibility services do not announce this icon.
        Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
    }
}
