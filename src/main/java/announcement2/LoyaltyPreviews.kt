/*
 * Previews a single LoyaltyBanner inside a padded Column under the app's preview theme, with an
 * empty click handler.
 */
package announcement2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerPreview

/**
 * Preview
 * */
@Preview(device = "id:Nexus 4", fontScale = 1.0f, showBackground = true)
@Composable
fun LoyaltyBannerPreview() = PassengerPreview {
    Column(
        modifier = Modifier.padding(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 7800 gives a four-digit count, and the arrow is tinted in the theme background color,
        // the same color as the banner's text.
        LoyaltyBanner(
            starTotal = 7800,
            onClick = {},
            arrowColor = MaterialTheme.colors.background,
        )
    }
}
