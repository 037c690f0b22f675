/*
 * Shows eight GalrotixRideStatus cards stacked in a scrollable, padded column, each a different
 * mix of ButtonColors style, optional Action, image, optional description and title length. The
 * cards share no state, and every onAction is an empty lambda, so tapping an action does nothing.
 * The cards render in source order from top to bottom.
 */
package passenger.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.galrotix.IconContent
import app.resources8.DrawableIds
import app.theme.AppTheme

/**
 * Lists GalrotixRideStatus variants across combinations of colors, action, image and sub text. As a
 * ColumnScope extension, it can only be called from within a Column's content.
 */
@Composable
fun ColumnScope.PassengerThemePreviewContent() {
    // padding comes after fillMaxSize, so the 20dp inset sits inside the filled area rather than
    // growing it. TopStart pins the column to the top-start corner when it is shorter than the
    // box.
    Box(modifier = Modifier.fillMaxSize().padding(20.dp), contentAlignment = Alignment.TopStart) {

        // verticalScroll lets the eight cards run past the screen height. rememberScrollState
        // keeps the scroll offset across recompositions. spacedBy puts 32dp only between
        // neighbouring cards, so there are seven gaps and none before the first or after the last.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // RedStyle card with every optional part filled in: an action with a leading icon, a
            // description, and the only ImageConfig here given a second drawable id. Every other
            // card passes null as the second id.
            GalrotixRideStatus(
                title = "سفیر رسید و منتظر شماست!",
                state = ButtonColors.RedStyle,
                action = Action(
                    buttonText = "اشتراک سفر",
                    iconContent = IconContent.LeadingIcon(rememberVectorPainter(AppTheme.icons.filled.locationShare))
                ),
                imageConfig = ImageConfig.ofResource(
                    DrawableIds.artwork_car_arrived_light_off,
                    DrawableIds.artwork_car_arrived_light_on
                ),
                description = "زمان انتظار سفیر ۰۲:۴۴",
                onAction = {}
            )
            // SurfaceStyle card whose title and description repeat words to make long strings. It
            // pairs them with a trailing-icon action.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن رسیدن رسیدن رسیدن رسیدن رسیدن  سفیر...",
                state = ButtonColors.SurfaceStyle,
                action = Action(
                    buttonText = "اطلاعات بیشتر",
                    iconContent = IconContent.TrailingIcon(rememberVectorPainter(AppTheme.icons.outlined.arrowForward))
                ),
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = "توضیحات تکمیلی تکمیلی تکمیلی تکمیلی ",
                onAction = {}
            )
            // The barest card: title and single image only, with both action and description null.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن",
                state = ButtonColors.SurfaceStyle,
                action = null,
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = null,
                onAction = {}
            )
            // Same as the previous card, but with a description added and still no action.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن سفیر...",
                state = ButtonColors.SurfaceStyle,
                action = null,
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = "توضیحات تکمیلی",
                onAction = {}
            )
            // Reverses the previous card: it has an action with a trailing icon but no
            // description.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن سفیر...",
                state = ButtonColors.SurfaceStyle,
                action = Action(
                    buttonText = "اطلاعات بیشتر",
                    iconContent = IconContent.TrailingIcon(rememberVectorPainter(AppTheme.icons.outlined.arrowForward))
                ),
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = null,
                onAction = {}
            )


            // Title-only card like the bare one, but with a longer title made of repeated phrases.
            GalrotixRideStatus(
                title = "۴ دقیقه تا  دقیقه تا  دقیقه تا رسیدن سفیر...",
                state = ButtonColors.SurfaceStyle,
                action = null,
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = null,
                onAction = {}
            )

            // RedStyle with a description and no action, so the red colours can be compared
            // without a button.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن سفیر...",
                state = ButtonColors.RedStyle,
                action = null,
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = "بدو بدو بدو بدو بدو بدو بدو",
                onAction = {}
            )

            // RedStyle with a leading-icon action but no description, the reverse of the card
            // above.
            GalrotixRideStatus(
                title = "۴ دقیقه تا رسیدن سفیر...",
                state = ButtonColors.RedStyle,
                action = Action(
                    buttonText = "اشتراک سفر",
                    iconContent = IconContent.LeadingIcon(rememberVectorPainter(AppTheme.icons.filled.locationShare))
                ),
                imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_normal, null),
                description = null,
                onAction = {}
            )
        }
    }
}
