/*
 * Draws a horizontal ride-progress strip from a ride status and a progress position.
 * ActivityWidgetProgressBar stacks a dashed track, status circles, a filled bar and a vehicle
 * image inside one Box. The outer Box records its drawn width in pixels into the shared
 * progressFraction state. ProgressBar, DashedDivider and the vehicle width all read that value, so
 * they size themselves only after a draw pass has stored it. The bar and the vehicle share one
 * tween spec, so they move in step.
 */
package app.activitywidget

import activity.widget.CircleDetail
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.animation.Rectangle
import app.compose.animate
import app.resources7.StringResources
import app.update.Stabler
import app.state.stable
import app.ui.space.Space
import app.ui.theme.backgroundButton
import app.ui.theme.information
import app.ui.theme.inverse
import app.ui.theme.progressLight
import app.ui.theme.searchLightBack
import app.ui.theme.separator
import app.ui.theme.subtitle2
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ARRIVED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ASSIGNED
import taxi.tap30.passenger.domain.entity.RideStatus.ON_BOARD

const val dashComponentWidth = 14

// Width of the bar in pixels, captured while drawing.
private var progressFraction = mutableStateOf(0f)

/**
 * Box children are drawn in declaration order, so the vehicle is on top, then the optional centre
 * circles, then the bar, the status circles and the dashes. Position is multiplied by the measured
 * width, so 0 places the vehicle at the start and 1 places it at the full width.
 */
@Composable
fun ActivityWidgetProgressBar(
    rideStatus: RideStatus,
    vehicleImage: Int,
    position: Float,
    modifier: Modifier = Modifier,
) {

    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .drawBehind {
                // Writing state here, rather than reading the size during composition, is what
                // lets the width reach siblings that are laid out in the same Box.
                progressFraction.value = this.size.width
            },
        contentAlignment = Alignment.Center
    ) {

        DashedDivider()

        StatusButtons(
            status = rideStatus,
            modifier = Modifier.align(Alignment.Center),
            circleModifier = Modifier.align(Alignment.CenterEnd)
        )

        ProgressBar(
            progress = position,
            modifier = Modifier
                .padding(end = 1.dp)
                .align(Alignment.CenterStart)
        )

        // For these two statuses, a smaller two-layer circle is drawn at the centre on top of the
        // bar.
        if (rideStatus == ON_BOARD || rideStatus == RideStatus.FINISHED)
            CircleRow(
                colors = listOf(
                    CircleDetail(MaterialTheme.colors.inverse, 12f),
                    CircleDetail(MaterialTheme.colors.information, 6f)
                ).stable(),
                modifier = Modifier.align(Alignment.Center)
            )

        ProgressVehicle(
            image = vehicleImage,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(with(LocalDensity.current) { animate(position * progressFraction.value, progressAnimationSpec()).toDp() } + vehicleOffset(rideStatus))
        )
    }
}

/**
 * The image is aligned to the end of the Box, so the Box width set by the caller, not the image,
 * decides where the vehicle appears along the track.
 */
@Composable
fun ProgressVehicle(image: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        Image(
            painter = painterResource(image),
            contentDescription = stringResource(StringResources.learn_more),
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

/**
 * modifier and circleModifier arrive already aligned by the caller's Box: one at the centre and
 * one at the end. ON_BOARD and FINISHED draw a circle only at the end. DRIVER_ARRIVED draws an end
 * circle in searchLightBack colours plus DriverArrivedAnimation. DRIVER_ASSIGNED draws a
 * button-coloured circle at the centre and a searchLightBack one at the end. Any other status
 * draws nothing here.
 */
@Composable
fun StatusButtons(
    status: RideStatus,
    modifier: Modifier = Modifier,
    circleModifier: Modifier = Modifier
) {
    when (status) {

        ON_BOARD, RideStatus.FINISHED -> CircleRow(
            colors = listOf(
                CircleDetail(MaterialTheme.colors.backgroundButton, 20f),
                CircleDetail(MaterialTheme.colors.inverse, 12f),
                CircleDetail(MaterialTheme.colors.information, 6f)
            ).stable(),
            modifier = circleModifier
        )

        DRIVER_ARRIVED -> {

            CircleRow(
                colors = listOf(
                    CircleDetail(MaterialTheme.colors.searchLightBack, 20f),
                    CircleDetail(MaterialTheme.colors.inverse, 12f),
                    CircleDetail(MaterialTheme.colors.subtitle2, 6f)
                ).stable(),
                modifier = circleModifier
            )

            DriverArrivedAnimation()
        }

        DRIVER_ASSIGNED -> {

            CircleRow(
                colors = listOf(
                    CircleDetail(MaterialTheme.colors.backgroundButton, 20f),
                    CircleDetail(MaterialTheme.colors.inverse, 12f),
                    CircleDetail(MaterialTheme.colors.information, 6f)
                ).stable(),
                modifier = modifier
            )

            CircleRow(
                colors = listOf(
                    CircleDetail(MaterialTheme.colors.searchLightBack, 20f),
                    CircleDetail(MaterialTheme.colors.inverse, 12f),
                    CircleDetail(MaterialTheme.colors.subtitle2, 6f)
                ).stable(),
                modifier = circleModifier
            )

        }
        else -> Unit
    }
}

/**
 * Despite taking a list, this stacks the circles concentrically inside a 20 dp box. Each entry is
 * drawn over the previous one, so entries must go from largest to smallest for all of them to stay
 * visible.
 */
@Composable
fun CircleRow(colors: Stabler<List<CircleDetail>>, modifier: Modifier = Modifier) {

    Box(modifier = modifier.size(20.dp), contentAlignment = Alignment.TopStart) {

        for (c in colors.value)
            Circle(
                color = c.color,
                modifier = Modifier
                    .size((c.size).dp)
                    .align(Alignment.Center)
            )

    }
}

@Composable
fun ProgressBar(progress: Float, modifier: Modifier = Modifier) {
    // Shares progressFraction and the tween spec with the vehicle, so the bar's end tracks the
    // vehicle's position.
    Box(
        modifier = modifier
            .width(with(LocalDensity.current) { animate(progressFraction.value * progress, progressAnimationSpec()).toDp() })
            .height(4.dp)
            .clip(shape = MaterialTheme.shapes.small)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colors.progressLight,
                        MaterialTheme.colors.information
                    ),
                    startX = Float.POSITIVE_INFINITY,
                    endX = 0f
                )
            )
    )
}

@Composable
fun progressAnimationSpec(): TweenSpec<Float> {
    // This 800 ms ease-out curve is the single spec used for both animated widths.
    return tween(800, easing = FastOutSlowInEasing)
}

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier
) {

    // The count is the measured width in dp divided by 14, which equals one 6 dp gap plus one 8 dp dash.
    // Example: 700 / 14 gives 50.
    val dashesCount = with(LocalDensity.current) { progressFraction.value.toDp().value } / dashComponentWidth
    var counter = 0.0f

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth()
    ) {
        // Because the counter is a float compared with a fractional count, this loop runs
        // ceil(dashesCount) times. Example: 705 dp gives 50.36, so 51 dashes are drawn. A width of
        // 0 gives no dashes.
        while (counter < dashesCount) {
            Space(6.dp)
            Rectangle(
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(8.dp, 2.dp)
                    .clip(shape = MaterialTheme.shapes.small),
                MaterialTheme.colors.separator,
            )
            counter++
        }
    }
}

/**
 * The status is not read, so every status gets the same 20 dp added to the vehicle width.
 */
fun vehicleOffset(status: RideStatus): Dp {
    return (20.dp)
}
