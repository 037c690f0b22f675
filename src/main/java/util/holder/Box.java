/*
 * Mutable single-field holder whose value any code holding the box can replace.
 */
package util.holder;

public final class Box<T> {
    public T value;

    public Box(T value) {
        this.value = value;
    }
}
