/*
 * Renders one notice row for daily withdrawals: an info icon followed by the daily withdraw notice
 * text. The row fills the width, uses the theme's padding20 on both sides and centers its children
 * vertically. The icon and the text share the tertiary content color.
 */
package app.invest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources4.StringResources
import app.theme.AppTheme
import app.ui.space.Space

@Preview
@Composable
internal fun AnimatedVisibilityScope.DailyWithdrawNoticePreviewContent() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.paddings.padding20),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon reuses the notice string as its content description, and its fixed 15 dp size
        // keeps it small beside the xSmall body text.
        Icon(
            imageVector = AppTheme.icons.outlined.circledInfo,
            contentDescription = stringResource(StringResources.daily_withdraw_notice),
            modifier = Modifier.size(15.dp),
            tint = AppTheme.colors.content.tertiary,
        )
        // A padding8 gap separates the icon from the text that follows.
        Space(AppTheme.paddings.padding8)
        Text(
            text = stringResource(StringResources.daily_withdraw_notice),
            style = AppTheme.typography.body.xSmall,
            color = AppTheme.colors.content.tertiary,
        )
    }
}
