/*
 * Shows an order's status as a colored rounded block inside an elevated card, with an optional
 * tappable location link and an optional footer line. It also maps each detailed OrderStatus onto
 * one of four GeneralOrderStatus display categories, as returned by getGeneralOrderStatus.
 * OrderStatusCard passes its title, subtitle and category straight to GeneralOrderStatusInfoCard,
 * which picks every color from the category alone. Neither composable keeps state; a map tap is
 * reported only through onPositionOnMapClicked.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.icons.R
import app.plate.model.OrderStatus
import app.resources3.StringResources
import app.ui.theme.backgroundSecondary
import app.pack.blueBackground
import app.ui.theme.errorBackground
import app.ui.theme.information
import app.ui.theme.inputError
import app.ui.theme.onSuccess
import app.ui.theme.success

@Composable
fun GeneralOrderStatusInfoCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    status: GeneralOrderStatus
) {
    // The background is applied before the padding, so the rounded colored shape also covers the
    // 16dp by 4dp inset around the text; reversing the order would paint only the area inside the
    // inset.
    Row(
        modifier = modifier
            .background(
                when (status) {
                    // This when has no else branch, so every GeneralOrderStatus value must be
                    // listed; a new value will not compile until it gets a background here.
                    GeneralOrderStatus.IN_PROGRESS -> MaterialTheme.colors.blueBackground
                    GeneralOrderStatus.ERROR -> MaterialTheme.colors.errorBackground
                    GeneralOrderStatus.SUCCEED -> MaterialTheme.colors.success
                    GeneralOrderStatus.NEUTRAL -> MaterialTheme.colors.backgroundSecondary
                },
                RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = when (status) {
                GeneralOrderStatus.ERROR -> MaterialTheme.colors.inputError
                GeneralOrderStatus.SUCCEED -> MaterialTheme.colors.onSuccess
                else -> MaterialTheme.colors.onBackground
            },
            style = MaterialTheme.typography.h5,
        )

        // A null subtitle skips both the Space and the Text, so no 2dp gap is left. Because the
        // container is a Row, the subtitle sits beside the title, not under it.
        if (subtitle != null) {
            Space(2.dp)
            Text(
                text = subtitle,
                style = MaterialTheme.typography.h3,
                color = when (status) {
                    GeneralOrderStatus.ERROR -> MaterialTheme.colors.inputError
                    else -> MaterialTheme.colors.onBackground
                },
            )
        }
    }
}

@Composable
fun OrderStatusCard(
    modifier: Modifier = Modifier,
    title: String,
    status: GeneralOrderStatus,
    subtitle: String?,
    footer: String?,
    showMapLink: Boolean,
    onPositionOnMapClicked: () -> Unit,
) {
    // The 16dp padding before fillMaxWidth acts as an outer margin around the card, separate from
    // the Column's own 16dp inner padding.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GeneralOrderStatusInfoCard(title = title, subtitle = subtitle, status = status)

                // The weighted Spacer takes all width the info block and link leave over, which
                // pushes the link to the right edge; this works because the enclosing Row fills
                // the width.
                Spacer(modifier = Modifier.weight(1f))

                if (showMapLink) {
                    // Clipping before clickable keeps the touch ripple inside the rounded corners,
                    // and padding after clickable makes the 8dp inset part of the touch target.
                    Row(
                        modifier = Modifier
                            .background(Color.Transparent, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onPositionOnMapClicked() }
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(StringResources.location),
                            color = MaterialTheme.colors.information,
                            style = MaterialTheme.typography.h3,
                        )

                        // The icon has a null contentDescription, so accessibility services skip
                        // it and read only the location text beside it.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_blue),
                            contentDescription = null,
                            tint = MaterialTheme.colors.information
                        )
                    }

                }

            }

            // isNullOrBlank skips null, empty and whitespace-only footers alike, and it
            // smart-casts footer to a non-null String inside this block.
            if (!footer.isNullOrBlank()) {
                Space(8.dp)

                Text(
                    text = footer,
                )
            }
        }
    }
}

/**
 * This is an exhaustive when over OrderStatus, so a new status must be mapped before this
 * compiles. The departed and arrived steps become IN_PROGRESS, and FULFILLED becomes SUCCEED.
 * SUBMITTED, ASSIGNED, PICKED_UP, FAILED_TO_FULFILL and CANCELLED_BY_DRIVER stay NEUTRAL.
 * No-shows, FAILED_TO_ASSIGN and the remaining cancellations become ERROR.
 */
fun getGeneralOrderStatus(status: OrderStatus): GeneralOrderStatus {
    return when (status) {

        OrderStatus.SUBMITTED -> GeneralOrderStatus.NEUTRAL
        OrderStatus.FAILED_TO_FULFILL -> GeneralOrderStatus.NEUTRAL
        OrderStatus.ASSIGNED -> GeneralOrderStatus.NEUTRAL
        OrderStatus.DEPARTED_TO_SENDER -> GeneralOrderStatus.IN_PROGRESS
        OrderStatus.ARRIVED_TO_SENDER -> GeneralOrderStatus.IN_PROGRESS
        OrderStatus.PICKED_UP -> GeneralOrderStatus.NEUTRAL
        OrderStatus.DEPARTED_TO_RECEIVER -> GeneralOrderStatus.IN_PROGRESS
        OrderStatus.ARRIVED_TO_RECEIVER -> GeneralOrderStatus.IN_PROGRESS
        OrderStatus.RECEIVER_NO_SHOW -> GeneralOrderStatus.ERROR
        OrderStatus.FULFILLED -> GeneralOrderStatus.SUCCEED
        OrderStatus.CANCELLED_BY_SENDER -> GeneralOrderStatus.ERROR
        OrderStatus.CANCELLED_BY_DRIVER -> GeneralOrderStatus.NEUTRAL
        OrderStatus.CANCELLED_BY_AGENT -> GeneralOrderStatus.ERROR
        OrderStatus.CANCELLED_BY_DRIVER_AFTER_PICKUP -> GeneralOrderStatus.ERROR
        OrderStatus.FAILED_TO_ASSIGN -> GeneralOrderStatus.ERROR
        OrderStatus.SENDER_NO_SHOW -> GeneralOrderStatus.ERROR
    }
}
