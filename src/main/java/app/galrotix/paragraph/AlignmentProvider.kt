package app.galrotix.paragraph

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/** Pairs a Compose horizontal alignment with its matching text alignment. */
interface AlignmentProvider {
    val horizontalAlignment: Alignment.Horizontal
    val textAlign: TextAlign

    object CenterAlignment : AlignmentProvider {
        override val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        override val textAlign: TextAlign = TextAlign.Center
    }
}
