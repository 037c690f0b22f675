/*
 * Renders the "i got it" string as a centred, white, full-width label with a fixed 24dp height in
 * the buttonText style.
 */
package superapp.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonText
import app.theme.fontFamily
import resources.R

@Composable
fun GotItPreview() {

    // In Compose, fontFamily and color given directly to Text override the matching values of the
    // buttonText style.
    Text(
        text = stringResource(R.string.i_got_it),
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        color = Color.White,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.buttonText,
    )
}
