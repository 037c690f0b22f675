/*
 * Renders the confirmation sheet shown before a withdrawal is submitted. It shows a header with a
 * close action, an illustration, a title and text, rows for the amount, destination card number
 * and card owner, an optional daily-settlement notice, and a confirm button. The request arrives
 * as one Resource and the submission outcome as a second. The first supplies every displayed
 * value, while the second is handed only to the button's loadable state. Taps go upward through
 * onClick and onCloseClick, so the caller owns submission and dismissal, and a String extension
 * turns a raw card number into its grouped display text.
 */
package app.invest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import app.cardcontent.CardContent
import app.cardcontent.GalrotixInfoRow
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixActionBar
import app.galrotix.GalrotixButton
import app.galrotix.LoadableState
import app.galrotix.ActionLayout
import app.sheet.SheetHeaderConfig
import app.sheet.GalrotixSheetHeader
import app.state.Resource
import app.text.formatCardNumber
import app.theme.AppTheme
import app.ui.frame.PreviewText
import app.ui.frame.ListDensity
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import app.state.IdleState
import app.state.Success
import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.model.WithdrawRequest
import invest.withdraw.domain.model.WithdrawResult

@Composable
fun WithdrawConfirmBottomSheet(
    withdraw: Resource<WithdrawRequest>,
    withdrawResult: Resource<WithdrawResult>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Nothing is drawn while the request Resource carries no data. The composable returns early
    // and emits no header, rows or button, rather than showing placeholder content.
    val data = withdraw.data ?: return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GalrotixSheetHeader(SheetHeaderConfig(stringResource(R.string.confirm_data), false), onClose = onCloseClick)
        Space(AppTheme.paddings.padding24)
        Image(painterResource(R.drawable.ic_wallet_top_up), stringResource(R.string.confirm_data))
        Space(AppTheme.paddings.padding24)
        Text(stringResource(R.string.witdraw_confirm_title), style = AppTheme.typography.headline.small)
        Space(AppTheme.paddings.padding8)
        val description = stringResource(R.string.withdraw_confirm_description)
        Text(
            description,
            color = AppTheme.colors.content.tertiary, style = AppTheme.typography.body.medium
        )
        Space(AppTheme.paddings.padding24)
        GalrotixInfoRow(
            textFrameContent = PreviewText.JustDescription(stringResource(R.string.withdraw_amount)),
            density = ListDensity.Compact,
            cardContent = CardContent.Price(
                data.amount.toInt(),
                stringResource(R.string.price_suffix)
            )
        )
        Divider()
        // The card number goes through the String extension at the bottom of this file, so the
        // settlement's raw digits are grouped before display.
        GalrotixInfoRow(
            textFrameContent = PreviewText.JustDescription(stringResource(R.string.card_number)),
            density = ListDensity.Compact,
            cardContent = CardContent.JustTitle(data.userSettlement.cardNumber.formatCardNumber())
        )
        Divider()
        GalrotixInfoRow(
            textFrameContent = PreviewText.JustDescription(stringResource(R.string.card_owner_name)),
            density = ListDensity.Compact,
            cardContent = CardContent.JustTitle(data.userSettlement.fullName)
        )
        Space(AppTheme.paddings.padding24)
        // The daily-settlement notice appears only when the settlement's payment type is Daily.
        // AnimatedVisibility animates it in or out if that type changes while the sheet is on
        // screen.
        AnimatedVisibility(data.userSettlement.paymentType == UserSettlement.PaymentType.Daily) {
            DailyWithdrawNoticePreviewContent()
        }
        Space(AppTheme.paddings.padding8)
        // The button's loadable state wraps withdrawResult, so its appearance follows whatever
        // submission Resource the caller passes back after onClick fires.
        GalrotixActionBar(
            ActionLayout.ActionWithExtra(
                action = {
                    GalrotixButton(
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip(stringResource(R.string.confirm_request)),
                        onClick = onClick,
                        loadableState = LoadableState.Loaded(withdrawResult),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            )
        )
    }
}

@Composable
@Preview
fun WithdrawConfirmBottomSheetPreview() {
    PassengerTestThemePreview {
        // The sample uses the Daily payment type so the preview includes the daily notice, and it
        // passes IdleState as the submission result.
        WithdrawConfirmBottomSheet(
            Success(WithdrawRequest(5000000, UserSettlement("1234 5678 9012 3456", "Sample Owner", "sample", UserSettlement.PaymentType.Daily))),
            withdrawResult = IdleState,
            onClick = {},
            onCloseClick = {},
        )
    }
}

// Groups the raw card number into its display form.
fun String.formatCardNumber(): String {
    // Wraps the string in an AnnotatedString for the imported formatter, then unwraps the nested
    // text of its result back to a plain String.
    return formatCardNumber(AnnotatedString(this)).text.text
}
