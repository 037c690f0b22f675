/*
 * Builds payment notices on the Galrotix notice component. InvestTodayNoPaymentNotice resolves its
 * strings, joins the amount with the toman word and styles that part inside the description. It
 * then passes everything to GalrotixNotice as an extended warning notice with the default icon and
 * no actions.
 */
package app.ui.notice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.annotatedString
import app.compose.localized
import app.galrotix.ActionSet
import app.galrotix.GalrotixNotice
import app.galrotix.IconSlot
import app.galrotix.Notice
import app.galrotix.NoticePriority
import app.galrotix.NoticeState
import app.resources4.StringResources
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme

/**
 * Low-priority warning that no profit is paid today; the description carries the amount in toman,
 * styled as a medium label.
 */
@Composable
fun InvestTodayNoPaymentNotice(amountToman: Long, modifier: Modifier = Modifier) {
    val description = stringResource(StringResources.invest_no_payment_notice_description)
    // Example: for 1500 the text is 1500 passed through localized(true), then a space, then the
    // toman_only string.
    val amountText = amountToman.localized(true) + " " + stringResource(StringResources.toman_only)
    val annotatedDescription = annotatedString(description, amountText, AppTheme.typography.label.medium.toSpanStyle())
    val title = stringResource(StringResources.invest_no_payment_notice_title)
    GalrotixNotice(
        NoticeState.Warning,
        NoticePriority.Low,
        Notice.Extended(title, IconSlot.DefaultIcon, null, annotatedDescription, ActionSet.NoActionSet),
        modifier,
    )
}

@Composable
fun PaymentNoticePreview(modifier: Modifier = Modifier) {
    // Renders a prepared preview inside GalrotixPreviewTheme.
    GalrotixPreviewTheme(DirectDebitNoticePreviewLambdas.`lambda-1`)
}
