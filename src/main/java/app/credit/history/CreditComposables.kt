/*
 * Supplies ready-made composable lambdas for slots that take content: one fills a padded content
 * slot with the transaction list, one renders a shimmer placeholder row followed by a thin
 * separator for each lazy-list item, and one draws the back-arrow navigation icon.
 */
package app.credit.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pack.getSeparator
import credit.R

object CreditComposables {
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit =
        { it: PaddingValues ->
            TransactionsList()
        }
    /**
     * Both the item scope and the index are ignored, so every placeholder row looks the same; the
     * 1.dp full-width line, coloured from the theme's separator colour, divides one shimmer row
     * from the next.
     */
    internal val `lambda-2`: @Composable (LazyItemScope, Int) -> Unit =
        { _: LazyItemScope, _: Int ->
            CreditHistoryItemShimmer()
            Spacer(
                modifier = Modifier.
                fillMaxWidth().
                height(1.dp).
                background(getSeparator(MaterialTheme.colors))
            )
        }
    /**
     * The content description comes from a string resource, so accessibility services announce
     * this icon as the back-navigation action.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(
                    R.drawable.ic_arrow
                ),
                contentDescription = stringResource(
                    R.string.navigate_back_content_description
                )
            )
        }
}
