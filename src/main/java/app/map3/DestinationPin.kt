/*
 * Draws the destination pin drawable as a Compose image.
 */
@file:JvmName("DestinationPinKt")

package app.map3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Draws the destination pin image.
 */
@Composable
fun DestinationPin(modifier: Modifier = Modifier) {
    // A null content description marks the pin as decorative for accessibility services.
    Image(painterResource(DrawableIds.ic_destination_pin), null, modifier)
}
