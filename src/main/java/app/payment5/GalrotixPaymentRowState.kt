/*
 * Describes the looks a payment row can take as a sealed interface, where each case gives a
 * leading icon, an icon tint, an icon background and an optional primary button title. The
 * composable getters must run inside composition because they remember a painter or read theme
 * values.
 */
package app.payment5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.compose.UiText
import app.theme.AppTheme
import theme.ColorPalette.gray100
import theme.ColorPalette.gray50
import theme.ColorPalette.green400
import theme.ColorPalette.green50
import theme.ColorPalette.red400
import theme.ColorPalette.red50

sealed interface GalrotixPaymentRowState {

    /**
     * This can be null, as DisabledRowState returns, so callers must handle a row with no icon.
     */
    @Composable
    fun leadingIcon(): Painter?

    @Composable
    fun leadingIconTint(): Color

    @Composable
    fun leadingBackground(): Color

    /**
     * Null means no primary button, and the uncertain flag lets a state withhold its title.
     */
    fun getPrimaryButtonTitle(uncertain: Boolean): UiText?

    object SuccessRowState : GalrotixPaymentRowState {
        // rememberVectorPainter needs composition, which is why this getter is marked composable.
        @Composable
        override fun leadingIcon(): Painter = rememberVectorPainter(AppTheme.icons.filled.tick)

        @Composable
        override fun leadingIconTint() = green400

        @Composable
        override fun leadingBackground() = green50

        override fun getPrimaryButtonTitle(uncertain: Boolean): UiText? = null
    }

    data class Insufficient(
        private val buttonTitle: UiText,
    ) : GalrotixPaymentRowState {
        @Composable
        override fun leadingIcon(): Painter = rememberVectorPainter(AppTheme.icons.filled.warn1)

        @Composable
        override fun leadingIconTint() = red400

        @Composable
        override fun leadingBackground() = red50

        override fun getPrimaryButtonTitle(uncertain: Boolean): UiText? {
            // With uncertain = false this returns buttonTitle, and with uncertain = true it
            // returns null.
            return if (!uncertain) buttonTitle else null
        }
    }

    object NeutralRowState : GalrotixPaymentRowState {
        @Composable
        override fun leadingIcon(): Painter = rememberVectorPainter(AppTheme.icons.filled.tip)

        /**
         * This tint comes from the theme's primary content color instead of a fixed palette color.
         */
        @Composable
        override fun leadingIconTint() = AppTheme.colors.content.primary

        @Composable
        override fun leadingBackground() = gray50

        override fun getPrimaryButtonTitle(uncertain: Boolean): UiText? = null
    }

    object DisabledRowState : GalrotixPaymentRowState {
        /**
         * With no icon, only the gray100 background and tint are left to show.
         */
        @Composable
        override fun leadingIcon(): Painter? = null

        @Composable
        override fun leadingIconTint() = gray100

        @Composable
        override fun leadingBackground() = gray100

        override fun getPrimaryButtonTitle(uncertain: Boolean): UiText? = null
    }
}
