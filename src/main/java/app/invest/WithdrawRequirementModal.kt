/*
 * Shows a modal bottom sheet telling the user that withdrawal is restricted while their profit
 * status is inactive. The description is built from that status's minimum opt-in balance and
 * profit share. Two stacked full-width buttons follow: a primary one that calls onChargeClick and
 * a ghost one that calls onDismissClick. Closing the sheet itself also routes to onDismissClick,
 * so the caller handles both ways of dismissing in one place.
 */
package app.invest

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.credit.ProfitStatus
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.ui.GalrotixModalBottomSheet
import app.galrotix.icon.GalrotixIcon
import app.galrotix.ui.GalrotixModalContent
import app.galrotix.paragraph.AlignmentProvider
import app.galrotix.paragraph.GalrotixParagraphConfig
import app.theme.AppTheme
import app.compose.localized
import app.ui.theme.PassengerTestThemePreview

@Composable
fun WithdrawRequirementModal(
    viewState: ProfitStatus.Inactive,
    modifier: Modifier = Modifier,
    onChargeClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The error spot icon reuses the restriction title as its content description. The
    // description's format arguments are positional: the localized minimum opt-in balance fills
    // the first placeholder and the localized profit share the second, so their order must match
    // the string resource.
    GalrotixModalBottomSheet(
        content = GalrotixModalContent.ModalIconContent(
            icon = GalrotixIcon(AppTheme.icons.spot.highPriority.light.error),
            contentDescription = stringResource(R.string.withdraw_restriction)
        ),
        paragraphConfig = GalrotixParagraphConfig(
            AlignmentProvider.CenterAlignment,
            title = stringResource(R.string.withdraw_restriction),
            description = stringResource(
                R.string.withdraw_requrement_description,
                viewState.minOptInBalance.localized(),
                viewState.profitShare.localized(),
            ),
        ),
        actionLayout = ActionLayout.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    ButtonStyle.Primary,
                    ButtonSize.Large,
                    ChipShape.PillChip(
                        stringResource(R.string.increase_credit)
                    ),
                    Modifier.fillMaxWidth(),
                    onClick = onChargeClick,
                )
            },
            secondAction = {
                GalrotixButton(
                    ButtonStyle.Ghost,
                    ButtonSize.Large,
                    ChipShape.PillChip(stringResource(id = R.string.got_it)),
                    Modifier.fillMaxWidth(),
                    onClick = onDismissClick,
                )
            },
        ),
        modifier = modifier,
        onClose = { onDismissClick() },
    )
}

@Composable
@Preview
fun WithdrawRequirementModalPreview() {
    PassengerTestThemePreview {
        // The preview feeds a sample inactive status so both description placeholders are filled
        // and the full two-button layout is visible.
        WithdrawRequirementModal(
            ProfitStatus.Inactive(10000000, 90),
            onChargeClick = {},
            onDismissClick = {}
        )
    }
}
