/*
 * Builds the square 40dp toolbar buttons and a wider avatar menu button for the passenger UI with
 * Jetpack Compose. The public wrappers pick the icon and turn their withSpacing flag into a Dp,
 * which the private builders use as the Card elevation. BaseToolbarButton draws a card with a
 * centred 24dp icon and an optional badge dot that scales in and out. AvatarToolbarButton places
 * MenuButton, which carries its own badge, beside a profile image loaded from a URL or a local
 * fallback. No state is held, so the badge shows only while the caller passes visible as true on
 * each recomposition.
 */
package app.passenger.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.UrlImage
import app.resources8.DrawableIds
import app.ui.common.Circle
import app.ui.space.Space
import app.ui.theme.AppSpacing
import app.pack.getFab
import app.pack.getSmallButton
import app.ui.theme.PassengerPreview

/**
 * Draws a 24dp icon with an optional badge in its top-start corner and is used only by
 * AvatarToolbarButton. Its badge uses the default AnimatedVisibility enter and exit transitions,
 * not the 120ms scale used in BaseToolbarButton.
 */
@Composable
private fun MenuButton(iconRes: Int, tint: Color, contentDescription: String?, visible: Boolean) {
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.TopStart) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = tint
        )
        AnimatedVisibility(visible = visible) {
            // The 10dp end and bottom padding push the dot toward the top-start corner of the 24dp
            // box. The background is painted before the inner 2dp padding, so a ring in the screen
            // background colour surrounds the 12dp dot and sets it apart from the icon beneath.
            Circle(modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                .background(MaterialTheme.colors.background, getFab(MaterialTheme.shapes))
                .padding(2.dp)
                .size(12.dp)
                .align(Alignment.TopStart), color = MaterialTheme.colors.secondaryVariant)
        }
    }
}

/**
 * Shared body of the square buttons. The spacing value is not used as padding but as the Card
 * elevation, so zero spacing gives a flat button.
 */
@Composable
private fun BaseToolbarButton(
    modifier: Modifier = Modifier,
    iconRes: Int = DrawableIds.ic_menu,
    visible: Boolean = false,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    spacing: Dp = AppSpacing.default,
    onClick: () -> Unit
) {

    Card(
        modifier = modifier.size(40.dp),
        shape = getSmallButton(MaterialTheme.shapes),
        elevation = spacing,
        backgroundColor = MaterialTheme.colors.background
    ) {
        Box(
            modifier = Modifier.clickable(onClick = { onClick() }),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.Center),
                tint = tint
            )
            // When visible toggles, the badge grows from its centre or shrinks back to it over
            // 120ms each way. The 6dp padding insets the ringed 12dp dot from the card's top-start
            // corner.
            AnimatedVisibility(visible = visible, enter = scaleIn(animationSpec = tween(durationMillis = 120)), exit = scaleOut(animationSpec = tween(durationMillis = 120))) {
                Circle(modifier = Modifier
                    .padding(6.dp)
                    .background(MaterialTheme.colors.background, getFab(MaterialTheme.shapes))
                    .padding(2.dp)
                    .size(12.dp)
                    .align(Alignment.TopStart), color = MaterialTheme.colors.secondaryVariant)
            }
        }
    }
}

/**
 * Square menu button whose badge follows visible. Passing withSpacing as false sends
 * AppSpacing.zero, which removes the card's elevation.
 */
@Composable
fun ToolbarMenuButton(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    withSpacing: Boolean = true,
    onClick: () -> Unit
) {
    BaseToolbarButton(
        modifier = modifier,
        iconRes = DrawableIds.ic_menu,
        visible = visible,
        tint = tint,
        contentDescription = contentDescription,
        spacing = if (withSpacing) AppSpacing.default else AppSpacing.zero,
        onClick = onClick
    )
}

/**
 * General square button that accepts any drawable as iconRes, with the back icon as the default.
 * It has the same badge and the same elevation switch as the menu button.
 */
@Composable
fun ToolbarButton(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    withSpacing: Boolean = true,
    visible: Boolean = false,
    iconRes: Int = DrawableIds.ic_back,
    onClick: () -> Unit
) {
    BaseToolbarButton(
        modifier = modifier,
        iconRes = iconRes,
        visible = visible,
        tint = tint,
        contentDescription = contentDescription,
        spacing = if (withSpacing) AppSpacing.default else AppSpacing.zero,
        onClick = onClick
    )
}

/**
 * Back button that never shows a badge, because visible is fixed to false. Unlike the other
 * wrappers, it takes a custom spacing, which becomes the elevation only while withSpacing is true.
 */
@Composable
fun ToolbarBackButton(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    withSpacing: Boolean = true,
    spacing: Dp = AppSpacing.default,
    onClick: () -> Unit
) {
    // The direction is read from the composition local, so the rotation follows a change of layout
    // direction on the next recomposition.
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    BaseToolbarButton(
        // The back icon is turned by 180 degrees unless the layout is right-to-left.
        modifier = modifier.then(if (rtl) Modifier else Modifier.rotate(180f)),
        iconRes = DrawableIds.ic_back,
        visible = false,
        tint = tint,
        contentDescription = contentDescription,
        spacing = if (withSpacing) spacing else AppSpacing.zero,
        onClick = onClick
    )
}

/**
 * Wider button: the card has a fixed 40dp height but no set width, so it wraps its row. For
 * example, 8dp padding + 24dp icon + 8dp space + 24dp image + 8dp padding gives a width of 72dp.
 */
@Composable
private fun AvatarToolbarButton(
    modifier: Modifier = Modifier,
    iconRes: Int = DrawableIds.ic_menu,
    imageUrl: String? = null,
    fallbackRes:Int = DrawableIds.ic_profile,
    visible: Boolean = false,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    spacing: Dp = AppSpacing.default,
    onClick: () -> Unit
) {

    Card(
        modifier = modifier.height(40.dp),
        shape = getSmallButton(MaterialTheme.shapes),
        elevation = spacing,
        backgroundColor = MaterialTheme.colors.background
    ) {
        // The 8dp padding inside a 40dp height leaves 24dp, which matches the icon and image
        // heights, so top alignment keeps them level.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.background, MaterialTheme.shapes.small)
                .height(40.dp)
                .clickable(onClick = { onClick() })
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            MenuButton(iconRes, tint, contentDescription, visible)
            Space(8.dp)
            // A null or empty imageUrl goes to the local fallback image. Any other value is loaded
            // from the URL with fallbackRes as its placeholder, and this check keeps the !! below
            // from throwing.
            if(imageUrl.isNullOrEmpty().not()) {
                UrlImage(
                    url = imageUrl!!,
                    modifier = Modifier.size(24.dp).clip(CircleShape),
                    placeholder = fallbackRes,
                )
            }else{
                Image(
                    painter = painterResource(id = fallbackRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

}

/**
 * Public avatar variant that always shows the menu icon. imageUrl has no default, so callers must
 * pass it, even if only as null.
 */
@Composable
fun ToolbarAvatarMenuButton(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    tint: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    withSpacing: Boolean = true,
    imageUrl: String?,
    onClick: () -> Unit
) {
    AvatarToolbarButton(
        modifier = modifier,
        iconRes = DrawableIds.ic_menu,
        visible = visible,
        tint = tint,
        contentDescription = contentDescription,
        spacing = if (withSpacing) AppSpacing.default else AppSpacing.zero,
        imageUrl = imageUrl,
        onClick = onClick
    )
}

/**
 * Preview entry for the Compose tooling; the content given to PassengerPreview calls none of the
 * buttons above.
 */
@Preview
@Composable
fun Preview() {
    PassengerPreview {

    }
}
