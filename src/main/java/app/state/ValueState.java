package app.state;

import androidx.annotation.Nullable;

public final class ValueState<T> extends DataHolder<T> {
    public final T value;

    public ValueState(T value) {
        // The superclass gets null; the value lives in its own field, which getData returns.
        super(null);
        this.value = value;
    }

    @Nullable
    @Override
    public T getData() {
        return value;
    }

}
