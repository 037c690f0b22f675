/*
 * Declares a key-based state registry: providers register under a key, performSave gathers values
 * into per-key lists, consumeRestored returns restored values.
 */
package saveable.state;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

public interface StateRegistry {
    boolean canBeSaved(Object value);


    Object consumeRestored(String key);


    Map<String, List<Object>> performSave();

    Registration registerProvider(String key, Function0<? extends Object> valueProvider);

    public interface Registration {
        void unregister();
    }
}
