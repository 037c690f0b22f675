package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Adds a setter to the read-only delegate, so one object can serve both reads and writes of the
 * same property.
 */
public interface ReadWriteProperty<T, V> extends ViewBindingDelegate<T, V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    @Override
    public V getValue(T thisRef, KProperty<?> property);

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    public void setValue(T thisRef, KProperty<?> property, V value);
}
