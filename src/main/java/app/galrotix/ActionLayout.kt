package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.conditional
import app.theme.AppTheme
import app.ui.space.Space

/**
 * A **sealed class** representing different action layout arrangements.
 *
 * The [ActionLayout] class defines a structure for placing one or more action composables
 * within a layout. Each subclass implements a specific arrangement pattern
 * ([ActionWithExtra], [TwoActionVertical], [TwoActionHorizontal], [ThreeAction]).
 *
 * ### Layout Options
 * - **[ActionWithExtra]** – Renders one main action, optionally preceded by an extra composable above it.
 * - **[TwoActionVertical]** – Displays two actions stacked vertically.
 * - **[TwoActionHorizontal]** – Displays two actions side by side.
 * - **[ThreeAction]** – Displays three actions vertically stacked.
 */
sealed class ActionLayout {

    /**
     * Abstract composable function used to render each layout's content.
     */
    @Composable
    abstract fun InternalContent()

    /**
     * Renders a main action optionally preceded by an extra composable.
     *
     * @property extra Optional composable placed above the main action.
     * @property action The action composable.
     */
    class ActionWithExtra(
        val extra: (@Composable () -> Unit)? = null,
        val action: @Composable () -> Unit,
    ) : ActionLayout() {
        /**
         * Layout content for [ActionWithExtra].
         * Adds top padding only when no extra composable exists.
         */
        @Composable
        override fun InternalContent() {
            // Padding modifiers add up in sequence. Each edge gets exactly one inset here, and
            // when an extra is present the top edge gets none, so the extra sits flush against the
            // top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(
                        Modifier.padding(
                            top = AppTheme.paddings.padding16,
                        ),
                        extra == null
                    )
                    .padding(
                        start = AppTheme.paddings.padding20,
                        end = AppTheme.paddings.padding20,
                        bottom = AppTheme.paddings.padding16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // extra is a val, so this check smart-casts it for the call. No spacer follows it,
                // so any gap between the extra and the action must come from the extra itself.
                if (extra != null) {
                    extra.invoke()
                }
                action.invoke()
            }
        }
    }

    /**
     * Displays two actions stacked vertically, separated by a consistent spacing gap.
     *
     * @property firstAction The top action composable.
     * @property secondAction The bottom action composable.
     */
    data class TwoActionVertical(
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit,
    ) : ActionLayout() {
        /**
         * Renders two actions in a vertical column layout.
         */
        @Composable
        override fun InternalContent() {
            // Top and bottom insets always apply here, unlike ActionWithExtra, where the top inset
            // depends on extra.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.paddings.padding20,
                        vertical = AppTheme.paddings.padding16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                firstAction.invoke()
                // Arrangement.Top adds no spacing of its own, so this Space is the only gap
                // between the two actions.
                Space(AppTheme.paddings.padding12)
                secondAction.invoke()
            }
        }
    }

    /**
     * Displays two actions side by side in a horizontal layout.
     *
     * @property firstAction The start-side action composable.
     * @property secondAction The end-side action composable.
     */
    data class TwoActionHorizontal(
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit
    ) : ActionLayout() {
        /**
         * Renders two actions horizontally with equal weight and spacing.
         */
        @Composable
        override fun InternalContent() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.paddings.padding20,
                        vertical = AppTheme.paddings.padding16
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both columns weigh 1f, so the Row measures the fixed gap first and splits the
                // remaining width evenly. For example, 300 dp of inner width with a 16 dp gap
                // leaves 142 dp per column, whatever each action asks for.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    firstAction.invoke()
                }
                // This gap is padding16, while the vertical layouts separate actions with
                // padding12.
                Space(AppTheme.paddings.padding16)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    secondAction.invoke()
                }
            }
        }
    }

    /**
     * Displays three actions stacked vertically, separated by uniform spacing.
     *
     * @property firstAction The top action composable.
     * @property secondAction The middle action composable.
     * @property thirdAction The bottom action composable.
     */
    data class ThreeAction(
        val firstAction: @Composable () -> Unit,
        val secondAction: @Composable () -> Unit,
        val thirdAction: @Composable () -> Unit,
    ) : ActionLayout() {
        /**
         * Renders three actions vertically with consistent spacing between them.
         */
        @Composable
        override fun InternalContent() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.paddings.padding20,
                        vertical = AppTheme.paddings.padding16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The call order sets the top-to-bottom order. Each gap comes only from the Space
                // calls, so adding an action also means adding a Space.
                firstAction.invoke()
                Space(AppTheme.paddings.padding12)
                secondAction.invoke()
                Space(AppTheme.paddings.padding12)
                thirdAction.invoke()
            }
        }
    }
}
