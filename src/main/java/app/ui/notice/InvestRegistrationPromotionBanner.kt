/*
 * Renders a clickable, always-enabled selector row that promotes investment signup. The row has a
 * fixed title, a description filled in with a percent and an amount, and a warning-tinted caution
 * icon at its trailing end. The preview function wraps sample banner content in the preview theme.
 */
package app.ui.notice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.compose.localized
import app.resources4.StringResources
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import app.ui.components2.GalrotixSelectorRow
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.components2.RowContent

@Composable
fun InvestRegistrationPromotionBanner(
    amount: Long,
    percent: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The description resource takes its arguments in this order: the formatted percent first,
    // then the formatted amount.
    GalrotixSelectorRow(
        text = PreviewText.TitleAndDescription(
            title = stringResource(StringResources.invest_signup_promotion_title),
            description = stringResource(
                StringResources.invest_signup_promotion_description,
                percent.localized(false),
                amount.localized(true)
            )
        ),
        onClick = onClick,
        modifier = modifier,
        trailingContent = RowContent.Icon(
            painter = rememberVectorPainter(AppTheme.icons.filled.caution),
            tint = AppTheme.colors.content.warning
        ),
        enabled = true,
        density = ListDensity.Standard
    )
}

@Composable
fun PreviewInvestRegistrationPromotionBanner(
    modifier: Modifier = Modifier
) {
    // The sample values come from DirectDebitPreviewLambdas, so the preview shows amount 12000 and
    // percent 25.
    GalrotixPreviewTheme(DirectDebitPreviewLambdas.`lambda-1`)
}
