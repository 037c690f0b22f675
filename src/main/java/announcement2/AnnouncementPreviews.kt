/*
 * Renders two AnnouncementTextBanner samples in the IDE preview, each in its own top-aligned Row
 * inside a padded Column spaced 20 dp apart. Both use white titles and empty click handlers, so
 * they can be compared visually without app state.
 */
package announcement2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.update.Stabler
import app.ui.theme.PassengerPreview

/**
 * Preview
 * */
object AnnouncementPreviews {
    /**
     * Previewed on a fixed device profile with font scale 1.0, so layout changes show at a stable
     * size.
     */
    @Preview(device = "id:Nexus 4", fontScale = 1.0f, showBackground = true)
    @Composable
    fun AnnouncementTextBannerPreview() = PassengerPreview {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier.padding(30.dp)
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                modifier = Modifier
            ) {
                // The first sample relies on the defaults for every parameter it leaves out.
                AnnouncementTextBanner(
                    Stabler(null),
                    title = "همه سفراتو با تخفیف برو",
                    titleColor = Color.White,
                    backgroundColor = Color(32, 32, 61, 255),
                    onBannerClicked = {}
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                modifier = Modifier
            ) {
                // Differs from the first sample in wording and in background color, and passes 0f
                // positionally as the sixth parameter. That is allowed only because the arguments
                // before it match the parameter order.
                AnnouncementTextBanner(
                    Stabler(null),
                    title = "همه سفراتو بی تخفیف برو",
                    titleColor = Color.White,
                    backgroundColor = Color(19, 202, 111, 255),
                    0f,
                    onBannerClicked = {},
                )
            }
        }
    }
}
