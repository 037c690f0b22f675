/*
 * Draws the row for the driver's order description in two forms. The first is an outlined 48 dp
 * prompt that calls its callback when tapped. The second is a filled 76 dp row that shows the
 * entered text next to an edit button. Both rows clip to the theme's small shape and apply the
 * caller's modifier first, so the caller's settings come before the fixed size and styling. The
 * filled row sends both the whole-row tap and its trailing icon button to the same edit callback.
 * Two preview functions render each form with callbacks that do nothing.
 */
package app.order.timeslot

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.commonres.CommonDrawableRes
import app.ui.space.Space
import app.pack.PackPreview
import app.pack.getBackgroundSecondary
import app.pack.getSeparator
import app.pack.getSubTitle
import app.resources3.DrawableRes
import app.resources3.StringResources

/**
 * Renders the filled form with the shared no-op object as its edit callback.
 */
@Composable
fun OrderDescriptionCollapsedPreview() {
    OrderDescriptionFilled(
        orderDescription = "",
        onEditOrderDescriptionClicked = NoOpOrderDescriptionAction,
    )
}

/**
 * Shows the prompt form, which the caller displays when there is a description to add rather than
 * one to edit.
 */
@Composable
fun OrderDescriptionComponent(
    modifier: Modifier = Modifier,
    onAddDescriptionClicked: () -> Unit
) {
    // Clip comes before the border and clickable so the ripple stays inside the rounded shape.
    // Padding comes after clickable, so the whole 48 dp row is the tap target and not just its
    // content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(MaterialTheme.shapes.small)
            .border(
                width = 1.dp,
                color = getSeparator(MaterialTheme.colors),
                shape = MaterialTheme.shapes.small
            )
            .clickable(onClick = onAddDescriptionClicked)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = DrawableRes.ic_order_details),
            contentDescription = stringResource(StringResources.description_to_the_driver)
        )
        Space(16.dp)
        Text(
            text = stringResource(StringResources.description_to_the_driver),
            style = MaterialTheme.typography.h1
        )
        // The weighted spacer takes all the leftover width, which pushes the arrow icon to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = CommonDrawableRes.ic_arrow_blue),
            contentDescription = stringResource(StringResources.description_to_the_driver),
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Wraps the prompt form in PackPreview with an empty lambda as its callback.
 */
@Composable
fun OrderDescriptionComponentPreview() = PackPreview {
    OrderDescriptionComponent(onAddDescriptionClicked = {})
}

@Composable
fun OrderDescriptionFilled(
    modifier: Modifier = Modifier,
    orderDescription: String,
    onEditOrderDescriptionClicked: () -> Unit
) {
    // The background follows the clip, so the secondary color fills only the rounded shape. The 12
    // dp vertical padding leaves 52 dp of content height inside the 76 dp row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(76.dp)
            .clip(MaterialTheme.shapes.small)
            .background(getBackgroundSecondary(MaterialTheme.colors))
            .clickable(onClick = onEditOrderDescriptionClicked)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is decorative, so its null content description keeps it out of accessibility
        // output.
        Icon(
            painter = painterResource(id = DrawableRes.ic_note_new_pack),
            contentDescription = null
        )
        Space(16.dp)
        // Weight 1 lets the text fill the width between the leading icon and the edit button.
        // Longer descriptions stop at two lines and end in an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = orderDescription,
            overflow = TextOverflow.Ellipsis,
            color = getSubTitle(MaterialTheme.colors),
            maxLines = 2
        )
        // This button calls the same callback as tapping the row, so both lead to editing.
        IconButton(
            onClick = onEditOrderDescriptionClicked,
            content = {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(StringResources.description_to_the_driver)
                )
            }
        )
    }
}
