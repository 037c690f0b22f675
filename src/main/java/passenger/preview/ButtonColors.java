package passenger.preview;

import app.galrotix.ButtonStyle;

import graphics.GradientBrush;

import theme.ColorPalette;

import app.theme.AppTheme;

import composition.ComposeContext;

/**
 * Colors and action-button style for a themed button. The color getters read the theme through the
 * composer, so they run inside composition.
 */
public interface ButtonColors {
    long getActionButtonBackgroundColor_WaAFU9c(ComposeContext composer, int i);

    ButtonStyle getActionButtonType();

    GradientBrush getBackgroundColorBrush(ComposeContext composer, int i);

    long getDescriptionTextColor_WaAFU9c(ComposeContext composer, int i);

    long getTitleTextColor_WaAFU9c(ComposeContext composer, int i);

    /**
     * Shared defaults the styles delegate to. They ignore the ButtonColors argument, so every
     * style gets the same result.
     */
    public static final class ButtonStyleDefaults {
        /**
         * Always Ghost, for every style.
         */
        public static ButtonStyle getActionButtonType(ButtonColors buttonColors) {
            return ButtonStyle.Ghost;
        }

        public static long getDescriptionTextColor_WaAFU9c(ButtonColors buttonColors, ComposeContext composer, int i) {
            // Start and end group calls must stay paired. Each method uses its own key so its
            // group does not collide with others in the same composition.
            composer.startReplaceableGroup(893659745);
            long primary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
            composer.endReplaceableGroup();
            return primary_0d7_KjU;
        }

        public static long getTitleTextColor_WaAFU9c(ButtonColors buttonColors, ComposeContext composer, int i) {
            composer.startReplaceableGroup(1328960189);
            // Title and description share the theme's primary content color.
            long primary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
            composer.endReplaceableGroup();
            return primary_0d7_KjU;
        }
    }

    /**
     * Blue gradient background, with the theme's tertiary surface color behind the action button.
     */
    public static final class SurfaceStyle implements ButtonColors {
        public static final int $stable = 0;
        public static final SurfaceStyle INSTANCE = new SurfaceStyle();

        @Override // passenger.preview.ButtonColors
        public GradientBrush getBackgroundColorBrush(ComposeContext composer, int i) {
            composer.startReplaceableGroup(19149322);
            GradientBrush blue = AppTheme.INSTANCE.getColors(composer, 6).getSurfaceGradient().getBlue();
            composer.endReplaceableGroup();
            return blue;
        }

        @Override // passenger.preview.ButtonColors
        public long getActionButtonBackgroundColor_WaAFU9c(ComposeContext composer, int i) {
            composer.startReplaceableGroup(-276440197);
            long tertiary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getSurface().getTertiary_0d7_KjU();
            composer.endReplaceableGroup();
            return tertiary_0d7_KjU;
        }

        @Override // passenger.preview.ButtonColors
        public ButtonStyle getActionButtonType() {
            return ButtonColors.ButtonStyleDefaults.getActionButtonType(this);
        }

        @Override // passenger.preview.ButtonColors
        public long getDescriptionTextColor_WaAFU9c(ComposeContext composer, int i) {
            return ButtonColors.ButtonStyleDefaults.getDescriptionTextColor_WaAFU9c(this, composer, i);
        }

        @Override // passenger.preview.ButtonColors
        public long getTitleTextColor_WaAFU9c(ComposeContext composer, int i) {
            return ButtonColors.ButtonStyleDefaults.getTitleTextColor_WaAFU9c(this, composer, i);
        }
    }

    /**
     * Red gradient background. The action button color comes from the fixed palette, not the
     * theme, so it does not follow theme changes.
     */
    public static final class RedStyle implements ButtonColors {
        public static final int $stable = 0;
        public static final RedStyle INSTANCE = new RedStyle();

        @Override // passenger.preview.ButtonColors
        public GradientBrush getBackgroundColorBrush(ComposeContext composer, int i) {
            composer.startReplaceableGroup(761245530);
            GradientBrush red = AppTheme.INSTANCE.getColors(composer, 6).getSurfaceGradient().getRed();
            composer.endReplaceableGroup();
            return red;
        }

        @Override // passenger.preview.ButtonColors
        public long getActionButtonBackgroundColor_WaAFU9c(ComposeContext composer, int i) {
            composer.startReplaceableGroup(167559307);
            // Read without the composer, unlike the other colors.
            long red100 = ColorPalette.getRed100();
            composer.endReplaceableGroup();
            return red100;
        }

        @Override // passenger.preview.ButtonColors
        public ButtonStyle getActionButtonType() {
            return ButtonColors.ButtonStyleDefaults.getActionButtonType(this);
        }

        @Override // passenger.preview.ButtonColors
        public long getDescriptionTextColor_WaAFU9c(ComposeContext composer, int i) {
            return ButtonColors.ButtonStyleDefaults.getDescriptionTextColor_WaAFU9c(this, composer, i);
        }

        @Override // passenger.preview.ButtonColors
        public long getTitleTextColor_WaAFU9c(ComposeContext composer, int i) {
            return ButtonColors.ButtonStyleDefaults.getTitleTextColor_WaAFU9c(this, composer, i);
        }
    }
}
