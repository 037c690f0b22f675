/*
 * Groups composable lambdas for the more-payment sheet. One draws MorePaymentBottomSheet with all
 * four MorePaymentMethods arguments true and no-op callbacks, one draws a close icon, and two draw
 * a padded divider followed by 16 dp of space.
 */
package app.payment3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.payment.MorePaymentMethods
import app.ui.space.Space
import app.ui.theme.pageContentHorizontalPadding
import app.ui.theme.separator

/**
 * More payment sheet preview.
 */
internal object MorePaymentLambdas {

    val morePaymentSheetLambda: @Composable ColumnScope.() -> Unit = {
        MorePaymentBottomSheet(MorePaymentMethods(true, true, true, true), onBackPressed = { }, onActivateClicked = { })
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = DrawableRes.ic_close), contentDescription = null)
    }

    /**
     * The AnimatedVisibilityScope receiver means it can only be invoked from animated-visibility
     * content; the 16 dp space separates the divider from what follows.
     */
    val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(modifier = Modifier.pageContentHorizontalPadding(), color = MaterialTheme.colors.separator)
        Space(16.dp)
    }

    /**
     * Same content as dividerLambda, but a separate instance, so editing one leaves the other
     * unchanged.
     */
    val separatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(modifier = Modifier.pageContentHorizontalPadding(), color = MaterialTheme.colors.separator)
        Space(16.dp)
    }
}
