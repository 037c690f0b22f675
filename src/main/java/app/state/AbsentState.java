package app.state;

import androidx.annotation.Nullable;

public final class AbsentState extends DataHolder {
    public static final AbsentState INSTANCE = new AbsentState();

    public AbsentState() {
        // No data is held, and getData always returns null for this type.
        super(null);
    }

    @Nullable
    @Override
    public Void getData() {
        return null;
    }
}
