package app.credit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.galrotix.CrossAxisAlignment
import app.galrotix.GalrotixIconButton
import app.galrotix.GalrotixTopAppBar
import app.galrotix.TitleArea
import app.icons2.History
import app.theme.IconsOutlinedSet

@Composable
fun CreditToolbarSection(
    onBackPressed: () -> Unit,
    openTransactionHistoryClicked: () -> Unit
) {
    // The navigation slot holds the transaction-history button, and back handling goes separately
    // through onBackPressed. No title is shown.
    GalrotixTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        crossAxisAlignment = CrossAxisAlignment.Fixed,
        titleArea = TitleArea.NoTitle,
        navigation = {
            GalrotixIconButton(
                image = IconsOutlinedSet.History,
                onClicked = openTransactionHistoryClicked
            )
        },
        onBackPressed = onBackPressed
    )
}
