package app.state;

import androidx.annotation.Nullable;

public final class None extends DataHolder {
    public static final None INSTANCE = new None();

    public None() {
        // Carries no data; both super and getData see only null.
        super(null);
    }

    @Nullable
    @Override
    public Void getData() {
        return null;
    }

}
