package ride.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.components.GalrotixHeadingRowConfig
import app.ui.components.SheetStateMarker
import app.ui.frame.PreviewText
import app.ui.icon.IconItem
import ui.R

/**
 * Common type for the ride sheet's UI entries. Each entry is a stateless object.
 */
sealed interface RideUiSpecs {

    sealed interface HeadingConfigSpec : RideUiSpecs {

        /**
         * Reads string resources during composition, so it must be read from composable code.
         */
        val headingConfig: GalrotixHeadingRowConfig
            @Composable get

        object RideSettingsHeading : HeadingConfigSpec {
            // The type stays at its default. This heading always uses the expanded marker.
            override val headingConfig: GalrotixHeadingRowConfig
                @Composable get() = GalrotixHeadingRowConfig(
                    stringResource(R.string.ride_settings_screen_toolbar_title),
                    SheetStateMarker.ExpandedMarker.INSTANCE,
                )
        }

        object RideExtraInfoHeading : HeadingConfigSpec {
            // Built like the settings heading; only the title resource differs.
            override val headingConfig: GalrotixHeadingRowConfig
                @Composable get() = GalrotixHeadingRowConfig(
                    stringResource(R.string.ride_extra_info),
                    SheetStateMarker.ExpandedMarker.INSTANCE,
                )
        }
    }

    sealed interface RowContentSpec : RideUiSpecs {

        /**
         * Icon at the start of the row, resolved during composition like the text.
         */
        val rowLeadingContent: IconItem
            @Composable get

        val textFrameContent: PreviewText
            @Composable get

        object QuateVikRowContent : RowContentSpec {
            // Default tint.
            override val rowLeadingContent: IconItem
                @Composable get() = IconItem.TintedIcon.withDefaults(
                    rememberVectorPainter(AppTheme.icons.filled.locationShare)
                )

            // The title colour stays at its default.
            override val textFrameContent: PreviewText
                @Composable get() = PreviewText.JustTitle(stringResource(R.string.share_ride))
        }

        object CarSlashRowContent : RowContentSpec {
            // The negative content colour tints this icon.
            override val rowLeadingContent: IconItem
                @Composable get() = IconItem.TintedIcon.withDefaults(
                    rememberVectorPainter(AppTheme.icons.filled.carSlash),
                    AppTheme.colors.content.negative,
                )

            // The colour is passed explicitly so the title matches the icon's negative tint.
            override val textFrameContent: PreviewText
                @Composable get() = PreviewText.JustTitle(
                    stringResource(R.string.cancel_ride),
                    AppTheme.colors.content.negative,
                )
        }

        object AddWaitingTimeRowContent : RowContentSpec {
            // Default tint, as on the share row.
            override val rowLeadingContent: IconItem
                @Composable get() = IconItem.TintedIcon.withDefaults(
                    rememberVectorPainter(AppTheme.icons.filled.time)
                )

            override val textFrameContent: PreviewText
                @Composable get() = PreviewText.JustTitle(stringResource(R.string.add_waiting_time))
        }

        object VoucherRowContent : RowContentSpec {
            // Default tint, as on the share row.
            override val rowLeadingContent: IconItem
                @Composable get() = IconItem.TintedIcon.withDefaults(
                    rememberVectorPainter(AppTheme.icons.filled.discount)
                )

            override val textFrameContent: PreviewText
                @Composable get() = PreviewText.JustTitle(stringResource(R.string.voucher))
        }

        object TipRowContent : RowContentSpec {
            // Default tint, as on the share row.
            override val rowLeadingContent: IconItem
                @Composable get() = IconItem.TintedIcon.withDefaults(
                    rememberVectorPainter(AppTheme.icons.filled.tip)
                )

            override val textFrameContent: PreviewText
                @Composable get() = PreviewText.JustTitle(stringResource(R.string.tip_to_driver))
        }
    }

    // Stateless entries that carry no heading or row content; the screen draws each from its own
    // part of the sheet's state.
    object EmptySpec : RideUiSpecs

    object DividerSpec : RideUiSpecs

    object DriverInfoSpec : RideUiSpecs

    object PaymentSpec : RideUiSpecs

    object RouteSpec : RideUiSpecs

    object RideStatusSpec : RideUiSpecs
}
