/*
 * Builds a sample promotion card from composable lambdas: a themed button label, an 80 dp image,
 * and a card that takes the image lambda as its imageContent slot, along with a literal title and
 * a background color string.
 */
package app.payment3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResources
import app.ui.theme.getButtonTextPrimary

object IpgPromotionPreview {
    /**
     * The label uses h2 typography and the primary button text color, both taken from the current
     * theme.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = StringResources.activate),
            color = getButtonTextPrimary(MaterialTheme.colors),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * lambda3 passes this by reference, so changing its size or receiver type changes what the
     * card renders.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = DrawableRes.img_credit_activate_direct_debit),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
    }

    /**
     * The background color is passed as a hex string rather than a Color, and onActivate does
     * nothing.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit = {
        TaraIpgPromotion(
            title = "عنوان",
            backgroundColorString = "#ffeee8",
            onActivate = {},
            imageContent = lambda2
        )
    }
}
