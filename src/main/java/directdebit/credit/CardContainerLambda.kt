/*
 * Wraps the sample payment-method column in a full-width, outlined card. As a ColumnScope
 * extension lambda, it can only be invoked from inside a Column's content.
 */
package directdebit.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.getSeparator

internal val CardContainerLambda: @Composable ColumnScope.() -> Unit = suspend@{
    // Zero elevation leaves the thin 0.5 dp separator-coloured border as the card's only visible
    // edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = MaterialTheme.shapes.medium,
        elevation = 0.dp,
        border = BorderStroke(
            0.5.dp,
            getSeparator(MaterialTheme.colors),
        ),
        content = PaymentMethodsColumnLambda
    )
}
