package app.ui.icon2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import theme.AppTheme;

/**
 * Supplies the painter for an icon. It must be called during composition because it reads the
 * theme and remembers state.
 */
public interface IconPainterSource {
    Painter getIconPainter(Composer $composer, int $changed);

    public static final class DefaultIconPainterSource implements IconPainterSource {
        public static final int $stable = 0;
        public static final DefaultIconPainterSource INSTANCE = new DefaultIconPainterSource();

        @Override
        public Painter getIconPainter(Composer $composer, int $changed) {
            // The group keeps the remembered painter attached to this call site across
            // recompositions.
            $composer.startReplaceableGroup(-130841224);
            // Uses the theme's filled call vector. The remembered painter is reused while that
            // vector stays the same.
            VectorPainter rememberVectorPainter = VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 6).getFilled().getCall(), $composer, 0);
            $composer.endReplaceableGroup();
            return rememberVectorPainter;
        }
    }
}
