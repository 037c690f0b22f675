/*
 * Supplies the address search screen's composable pieces as stored lambda values that can be
 * passed straight into composable slots: a pin-and-circle overlay centred in its container, two
 * prompt texts, and a loading placeholder for list rows. The overlay lays out its two elements
 * with ConstraintLayout, anchoring the pin relative to the circle.
 */
package app.address.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.map3.ScreenPositionHolder
import app.map3.DestinationPin
import app.order.address.SearchedQueryResultShimmer
import app.resources3.StringResources
import app.ui.common.Circle

internal object SearchScreenComposables {
    val destinationPinOverlay: @Composable (ScreenPositionHolder.() -> Unit) =
        {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (pin, circle) = createRefs()
                // The pin rests directly on top of the centred circle marker.
                DestinationPin(
                    Modifier.size(64.dp).constrainAs(pin) {
                        // Placing the pin's bottom edge on the circle's top, with start and end
                        // tied to the parent, keeps it horizontally centred and just above the
                        // circle.
                        bottom.linkTo(circle.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }.size(32.dp)
                )
                Circle(
                    Color.Transparent,
                    Modifier.constrainAs(circle) {
                        // Linking all four edges to the parent centres the circle both ways, so
                        // the circle, not the pin, sits at the container's exact centre.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
        }

    val confirmDestinationAddressText: @Composable () -> Unit =
        {
            Text(
                stringResource(StringResources.confirm_destination_address),
                color = MaterialTheme.colors.background,
                style = MaterialTheme.typography.h2
            )
        }

    val searchAddressText: @Composable () -> Unit = {
            Text(stringResource(StringResources.search_address))
        }

    /**
     * The item index is ignored, so every placeholder row renders the same shimmer.
     */
    val searchResultShimmerItem: @Composable (LazyItemScope.(Int) -> Unit) =
        {
            SearchedQueryResultShimmer()
        }
}
