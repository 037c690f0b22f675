/*
 * Wraps the Mapbox attribution in a composable lambda with 16dp start padding and 1dp bottom
 * padding, so it can be passed around as a slot.
 */
package app.destination

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.MapboxAttribution

internal object AttributionComposables {
    val mapboxAttribution: (@Composable() () -> Unit) = { MapboxAttribution(modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 1.dp)) }
}
