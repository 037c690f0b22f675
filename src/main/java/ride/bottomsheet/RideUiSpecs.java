package ride.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import app.ui.components.HeadingRowConfig;
import app.ui.components.SheetStateMarker;

import androidx.compose.ui.graphics.Color;

import app.ui.frame.PreviewText;

import app.ui.icon.IconItem;

import app.theme.AppTheme;

import ui.R;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Common type for the ride sheet's UI entries. Each entry is a stateless singleton reached through
 * INSTANCE.
 */
public interface RideUiSpecs {

    public interface HeadingConfigSpec extends RideUiSpecs {

        /**
         * Reads string resources during composition, so it must be called from composable code
         * with the caller's composer.
         */
        HeadingRowConfig getHeadingConfig(Composer $composer, int $changed);

        public static final class RideSettingsHeading implements HeadingConfigSpec {

            public static final int $stable = 0;
            public static final RideSettingsHeading INSTANCE = new RideSettingsHeading();

            @Override
            public HeadingRowConfig getHeadingConfig(Composer $composer, int $changed) {
                // Each start group is closed by the matching end group before returning. Leaving
                // one open breaks the composition's group structure. Every call site uses its own
                // key.
                $composer.startReplaceableGroup(-2116934849);
                // The null and 4 leave the third constructor argument at its default. This heading
                // always uses the expanded marker.
                HeadingRowConfig headingConfig = new HeadingRowConfig(StringResources_androidKt.stringResource(R.string.ride_settings_screen_toolbar_title, $composer, 0), SheetStateMarker.ExpandedMarker.INSTANCE, null, 4, null);
                $composer.endReplaceableGroup();
                return headingConfig;
            }
        }

        public static final class RideExtraInfoHeading implements RideUiSpecs.HeadingConfigSpec {
            public static final int $stable = 0;
            public static final RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading INSTANCE = new RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading();

            @Override
            public HeadingRowConfig getHeadingConfig(Composer $composer, int $changed) {
                // Built like the settings heading; only the title resource and group key differ.
                $composer.startReplaceableGroup(-1368553245);
                HeadingRowConfig headingConfig = new HeadingRowConfig(StringResources_androidKt.stringResource(R.string.ride_extra_info, $composer, 0), SheetStateMarker.ExpandedMarker.INSTANCE, null, 4, null);
                $composer.endReplaceableGroup();
                return headingConfig;
            }
        }
    }

    public interface RowContentSpec extends RideUiSpecs {

        /**
         * Icon at the start of the row, resolved during composition like the text.
         */
        IconItem getRowLeadingContent(Composer $composer, int $changed);

        PreviewText getTextFrameContent(Composer $composer, int $changed);

        public static final class QuateVikRowContent implements RowContentSpec {

            public static final int $stable = 0;
            public static final QuateVikRowContent INSTANCE = new QuateVikRowContent();

            @Override
            public IconItem getRowLeadingContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1936834516);
                // The trailing 2 marks the tint argument as defaulted, so the 0L passed here is
                // not used.
                IconItem.TintedIcon tintedIcon = IconItem.TintedIcon.Companion.withDefaults_iJQMabo(VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 8).getFilled().getLocationShare(), $composer, 0), 0L, $composer, VectorPainter.$stable | 512, 2);
                $composer.endReplaceableGroup();
                return tintedIcon;
            }

            @Override
            public PreviewText getTextFrameContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1343956128);
                // The null and 2 leave the title colour at its default.
                PreviewText.JustTitle justTitle = new PreviewText.JustTitle(StringResources_androidKt.stringResource(R.string.share_ride, $composer, 0), null, 2, null);
                $composer.endReplaceableGroup();
                return justTitle;
            }
        }

        public static final class CarSlashRowContent implements RowContentSpec {

            public static final int $stable = 0;
            public static final CarSlashRowContent INSTANCE = new CarSlashRowContent();

            @Override
            public IconItem getRowLeadingContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1875628639);
                // The trailing 0 means no argument is defaulted, so the negative content colour
                // tints this icon.
                IconItem.TintedIcon tintedIcon = IconItem.TintedIcon.Companion.withDefaults_iJQMabo(VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 8).getFilled().getCarSlash(), $composer, 0), AppTheme.INSTANCE.getColors($composer, 8).getContent().getNegative_0d7_KjU(), $composer, VectorPainter.$stable | 512, 0);
                $composer.endReplaceableGroup();
                return tintedIcon;
            }

            @Override
            public PreviewText getTextFrameContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-676267795);
                // The colour is passed explicitly so the title matches the icon's negative tint.
                PreviewText.JustTitle justTitle = new PreviewText.JustTitle(StringResources_androidKt.stringResource(R.string.cancel_ride, $composer, 0), Color.box_impl(AppTheme.INSTANCE.getColors($composer, 8).getContent().getNegative_0d7_KjU()), null);
                $composer.endReplaceableGroup();
                return justTitle;
            }
        }

        public static final class AddWaitingTimeRowContent implements RowContentSpec {

            public static final int $stable = 0;
            public static final AddWaitingTimeRowContent INSTANCE = new AddWaitingTimeRowContent();

            @Override
            public IconItem getRowLeadingContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1075283352);
                // Default tint, as on the share row.
                IconItem.TintedIcon tintedIcon = IconItem.TintedIcon.Companion.withDefaults_iJQMabo(VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 8).getFilled().getTime(), $composer, 0), 0L, $composer, VectorPainter.$stable | 512, 2);
                $composer.endReplaceableGroup();
                return tintedIcon;
            }

            @Override
            public PreviewText getTextFrameContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(439795636);
                PreviewText.JustTitle justTitle = new PreviewText.JustTitle(StringResources_androidKt.stringResource(R.string.add_waiting_time, $composer, 0), null, 2, null);
                $composer.endReplaceableGroup();
                return justTitle;
            }
        }

        public static final class VoucherRowContent implements RowContentSpec {

            public static final int $stable = 0;
            public static final VoucherRowContent INSTANCE = new VoucherRowContent();

            @Override
            public IconItem getRowLeadingContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1114650461);
                // Default tint, as on the share row.
                IconItem.TintedIcon tintedIcon = IconItem.TintedIcon.Companion.withDefaults_iJQMabo(VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 8).getFilled().getDiscount(), $composer, 0), 0L, $composer, VectorPainter.$stable | 512, 2);
                $composer.endReplaceableGroup();
                return tintedIcon;
            }

            @Override
            public PreviewText getTextFrameContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-327442217);
                PreviewText.JustTitle justTitle = new PreviewText.JustTitle(StringResources_androidKt.stringResource(R.string.voucher, $composer, 0), null, 2, null);
                $composer.endReplaceableGroup();
                return justTitle;
            }
        }

        public static final class TipRowContent implements RowContentSpec {

            public static final int $stable = 0;
            public static final TipRowContent INSTANCE = new TipRowContent();

            @Override
            public IconItem getRowLeadingContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(-1613963376);
                // Default tint, as on the share row.
                IconItem.TintedIcon tintedIcon = IconItem.TintedIcon.Companion.withDefaults_iJQMabo(VectorPainterKt.rememberVectorPainter(AppTheme.INSTANCE.getIcons($composer, 8).getFilled().getTip(), $composer, 0), 0L, $composer, VectorPainter.$stable | 512, 2);
                $composer.endReplaceableGroup();
                return tintedIcon;
            }

            @Override
            public PreviewText getTextFrameContent(Composer $composer, int $changed) {
                $composer.startReplaceableGroup(1110766020);
                PreviewText.JustTitle justTitle = new PreviewText.JustTitle(StringResources_androidKt.stringResource(R.string.tip_to_driver, $composer, 0), null, 2, null);
                $composer.endReplaceableGroup();
                return justTitle;
            }
        }
    }

    // Stateless entries that carry no heading or row content.
    public static final class BlankSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final BlankSpec INSTANCE = new BlankSpec();

        public BlankSpec() {
        }
    }

    public static final class StaticSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final StaticSpec INSTANCE = new StaticSpec();

        public StaticSpec() {
        }
    }

    public static final class BareSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final BareSpec INSTANCE = new BareSpec();

        public BareSpec() {
        }
    }

    public static final class PlainSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final PlainSpec INSTANCE = new PlainSpec();

        public PlainSpec() {
        }
    }

    public static final class SimpleSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final SimpleSpec INSTANCE = new SimpleSpec();

        public SimpleSpec() {
        }
    }

    public static final class MarkerSpec implements RideUiSpecs {
        public static final int $stable = 0;
        public static final MarkerSpec INSTANCE = new MarkerSpec();

        public MarkerSpec() {
        }
    }
}
