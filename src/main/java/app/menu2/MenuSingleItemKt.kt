/*
 * Draws one tappable menu row: an optional drawable icon and/or remote image, a label, flexible
 * space, caller-supplied badge content and a trailing gray arrow. An inset divider may follow the
 * row. The label comes from the string resource when one is given, then from the plain text, and
 * is otherwise empty. The preview function renders a sample row from MenuSingleItemPreviewLambdas
 * inside PassengerPreview.
 */
package app.menu2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import app.menu.general.R
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getGrayArrow
import app.ui.theme.getTitle2

/**
 * Setting both icon and imageUrl draws both side by side. With neither set, the row starts with
 * the 16dp space. The modifier applies only to the Row and never to the divider.
 */
@Composable
fun MenuSingleItem(
    @DrawableRes icon: Int? = null,
    imageUrl: String? = null,
    @StringRes textRes: Int? = null,
    text: String? = null,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
    onclick: () -> Unit,
    badgeContent: @Composable (RowScope.() -> Unit),
) {
    // Because clickable comes before padding, taps register across the whole padded area and not
    // just the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onclick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // textRes takes priority over text. If both are set, the resource string is shown and is
        // also used as the icon's description.
        val label = textRes?.let { stringResource(it) }

        icon?.let {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(it),
                contentDescription = label ?: text ?: "",
            )
        }
        imageUrl?.let {
            GlideImage(
                { imageUrl },
                modifier = Modifier.size(24.dp)
            )
        }

        Space(16.dp)

        Text(
            text = label ?: text ?: "",
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.getTitle2()
        )
        // The weighted spacer takes all leftover width, which pushes the badge and arrow to the
        // trailing edge.
        Spacer(Modifier.weight(1f))

        badgeContent()

        Space(8.dp)

        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_arrow_gray),
            contentDescription = null,
            tint = MaterialTheme.colors.getGrayArrow()
        )
    }

    // The divider is emitted after the Row, outside it. Where it lands depends on the layout that
    // hosts this composable.
    if (showDivider) {
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun MenuSingleItemPreview() {

    PassengerPreview(MenuSingleItemPreviewLambdas.previewContent)
}
