/*
 * Models the header slot of the modal sheet as a sealed type whose subtypes draw themselves
 * through a composable invoke operator. ModalIconContent draws a 56dp icon between theme spacers.
 */
package app.galrotix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galrotix.icon.GalrotixIcon
import app.theme.AppTheme
import app.ui.space.Space

sealed class GalrotixModalContent {

    @Composable
    abstract operator fun invoke()

    class ModalIconContent(
        val icon: GalrotixIcon,
        val contentDescription: String? = null
    ) : GalrotixModalContent() {
        @Composable
        override fun invoke() {
            Space(AppTheme.paddings.padding24)
            // With the default null contentDescription, Compose treats the image as decorative, so
            // accessibility services do not announce it.
            Image(
                imageVector = icon.galrotixIconItem,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(56.dp)
            )
            Space(AppTheme.paddings.padding16)
        }
    }
}
