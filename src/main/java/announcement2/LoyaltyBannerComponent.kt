/*
 * Builds a clickable green loyalty banner with a star icon, the star count, a fixed label and an
 * animated arrow. The caller's onClick is passed both to the Banner and to the arrow, so tapping
 * either one runs the same action. The image and the arrow share one content description built
 * from the count and the label.
 */
package announcement2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.AnimatedArrow
import app.banner.Banner
import app.compose.localized
import app.resources7.ColorResources
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space

@Composable
fun LoyaltyBanner(
    starTotal: Int,
    arrowColor: Color,
    onClick: () -> Unit,
) {
    Banner(
        backgroundColor = colorResource(id = ColorResources.loyalty_store_star_background_green),
        padding = 8.dp,
        onClick = onClick,
    ) {
        // Read once and reused for the visible label and for both content descriptions, so they
        // stay in sync.
        val buttonTitle = stringResource(id = StringResources.loyalty_banner_star_text)
        // Fixed at 24 by 24 dp whatever size the drawable is.
        Image(painter = painterResource(id = DrawableResources.ic_loyalty_border),
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            contentDescription = "$starTotal $buttonTitle")

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.wrapContentWidth(),
        ) {
            // The count is formatted through localized() and not through a raw toString().
            Text(text = starTotal.localized(),
                color = MaterialTheme.colors.background)
            Space(space = 5.dp)
            // weight(1f) gives the label all the width left after the count and the arrow, which
            // pushes the arrow to the end of the row.
            Text(
                text = buttonTitle,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.background
            )
            // The arrow's click lambda calls the same onClick, so it matches a tap on the rest of
            // the banner.
            AnimatedArrow(arrowColor,
                DrawableResources.ic_left_orange,
                contentDescription = "$starTotal $buttonTitle",
                onClick = { onClick() })
        }
    }
}
