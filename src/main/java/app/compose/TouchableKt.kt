/*
 * Adds click handling to a modifier chain. It appends Compose's clickable after the modifiers
 * already on the receiver and passes every option through unchanged. The default indication is
 * null, so nothing is drawn on press unless the caller supplies an indication.
 */
package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * This must be Composable because the default interaction source is made with remember, which
 * keeps one instance across the caller's recompositions.
 */
@Composable
fun Modifier.touchable(
        indication: Indication? = null,
        interactionSource: MutableInteractionSource =
                remember { MutableInteractionSource() },
        enabled: Boolean = true,
        onClickLabel: String? = null,
        role: Role? = null,
        onClick: () -> Unit
) = this.then(
        Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = onClick
        )
)
