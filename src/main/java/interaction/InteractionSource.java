/*
 * Read-only view exposing a Flow of Interaction values for collectors.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.flow.Flow;

public interface InteractionSource {
    Flow<Interaction> getInteractions();
}
