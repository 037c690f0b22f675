/*
 * Renders a centered vertical warning sheet with an icon, a title, a body and one confirm button,
 * separated by fixed spacers. The caller supplies the icon and all the text except the button
 * label, which comes from a string resource. Pressing the button only invokes onButtonClick, so
 * the caller must close or otherwise react to the sheet.
 */
package app.intercity.verification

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.shadow
import app.animation.PrimaryButton
import app.resources.AnnouncementBannerCardBinding
import app.resources7.StringResources
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.ui.theme.buttonText
import app.theme.fontFamily
import app.ui.theme.h3TextStyle

@Composable
fun SsnWarningBottomSheet(
    onButtonClick: () -> Unit,
    titleText: String,
    bodyText: String,
    iconResource: Painter,
    modifier: Modifier = Modifier
) {
    // Only the passed-in modifier is extended with fillMaxWidth; every child builds its own fresh
    // Modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The title doubles as the icon's content description, so screen readers announce the
        // title text for the image.
        Image(
            painter = iconResource,
            contentDescription = titleText
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The title gets wider side padding (48dp) than the body (32dp), so it wraps into a
        // narrower block above the body.
        Text(
            text = titleText,
            modifier = Modifier.padding(horizontal = 48.dp),
            color = MaterialTheme.colors.boldTitle,
            lineHeight = 32.sp,
            textAlign = TextAlign.Center,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = bodyText,
            modifier = Modifier.padding(horizontal = 32.dp),
            color = colorResource(AnnouncementBannerCardBinding.subTitle),
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.h3TextStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The button spans the full width minus 16dp on every side, and shadow(0.dp) adds no
        // elevation shadow from this modifier.
        PrimaryButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .shadow(0.dp)
        ) {
            // The label fills the button's width at a fixed 24dp height and is always centered and
            // white, whatever the theme colors are.
            Text(
                text = stringResource(StringResources.i_got_it),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.buttonText,
                fontFamily = fontFamily
            )
        }
    }
}
