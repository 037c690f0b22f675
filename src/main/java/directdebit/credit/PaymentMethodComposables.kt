/*
 * Builds sample content for payment-method rows: four InRideCreditPaymentMethod entries covering
 * the unselected, selected, disabled and button-area cases, stacked in a Column.
 * CardPreviewContent then wraps that column in a full-width, flat Card. The button-area lambdas
 * are object properties, so each row receives a fixed slot; three of them render nothing and one
 * renders a placeholder text. Every selection callback is a no-op, so the rows never change state.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.space.Space

object PaymentMethodComposables {
    /**
     * Empty slots let the first three rows show a method whose buttonArea contributes no content.
     */
    val UnselectedMethodContent: @Composable () -> Unit = {}
    val SelectedMethodContent: @Composable () -> Unit = {}
    val DisabledMethodContent: @Composable () -> Unit = {}
    val ButtonTextContent: @Composable () -> Unit = { Text("جای دکمه") }

    /**
     * spacedBy(8.dp) also applies around the two Space children, so the top and bottom gaps are 8
     * dp of Space plus 8 dp of spacing, 16 dp in total.
     */
    val PaymentMethodsContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Space(8.dp)
            InRideCreditPaymentMethod(
                selected = false,
                onItemSelected = {},
                enabled = true,
                title = "فعال، انتخاب‌نشده",
                subtitle = "زیرنویس",
                buttonArea = UnselectedMethodContent
            )
            InRideCreditPaymentMethod(
                selected = true,
                onItemSelected = {},
                enabled = true,
                title = "فعال، انتخاب‌شده",
                subtitle = "زیرنویس",
                buttonArea = SelectedMethodContent
            )
            // This is the only row with enabled = false, and selected stays false, so the disabled
            // look is shown alone.
            InRideCreditPaymentMethod(
                selected = false,
                onItemSelected = {},
                enabled = false,
                title = "غیرفعال",
                subtitle = "زیرنویس",
                buttonArea = DisabledMethodContent
            )
            InRideCreditPaymentMethod(
                selected = false,
                onItemSelected = {},
                enabled = true,
                title = "دکمه‌دار",
                subtitle = "زیرنویس",
                buttonArea = ButtonTextContent
            )
            Space(8.dp)
        }
    }

    /**
     * Card takes a plain composable lambda, so PaymentMethodsContent fits directly as its content;
     * elevation 0 drops the shadow.
     */
    val CardPreviewContent: @Composable ColumnScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            elevation = 0.dp,
            content = PaymentMethodsContent
        )
    }
}
