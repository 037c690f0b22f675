/*
 * Provides a centered payment title in the theme's onPrimary color and a payment bottom sheet that
 * stays open with empty content.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di.StringResources
import app.ui.theme.cardTitle

object PaymentTitlePreview {
    internal val paymentTitle = @Composable {
        Text(
            text = stringResource(id = StringResources.payment),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.cardTitle
        )
    }

    /**
     * isOpen is fixed to true and the trailing content lambda is empty, so the sheet shows with
     * nothing inside.
     */
    internal val openEmptySheetPreview: @Composable ColumnScope.() -> Unit = {
        PaymentBottomSheet(isOpen = true) {}
    }
}
