package app.state;

import androidx.annotation.Nullable;

public final class EmptyState extends Resource {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        // Passes null data up, and getData on this type always returns null.
        super(null);
    }

    @Nullable
    @Override
    public Void getData() {
        return null;
    }
}
