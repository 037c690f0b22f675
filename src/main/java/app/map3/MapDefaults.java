package app.map3;

public final class MapDefaults {
    /**
     * One shared instance; every caller of the getter gets this same object.
     */
    public static final MapProperties defaultMapProperties = new MapProperties(false, null, 0.0d, 0.0d, false, 31, null);

    public static final MapProperties getDefaultMapProperties() {
        return defaultMapProperties;
    }
}
