/*
 * Adds writing to InteractionSource: emit sends through a continuation and may suspend, while
 * tryEmit tries without suspending and returns a boolean.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MutableInteractionSource extends InteractionSource {
    Object emit(Interaction interaction, Continuation<? super Unit> continuation);

    @Override
    Flow<Interaction> getInteractions();

    boolean tryEmit(Interaction interaction);
}
