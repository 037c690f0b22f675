/*
 * Draws a ride-status card as a box with a rounded top, showing a title, an optional description
 * and an optional pill action button at the top start, with artwork pinned to the bottom end. A
 * single ButtonColors value sets the background, both text colors and the button's style and
 * background. The artwork is two RemoteImage layers placed in the same spot. A LaunchedEffect
 * flips a shared toggled flag every second, and the flag decides which layer is opaque. The second
 * layer and the loop exist only when the ImageConfig has a secondary image.
 */
package passenger.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.ContentScaleType
import app.compose.ImageOptions
import app.compose.RemoteImage
import app.compose.localized
import app.galrotix.ButtonSize
import app.galrotix.ChipShape.PillChip
import app.galrotix.GalrotixButton
import app.galrotix.IconContent
import app.resources8.DrawableIds
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The action and onAction arguments are independent, so passing an action without onAction shows a
 * button whose click does nothing.
 */
@Composable
fun GalrotixRideStatus(
    title: String,
    description: String?,
    state: ButtonColors,
    action: Action?,
    imageConfig: ImageConfig,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)? = null,
) {
    // The 72dp minimum matches the height the artwork slot is sized to, so a card with only a
    // title still leaves room for the image.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .background(state.backgroundColorBrush, shape = AppTheme.shapes.topRound16),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // These two spacers add up to 18dp of space above the title.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(10.dp))
            // The 76dp end padding keeps the text away from the right edge, where the artwork is
            // aligned.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = AppTheme.paddings.padding20, end = 76.dp, bottom = AppTheme.paddings.padding16),
            ) {
                Text(
                    text = title.localized(),
                    style = AppTheme.typography.label.large,
                    color = state.titleTextColor,
                )
                // A null description drops the line completely, so no blank gap is left under the
                // title.
                if (description != null) {
                    Text(
                        text = description.localized(),
                        style = AppTheme.typography.body.medium,
                        color = state.descriptionTextColor,
                    )
                }
                // The 12dp gap is added only together with the button, so a card without an action
                // has no trailing space.
                if (action != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The click calls onAction only if one was supplied; with a null callback the
                    // click is a no-op.
                    GalrotixButton(
                        style = state.actionButtonType,
                        size = ButtonSize.Small,
                        shape = PillChip(action.buttonText, iconContent = action.iconContent),
                        backgroundColor = state.actionButtonBackgroundColor,
                        onClick = { onAction?.invoke() },
                    )
                }
            }
        }
        // Artwork switches between the primary and secondary image every second
        var toggled by remember { mutableStateOf(true) }
        // Shown while toggled is true or there is no secondary image; toggled starts true, so the
        // primary image appears first.
        ArtworkImage(
            image = imageConfig.primaryImage,
            isVisible = toggled || imageConfig.secondaryImage == null,
        )
        // Without a secondary image no loop runs, so the primary image stays fully visible.
        if (imageConfig.secondaryImage != null) {
            // Keyed on Unit, the loop starts once when this branch enters composition and does not
            // restart when imageConfig changes. It is cancelled when the branch leaves
            // composition. For example, toggled is true at 0s, false at 1s (secondary shown) and
            // true again at 2s (primary shown).
            LaunchedEffect(Unit) {
                while (isActive) {
                    delay(1000)
                    // Writing this state recomposes both layers with opposite isVisible values, so
                    // exactly one layer is opaque at a time.
                    toggled = !toggled
                }
            }
            // This layer is drawn after the primary, so it sits on top, but its alpha is 0 while
            // toggled is true.
            ArtworkImage(
                image = imageConfig.secondaryImage,
                isVisible = !toggled,
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align. A hidden layer stays composed with alpha 0 rather
 * than being removed, so a swap only changes opacity.
 */
@Composable
private fun BoxScope.ArtworkImage(image: Any, isVisible: Boolean) {
    // The size modifier gives a 120 by 72dp slot at the bottom end. requiredHeight then measures
    // the image at 88dp regardless of that slot, and the -8dp offset moves it upward.
    RemoteImage(
        imageModel = { image },
        modifier = Modifier
            .alpha(if (isVisible) 1f else 0f)
            .size(width = 120.dp, height = 72.dp)
            .align(Alignment.BottomEnd)
            .requiredHeight(88.dp)
            .offset(y = -(8.dp)),
        options = ImageOptions(contentScale = ContentScaleType.FillBounds),
        placeholderRes = DrawableIds.artwork_car_arrived_light_off,
    )
}

/**
 * Two drawable ids let the preview cycle the artwork. No onAction is passed, so the cancel button
 * does nothing here.
 */
@Composable
@Preview
private fun GalrotixRideStatusPreview() {
    PassengerThemePreview {
        GalrotixRideStatus(
            title = "راننده ۳ دقیقه تا مبدا فاصله دارد",
            description = "تویوتا آلتیس | ۵2m۸۸۷ἠ 01",
            state = ButtonColors.SurfaceStyle,
            imageConfig = ImageConfig.ofResource(DrawableIds.artwork_car_arrived_light_on, DrawableIds.artwork_car_arrived_light_off),
            action = Action("کنسل سفر", iconContent = IconContent.LeadingIcon(rememberVectorPainter(AppTheme.icons.outlined.cross))),
        )
    }
}
