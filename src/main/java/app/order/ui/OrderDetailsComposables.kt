/*
 * Holds two shared icon lambdas for the order-details buttons and two design-time previews of the
 * driver and plate cards. Both lambdas fill the space they are given and center a 24dp icon in it.
 * Each preview wraps its card in PackPreview and passes fixed sample values.
 */
package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pack.PackPreview
import app.plate.model.Plate
import app.plate.model.PlatePayload
import app.resources3.DrawableRes

object OrderDetailsComposables {
    // Centered call icon, used as button content
    internal val CallIconContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription means screen readers do not announce this icon on its own.
            Icon(
                painter = painterResource(DrawableRes.ic_call_pack),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }

    // Centered chat icon, used as button content
    internal val MessageIconContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Same layout as CallIconContent. Only the drawable differs.
            Icon(
                painter = painterResource(DrawableRes.ic_chat_message_pack),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }

    @Preview
    @Composable
    fun DriverCardPreview() {
        PackPreview {
            // Plate is null here, so the preview shows the card with no plate, and the callbacks
            // do nothing.
            DriverCard(
                profilePlaceHolder = {},
                plate = null,
                driverName = "رضا کریمی",
                vehicleName = "ال ممد",
                vehicleColor = "سفید",
                onCallRequested = {},
                onMessageRequested = {},
            )
        }
    }

    /**
     * Previews the plate card with a taxi plate. All four payload parts are filled with sample
     * strings.
     */
    @Preview
    @Composable
    fun PlateCardPreview() {
        PackPreview {
            PlatePayloadCard(
                plate = Plate(
                    type = "taxi",
                    payload = PlatePayload(
                        firstPart = "45",
                        secondPart = "478",
                        letter = "م",
                        provinceCode = "22 "
                    ),
                )
            )
        }
    }
}
