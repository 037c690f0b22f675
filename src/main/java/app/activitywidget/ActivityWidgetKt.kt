/*
 * Builds the activity widget card for an ongoing ride: a clipped, clickable panel that stacks
 * driver information, a progress bar with a vehicle icon, and a bottom section chosen by ride
 * status. ActivityWidgetCard takes everything from one ActivityWidget plus a separate progress
 * value, hands parts of it to the child composables, and forwards image taps and card taps to its
 * two callbacks. ActivityWidgetStatusContent animates between bottom sections, and
 * drawColoredShadow paints the card's soft shadow.
 */
package app.activitywidget

import activity.widget.ActivityWidget
import activity.widget.ActivityWidgetBadgeSrc
import activity.widget.ActivityWidgetRideStatus
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getShadow
import app.ui.theme.tapsiShapes
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The modifier order matters: the gradient comes before the inner 16 dp padding so it fills the
 * margin around the card, the shadow comes before clip so the clip does not cut it off, and
 * clickable comes last so the tap area stays inside the clipped, filled card.
 */
@Composable
fun ActivityWidgetCard(
    activityWidget: ActivityWidget,
    progress: Float,
    modifier: Modifier = Modifier,
    onDriverImageClicked: (String) -> Unit,
    onActivityWidgetCardClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(
                top = 8.dp
            )
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.background,
                        MaterialTheme.colors.getBackgroundSecondary()
                    )
                )
            )
            .padding(
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
                start = 16.dp
            )
            .drawColoredShadow()
            .clip(tapsiShapes.medium)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .clickable { onActivityWidgetCardClicked.invoke() }
    ) {
        ActivityWidgetDriverInformationComponent(activityWidget.driverInfo) { imageUrl -> onDriverImageClicked(imageUrl) }
        // Delivery shows the motorcycle drawable and every other service type shows the cab;
        // progress is passed through unchanged as the icon's position.
        ActivityWidgetProgressBar(
            rideStatus = activityWidget.activityWidgetRideStatus.rideStatus,
            vehicleImage = if (activityWidget.serviceType == AppServiceType.Delivery) DrawableResources.map_motor else DrawableResources.cab,
            position = progress
        )
        ActivityWidgetStatusContent(
            ActivityWidgetRideStatus(
                rideStatus = activityWidget.activityWidgetRideStatus.rideStatus,
                uncertainPrice = activityWidget.activityWidgetRideStatus.uncertainPrice,
                price = activityWidget.activityWidgetRideStatus.price,
                driverArrivalEstimation = activityWidget.activityWidgetRideStatus.driverArrivalEstimation
            ),
            badgeSrc = activityWidget.activityWidgetBadgeSrc,
            modifier = Modifier
        )
    }
}

/**
 * This composable renders components in the bottom of the activity widget card that determined by ride status.
 */
@Composable
internal fun ActivityWidgetStatusContent(
    activityWidgetRideStatus: ActivityWidgetRideStatus,
    badgeSrc: ActivityWidgetBadgeSrc,
    modifier: Modifier = Modifier
) {
    // AnimatedContent keys on rideStatus alone, so the transition runs only when the status
    // changes; statuses other than the four listed render nothing.
    AnimatedContent(activityWidgetRideStatus.rideStatus) { target ->
        when (target) {
            RideStatus.DRIVER_ASSIGNED -> {
                // A present estimate is converted with toInt and shown as minutes; a null estimate
                // still shows the assigned state, with minutesUntilArrival set to null.
                if (activityWidgetRideStatus.driverArrivalEstimation != null) {
                    ActivityWidgetDriverAssigned(
                        minutesUntilArrival = activityWidgetRideStatus.driverArrivalEstimation.toInt(),
                        modifier = modifier
                    )
                } else {
                    ActivityWidgetDriverAssigned(minutesUntilArrival = null)
                }
            }

            RideStatus.DRIVER_ARRIVED -> {
                ActivityWidgetDriverArrived(modifier = modifier)
            }

            RideStatus.ON_BOARD -> {
                ActivityWidgetOnBoard(
                    activityWidgetRideStatus = activityWidgetRideStatus,
                    badgeSrc = badgeSrc,
                    modifier = modifier
                )
            }

            // FINISHED reuses the on-board layout with the same status data and badge source, so a
            // finished ride looks like one in progress.
            RideStatus.FINISHED -> {
                ActivityWidgetOnBoard(
                    activityWidgetRideStatus = activityWidgetRideStatus,
                    badgeSrc = badgeSrc,
                    modifier = modifier
                )
            }

            else -> {}
        }
    }
}

/**
 * Paints only a blurred shadow: the Paint's own colour is transparent, so the fill is invisible
 * and only the native shadow layer shows. The shadow colour's alpha is replaced by alpha, so the
 * default 0.1 makes any theme colour 10% opaque. With the defaults, the shadow sits 2 dp below the
 * content and blurs over 12 dp, inside the 16 dp padding that ActivityWidgetCard leaves.
 */
@Composable
fun Modifier.drawColoredShadow(
    color: androidx.compose.ui.graphics.Color = MaterialTheme.colors.getShadow(),
    alpha: Float = 0.1f,
    cornerRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 2.dp,
    blurRadius: Dp = 12.dp
) = this.then(
    Modifier.drawBehind {
        val transparent = androidx.compose.ui.graphics.Color.Transparent.toArgb()
        val shadowColor = color.copy(alpha = alpha).toArgb()

        drawIntoCanvas {
            // setShadowLayer exists only on android.graphics.Paint, so it is set on the native
            // paint behind the Compose Paint.
            val paint = Paint().apply {
                nativePaint.apply {
                    this.color = transparent
                    setShadowLayer(
                        blurRadius.toPx(),
                        offsetX.toPx(),
                        offsetY.toPx(),
                        shadowColor
                    )
                }
            }
            // The rectangle covers the whole measured size from the origin; with cornerRadius at
            // its 0 dp default, the shadow has square corners.
            it.drawRoundRect(
                0f,
                0f,
                this.size.width,
                this.size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint
            )
        }
    }
)
