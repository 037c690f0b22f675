/*
 * Draws an optional screen title. TitleArea is either NoTitle or TitleText, and its titleArea
 * composable draws the themed headline only for TitleText.
 */
package app.galrotix

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.space.Space

sealed class TitleArea {
    object NoTitle : TitleArea()
    data class TitleText(val title: String) : TitleArea()

    @Composable
    fun titleArea() {
        /**
         * Only TitleText draws anything, so NoTitle adds neither text nor the trailing 24 spacer.
         */
        if (this != NoTitle && this is TitleText) {
            // The headline is capped at two lines and inset 8 from the start, and the 24 spacer
            // then separates it from whatever follows.
            Text(
                text = title,
                style = AppTheme.typography.headline.medium,
                maxLines = 2,
                modifier = Modifier.padding(start = AppTheme.paddings.padding8)
            )
            Space(AppTheme.paddings.padding24)
        }
    }
}
