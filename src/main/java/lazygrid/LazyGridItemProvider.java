/*
 * Extends the Compose lazy layout item provider with a span layout provider, so the grid can
 * compose items by index and also work out how many cells each item takes.
 */
package lazygrid;

import java.util.Map;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;

public interface LazyGridItemProvider extends LazyLayoutItemProvider {
    @Override
    void Item(int index, Composer $composer, int $changed);

    @Override
    Object getContentType(int index);

    @Override
    int getItemCount();

    @Override
    Object getKey(int index);

    /**
     * Maps each item key to its index, so an item can be found again by its key.
     */
    @Override
    Map<Object, Integer> getKeyToIndexMap();

    LazyGridSpanLayoutProvider getSpanLayoutProvider();
}
