/*
 * Renders a design-time preview of three button variants side by side on the theme's primary
 * color, two of them in their loading state. A Column gives 20 dp padding and spacing, and a
 * single Row places the buttons 10 dp apart, aligned to the top.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun LoadingButtonsPreview(){
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The label takes the theme's background color so it contrasts with the
            // primary-colored backdrop, while the next label keeps its default content color.
            OutlineLightTextButton(loading = true, enabled = true, onClick = {}) {
                Text(
                    text = "دکمه خالی",
                    color = MaterialTheme.colors.background,
                    style = MaterialTheme.typography.button
                )
            }
            LightTextButton(loading = true, enabled = true, onClick = {}) {
                Text(
                    text = "دکمه خالی",
                    style = MaterialTheme.typography.button
                )
            }
            // Only onClick is passed, so loading and enabled fall back to whatever defaults
            // ErrorPrimaryButton declares.
            ErrorPrimaryButton(onClick = {}) { Text(text = "دکمه ارور") }
        }
    }
}
