package app.theme;

import androidx.compose.runtime.Composer;

/**
 * Single access point for theme tokens; each getter returns the nearest provided value or that
 * local's default.
 */
public final class AppTheme {
    public static final int $stable = 0;
    public static final AppTheme INSTANCE = new AppTheme();

    /**
     * Needs a Composer, so call it only during composition. The locals are static: a new provided
     * value recomposes everything under its provider.
     */
    public final SurfaceStyle getColors(Composer composer, int i) {
        SurfaceStyle surfaceStyle = composer.consume(AppColors.getLocalColors());
        return surfaceStyle;
    }

    public final Elevation getElevations(Composer composer, int i) {
        Elevation elevation = composer.consume(ElevationTokensKt.getLocalElevations());
        return elevation;
    }

    public final Icon getIcons(Composer composer, int i) {
        Icon icon = composer.consume(IconTokensKt.getLocalIcons());
        return icon;
    }

    public final Padding getPaddings(Composer composer, int i) {
        Padding padding = composer.consume(PaddingTokensKt.getLocalPadding());
        return padding;
    }

    public final Shape getShapes(Composer composer, int i) {
        Shape shape = composer.consume(LocalShapesKt.getLocalShapes());
        return shape;
    }

    public final Typography getTypography(Composer composer, int i) {
        Typography typography = composer.consume(TypographyKt.getLocalTypography());
        return typography;
    }
}
