/*
 * Builds the map that backs a cache: a ConcurrentHashMap sized from the given capacity.
 */
package app.cache2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheMapFactory {
    public static final <K, V> Map<K, V> createMapForCache(int capacity) {
        // A negative capacity makes the ConcurrentHashMap constructor throw
        // IllegalArgumentException.
        return new ConcurrentHashMap<>(capacity);
    }
}
