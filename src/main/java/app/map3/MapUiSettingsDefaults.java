package app.map3;

public final class MapUiSettingsDefaults {
    /**
     * Built once and shared by every caller of getDefaultMapUiSettings.
     */
    public static final MapUiSettings defaultMapUiSettings = new MapUiSettings(false, false, false, false, false, false, 63, null);

    public static final MapUiSettings getDefaultMapUiSettings() {
        return defaultMapUiSettings;
    }
}
