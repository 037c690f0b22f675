/*
 * Creates a LazyGridState, or restores a saved one, that lasts across recomposition and
 * saved-state restore, starting at the given first visible item and scroll offset.
 */
package lazygrid;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import saveable.RememberSaveableKt;

public final class LazyGridStateKt {
    public static final LazyGridState rememberLazyGridState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, Composer $composer, int $changed, int $default) {
        // This start call must pair with the endReplaceableGroup call below, or the composer's
        // groups fall out of step.
        $composer.startReplaceableGroup(29186956);
        // Bits 0 and 1 of $default select the default of 0 for the index and the offset.
        final int initialIndex = ($default & 1) != 0 ? 0 : initialFirstVisibleItemIndex;
        final int initialOffset = ($default & 2) != 0 ? 0 : initialFirstVisibleItemScrollOffset;
        // With no input keys, the state is built once and after that restored through the saver,
        // so later changes to the arguments do not reset it.
        LazyGridState lazyGridState = RememberSaveableKt.rememberSaveable(new Object[0], LazyGridState.Companion.getSaver(), null, new Function0<LazyGridState>() {
            @Override
            public final LazyGridState invoke() {
                // Runs only when nothing was saved; for example, $default 3 sets bits 0 and 1, so
                // both the index and the offset start at 0.
                return new LazyGridState(initialIndex, initialOffset);
            }
        }, $composer, 72, 4);
        $composer.endReplaceableGroup();
        return lazyGridState;
    }
}
