/*
 * Gives the Material radio button a color picked from three fixed colors by its enabled and
 * selected state. Changes while enabled animate, disabled colors apply at once, and equality
 * compares all three colors.
 */
package material

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.material.RadioButtonColors as RadioColors

class RadioButtonColors(
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color
) : RadioColors {
    /**
     * Represents the color used for the radio button, depending on [enabled] and [selected].
     *
     * @param enabled whether the radio button is enabled
     * @param selected whether the radio button is selected
     */
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Disabled takes precedence over selection: a disabled button uses disabledColor whether
        // or not it is selected.
        val target = if (!enabled) {
            disabledColor
        } else {
            if (selected) selectedColor else unselectedColor
        }

        // Only enabled buttons animate; for example, selecting an enabled button fades from
        // unselectedColor to selectedColor over 100 ms, while a disabled one shows disabledColor
        // directly.
        return if (enabled) {
            animateColorAsState(target, tween(durationMillis = 100))
        } else {
            rememberUpdatedState(target)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RadioButtonColors

        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledColor != other.disabledColor) return false

        return true
    }

    /**
     * Mixes the same three colors that equals compares, with the usual 31 multiplier, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int {
        var result = selectedColor.hashCode()
        result = 31 * result + unselectedColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }
}
