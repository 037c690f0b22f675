/*
 * Supplies composable lambdas for the set-order voucher screen: a tinted cross icon, the voucher
 * bottom sheet in its idle state, and the set-code heading text. None of them holds state or reads
 * input, so each draws the same output every time it is invoked within a matching scope.
 */
package app.order.preview

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.res2.DrawableRes
import app.resources3.StringResources
import app.ui.theme.subTitle

object SetOrderPreviews {

    /**
     * The content description is null, so accessibility services treat this icon as decorative.
     * The tint follows the theme's subTitle colour.
     */
    internal val subTitleIconPreview: @Composable (() -> Unit) = {
        Icon(
            painterResource(DrawableRes.ic_cross),
            null,
            tint = MaterialTheme.colors.subTitle
        )
    }

    /**
     * Enabled and not loading, as the sheet stands before a code is sent; the no-op callbacks
     * ignore the code and dismissal.
     */
    internal val setOrderVoucherBottomSheetPreview: @Composable (ColumnScope.() -> Unit) = {
        SetOrderVoucherBottomSheet(
            enabled = true,
            isLoading = false,
            onSetVoucherCodeRequested = {},
            onDismissBottomSheet = {}
        )
    }

    internal val setCodeTextPreview: @Composable (() -> Unit) = {
        Text(
            text = stringResource(StringResources.set_code),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.background
        )
    }
}
