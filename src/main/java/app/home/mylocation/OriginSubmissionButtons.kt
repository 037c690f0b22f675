/*
 * Draws a full-width primary button labelled with the given text in the theme's onPrimary colour
 * and button style, and passes clicks to the caller; a preview function reuses the shared preview
 * lambda.
 */
package app.home.mylocation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.PrimaryButton
import app.ui.theme.PassengerPreview

@Composable
fun OriginSubmissionButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClicked:()->Unit
){


    // Enabled is fixed to true, and fillMaxWidth is chained onto the caller's modifier.
    PrimaryButton(
        content = {
            Text(
               text = buttonText,


                color = MaterialTheme.colors.onPrimary,

                style = MaterialTheme.typography.button
            )
        },

        onClick = onClicked,

        enabled = true,

        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun SelectOriginButtonPreview() {
    PassengerPreview(OriginSubmissionPreviews.originSubmissionPreview)
}
