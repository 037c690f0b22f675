/*
 * Stores seven named theme colours, each in Compose snapshot state read through a getter, and
 * compares instances by value. The states are private and no member writes them, so the colours
 * stay as constructed.
 */
package app.theme

import java.util.Objects

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf

@Immutable
class ThemeColors (
    primary: Color,
    inversePrimary: Color,
    selected: Color,
    focus: Color,
    negative: Color,
    positive: Color,
    warning: Color,
){
    private val primaryState = mutableStateOf(primary)
    private val inversePrimaryState = mutableStateOf(inversePrimary)
    private val selectedState = mutableStateOf(selected)
    private val focusState = mutableStateOf(focus)
    private val negativeState = mutableStateOf(negative)
    private val positiveState = mutableStateOf(positive)
    private val warningState = mutableStateOf(warning)

    val primary: Color get() = primaryState.value
    val inversePrimary: Color get() = inversePrimaryState.value
    val selected: Color get() = selectedState.value
    val focus: Color get() = focusState.value
    val negative: Color get() = negativeState.value
    val positive: Color get() = positiveState.value
    val warning: Color get() = warningState.value


    /**
     * Two instances are equal when all seven colours match, whichever code built them.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other !is ThemeColors)
            return false

        return primary == other.primary
                && inversePrimary == other.inversePrimary
                && selected == other.selected
                && focus == other.focus
                && negative == other.negative
                && positive == other.positive
                && warning == other.warning
    }

    /**
     * Objects.hash combines the same seven colours that equals compares, so equal instances always
     * share a hash; each Color value is boxed to pass through the vararg.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            primary,
            inversePrimary,
            selected,
            focus,
            negative,
            positive,
            warning
        )
    }
}
