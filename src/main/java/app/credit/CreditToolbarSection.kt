package app.credit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.galrotix.GalrotixIconButton
import app.galrotix.GalrotixTopAppBar
import app.galrotix.TitleArea
import app.galrotix.TopAppBarMode
import app.theme.AppTheme

@Composable
fun CreditToolbarSection(
    onBackPressed: () -> Unit,
    openTransactionHistoryClicked: () -> Unit
) {
    // The actions slot holds the transaction-history button, and back handling goes separately
    // through onBackPressed. No title is shown.
    GalrotixTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        mode = TopAppBarMode.Fixed,
        titleArea = TitleArea.NoTitle,
        actions = {
            GalrotixIconButton(
                icon = AppTheme.icons.outlined.history,
                onClick = openTransactionHistoryClicked
            )
        },
        onBackPressed = onBackPressed
    )
}
