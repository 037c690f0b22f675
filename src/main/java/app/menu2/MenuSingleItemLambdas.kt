/*
 * Holds reusable composable lambdas for menu rows. There is an empty slot typed to fit
 * MenuSingleItem's badgeContent, and a close icon with a localized description. Stored as object
 * values, each lambda is a single shared instance.
 */
package app.menu2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.general.R

internal object MenuSingleItemLambdas {

    private val EmptyMenuItemScopeContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * This is a plain composable without a RowScope receiver, so it cannot be passed as
     * badgeContent without wrapping it.
     */
    private val CloseIconContent: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_cross_new),
            contentDescription = stringResource(R.string.close),
        )
    }

    val emptyBadgeContent = EmptyMenuItemScopeContent

    val closeIcon = CloseIconContent
}
