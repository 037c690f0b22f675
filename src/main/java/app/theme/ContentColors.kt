/*
 * Holds the fourteen content color roles of the theme, each kept in its own Compose snapshot state
 * and exposed through a read-only property. Reading a property inside a composable goes through
 * that state, so the snapshot system tracks the reader. Equality and hashing use the current color
 * values, so two instances with the same colors are equal whatever their identity.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import java.util.Objects

class ContentColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    disable: Color,
    onInverse: Color,
    accent: Color,
    negative: Color,
    warning: Color,
    positive: Color,
    onBrand: Color,
    onAccent: Color,
    onNegative: Color,
    onWarning: Color,
    onPositive: Color
) {
    /**
     * Each private delegate wraps a constructor argument in mutableStateOf with structural
     * equality. Assigning a Color equal to the current one would therefore not count as a change
     * and would not invalidate readers.
     */
    private var primaryValue by mutableStateOf(primary, structuralEqualityPolicy())

    private var secondaryValue by mutableStateOf(secondary, structuralEqualityPolicy())

    private var tertiaryValue by mutableStateOf(tertiary, structuralEqualityPolicy())

    private var onInverseValue by mutableStateOf(onInverse, structuralEqualityPolicy())

    private var disableValue by mutableStateOf(disable, structuralEqualityPolicy())

    private var accentValue by mutableStateOf(accent, structuralEqualityPolicy())

    private var negativeValue by mutableStateOf(negative, structuralEqualityPolicy())

    private var warningValue by mutableStateOf(warning, structuralEqualityPolicy())

    private var positiveValue by mutableStateOf(positive, structuralEqualityPolicy())

    private var onBrandValue by mutableStateOf(onBrand, structuralEqualityPolicy())

    private var onAccentValue by mutableStateOf(onAccent, structuralEqualityPolicy())

    private var onNegativeValue by mutableStateOf(onNegative, structuralEqualityPolicy())

    private var onWarningValue by mutableStateOf(onWarning, structuralEqualityPolicy())

    private var onPositiveValue by mutableStateOf(onPositive, structuralEqualityPolicy())

    /**
     * The public properties are read-only views of the private states, and no code in the class
     * assigns those states after construction.
     */
    val primary: Color
        get() = primaryValue

    val secondary: Color
        get() = secondaryValue

    val tertiary: Color
        get() = tertiaryValue

    val disable: Color
        get() = disableValue

    val onInverse: Color
        get() = onInverseValue

    val accent: Color
        get() = accentValue

    val negative: Color
        get() = negativeValue

    val warning: Color
        get() = warningValue

    val positive: Color
        get() = positiveValue

    val onBrand: Color
        get() = onBrandValue

    val onAccent: Color
        get() = onAccentValue

    val onNegative: Color
        get() = onNegativeValue

    val onWarning: Color
        get() = onWarningValue

    val onPositive: Color
        get() = onPositiveValue

    /**
     * Compares all fourteen roles by Color value, and any other type, including null, yields
     * false. The comparisons run in a different order from the arguments in hashCode, which does
     * not matter because both cover the same fields.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ContentColors ->
            primary == other.primary &&
                    secondary == other.secondary &&
                    tertiary == other.tertiary &&
                    onInverse == other.onInverse &&
                    disable == other.disable &&
                    accent == other.accent &&
                    negative == other.negative &&
                    warning == other.warning &&
                    positive == other.positive &&
                    onAccent == other.onAccent &&
                    onBrand == other.onBrand &&
                    onNegative == other.onNegative &&
                    onWarning == other.onWarning &&
                    onPositive == other.onPositive

        else -> false
    }

    /**
     * Hashes the same fourteen values that equals compares, so equal instances give equal hashes.
     * Because the values are read from state, the hash follows the current colors.
     */
    override fun hashCode(): Int = Objects.hash(
        primary,
        secondary,
        tertiary,
        onInverse,
        disable,
        accent,
        negative,
        warning,
        positive,
        onBrand,
        onAccent,
        onNegative,
        onWarning,
        onPositive
    )
}
