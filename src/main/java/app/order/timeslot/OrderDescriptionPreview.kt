/*
 * Preview of the order description component with an empty callback inside PackPreview, followed
 * by a separate edit icon button with a no-op click.
 */
package app.order.timeslot

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.order.R
import app.pack.PackPreview

@Composable
@Preview
private fun OrderDescriptionPreview() {
    PackPreview {
        OrderDescriptionComponent { }
    }
    IconButton(onClick = {}) {
        Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
    }
}
