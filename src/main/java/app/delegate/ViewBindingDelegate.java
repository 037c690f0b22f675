package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Read-only property delegate: the owner passes itself as thisRef and the property's metadata, and
 * gets the value back.
 */
public interface ViewBindingDelegate<T, V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public V getValue(T thisRef, KProperty<?> property);
}
