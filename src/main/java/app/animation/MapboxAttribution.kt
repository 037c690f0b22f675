/*
 * Draws a small, faded attribution string pinned to the top-start corner of a full-width box, with
 * layout direction forced to left-to-right.
 */
package app.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.resources8.R

@Composable
fun MapboxAttribution(modifier: Modifier = Modifier) {
    // Forcing Ltr makes TopStart resolve to the left edge even in right-to-left locales, so the
    // attribution keeps the same corner in every language.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The caller's modifier gets fillMaxWidth appended, so the box spans the available width.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.mapbox_attribution_osm),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(0.6f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}
