/*
 * Previews WithdrawRequirementModal for a ProfitStatus.Inactive state built from two zero values,
 * with charge and dismiss callbacks that do nothing.
 */
package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.credit.ProfitStatus
import androidx.compose.foundation.layout.RowScope

@Preview
@Composable
private fun RowScope.WithdrawRequirementPreviewContent() {
    WithdrawRequirementModal(
        viewState = ProfitStatus.Inactive(0, 0),
        onChargeClick = {},
        onDismissClick = {},
    )
}
