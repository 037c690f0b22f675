package animation.value;

public interface ValueProvider<T> {
    /**
     * Returns the value for the given animation frame.
     */
    T getValue(AnimationFrame<T> frame);
}
