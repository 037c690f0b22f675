/*
 * Holds one complete set of 21 surface colors, each read through a snapshot State so that
 * composables reading a color register as its readers. The properties are read-only, so the values
 * are fixed at construction. equals and hashCode cover all 21 colors, so two separately built
 * schemes with the same colors are equal and hash alike.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import java.util.Objects

// Every color is held in Compose snapshot state.
class ColorScheme(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    disable: Color,
    inversePrimary: Color,
    inverseSecondary: Color,
    background: Color,
    brand: Color,
    accent: Color,
    negative: Color,
    warning : Color,
    positive : Color,
    brandLight: Color,
    accentLight: Color,
    negativeLight: Color,
    warningLight : Color,
    positiveLight : Color,
    overlayDark: Color,
    overlayLight: Color,
    alwaysBlack : Color,
    alwaysWhite : Color
){
    /**
     * Each delegate reads a State created once per instance. Under the structural policy, a state
     * counts as changed only when the new Color is unequal, although this class exposes no setter.
     */
    val primary: Color by mutableStateOf(primary, structuralEqualityPolicy())
    val secondary: Color by mutableStateOf(secondary, structuralEqualityPolicy())
    val tertiary: Color by mutableStateOf(tertiary, structuralEqualityPolicy())
    val disable: Color by mutableStateOf(disable, structuralEqualityPolicy())
    val inversePrimary: Color by mutableStateOf(inversePrimary, structuralEqualityPolicy())
    val inverseSecondary: Color by mutableStateOf(inverseSecondary, structuralEqualityPolicy())
    val background: Color by mutableStateOf(background, structuralEqualityPolicy())
    val brand: Color by mutableStateOf(brand, structuralEqualityPolicy())
    val accent: Color by mutableStateOf(accent, structuralEqualityPolicy())
    val negative: Color by mutableStateOf(negative, structuralEqualityPolicy())
    val warning: Color by mutableStateOf(warning, structuralEqualityPolicy())
    val positive: Color by mutableStateOf(positive, structuralEqualityPolicy())
    val brandLight: Color by mutableStateOf(brandLight, structuralEqualityPolicy())
    val overlayLight: Color by mutableStateOf(overlayLight, structuralEqualityPolicy())
    val accentLight: Color by mutableStateOf(accentLight, structuralEqualityPolicy())
    val negativeLight: Color by mutableStateOf(negativeLight, structuralEqualityPolicy())
    val warningLight: Color by mutableStateOf(warningLight, structuralEqualityPolicy())
    val positiveLight: Color by mutableStateOf(positiveLight, structuralEqualityPolicy())
    val overlayDark: Color by mutableStateOf(overlayDark, structuralEqualityPolicy())
    val alwaysBlack: Color by mutableStateOf(alwaysBlack, structuralEqualityPolicy())
    val alwaysWhite: Color by mutableStateOf(alwaysWhite, structuralEqualityPolicy())

    /**
     * Compares every color pair. A property added to the class must also be added here and in
     * hashCode; otherwise two schemes that differ only in that color would compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ColorScheme &&
            primary == other.primary &&
            secondary == other.secondary &&
            tertiary == other.tertiary &&
            disable == other.disable &&
            inversePrimary == other.inversePrimary &&
            inverseSecondary == other.inverseSecondary &&
            background == other.background &&
            brand == other.brand &&
            accent == other.accent &&
            negative == other.negative &&
            warning == other.warning &&
            positive == other.positive &&
            brandLight == other.brandLight &&
            overlayLight == other.overlayLight &&
            accentLight == other.accentLight &&
            negativeLight == other.negativeLight &&
            warningLight == other.warningLight &&
            positiveLight == other.positiveLight &&
            overlayDark == other.overlayDark &&
            alwaysBlack == other.alwaysBlack &&
            alwaysWhite == other.alwaysWhite

    /**
     * Hashes the same 21 colors that equals compares, so equal schemes always give equal hashes.
     * Objects.hash builds a new array on every call, so the hash is recomputed each time it is
     * used.
     */
    override fun hashCode(): Int = Objects.hash(
        primary, secondary,
        tertiary, disable,
        inversePrimary, inverseSecondary,
        background, brand,
        accent, negative,
        warning, positive,
        brandLight, overlayLight,
        accentLight, negativeLight,
        warningLight, positiveLight,
        overlayDark, alwaysBlack,
        alwaysWhite
    )
}
