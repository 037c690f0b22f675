/*
 * Preview of the insurance banner with a fixed sample message, wrapped in the passenger preview
 * theme.
 */
package app.payer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.theme.PassengerPreview

@Preview
@Composable
fun InsurancePreview() {
    PassengerPreview {
        PeykInsurance("تست", modifier = Modifier)
    }
}
