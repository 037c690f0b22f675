package app.state;

import androidx.annotation.Nullable;

public final class IdleState extends Resource {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        // Holds no data: super gets null and getData always returns null.
        super(null);
    }

    @Nullable
    @Override
    public Void getData() {
        return null;
    }
}
