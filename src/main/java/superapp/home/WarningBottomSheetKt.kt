/*
 * Lays out a centered confirmation sheet with an icon, a title, body text and a full-width primary
 * button labeled with a fixed acknowledgment string. Everything except that label comes from the
 * caller. The button's only effect is calling onButtonClick, so the caller must handle any
 * dismissal. Fixed-height Spacers set the vertical gaps between the items.
 */
package superapp.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.PrimaryButton
import app.resources7.ColorResources
import app.resources7.StringResources
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.theme.fontFamily
import app.ui.theme.h3TextStyle

@Composable
fun WarningBottomSheet(
    onButtonClick: () -> Unit,
    titleText: String,
    bodyText: String,
    iconResource: Painter,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The title doubles as the icon's content description, so screen readers announce the
        // title for the image.
        Image(
            painter = iconResource,
            contentDescription = titleText,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Explicit fontFamily and lineHeight arguments take precedence over the same values in the
        // style, so editing the typography style alone will not change them. The 48dp side padding
        // wraps the title narrower than the body.
        Text(
            modifier = Modifier.padding(horizontal = 48.dp),
            text = titleText,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.boldBottomSheetTitle,
            color = MaterialTheme.colors.boldTitle,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The body color comes from a color resource rather than MaterialTheme.colors, so it does
        // not follow the theme's palette.
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = bodyText,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.h3TextStyle,
            color = colorResource(ColorResources.subTitle),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .shadow(0.dp),
            onClick = onButtonClick,
        ) {
            Text(text = stringResource(StringResources.got_it))
        }
    }
}
