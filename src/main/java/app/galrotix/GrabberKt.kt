/*
 * Draws a short rounded bar, 44 dp wide and 4 dp tall, centered horizontally below an 8 dp gap at
 * the top of a Column. Its color, gap and corner radius all come from AppTheme, and the caller's
 * modifier applies to the Column around them.
 */
package app.galrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerThemePreview
import app.theme.AppTheme

@Composable
fun Grabber(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AppTheme.paddings.padding8))
        // Clip comes before background so that the overlay color is painted only inside the round8
        // shape.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(44.dp)
                .clip(AppTheme.shapes.round8)
                .background(AppTheme.colors.surface.overlayLight)
        )
    }
}

@Preview
@Composable
fun GrabberPreview() {
    PassengerThemePreview {
        // The Column is empty, so this preview shows no Grabber.
        Column(horizontalAlignment = Alignment.Start) {

        }
    }
}
