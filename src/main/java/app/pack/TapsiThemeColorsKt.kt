/*
 * Extends Material's Colors with app-specific named colors and builds two Colors palettes from
 * color resources. Most extensions return a fixed Color literal no matter which Colors instance
 * they are read on. A few derive from other extensions or from onBackground, and some choose a
 * color by isLight. Getters marked @Composable, and both palettes, can only be read during
 * composition, since they are declared so and may call colorResource, animate or MaterialTheme.
 */
package app.pack

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.resources.R
import app.ui.animate

/**
 * Each getter builds a new Color on every read and ignores the receiver. Literals that fit in an
 * Int use the Int constructor, and larger ones are written as Long; both are read as packed ARGB.
 */
val Colors.backdrop: Color
    get() = Color(858929995)

val Colors.alertBackground: Color
    get() = Color(3439192554L)

val Colors.success: Color
    get() = Color(570470977)

val Colors.onSuccess: Color
    get() = Color(4278235713L)

val Colors.information: Color
    get() = Color(4278216676L)

val Colors.informationLight: Color
    get() = Color(419456996)

val Colors.errorColor: Color
    get() = Color(4294927717L)

val Colors.submitColor: Color
    get() = Color(4280068708L)

/**
 * The same literal is repeated as the error slot of tapsiDarkColors. These are separate literals,
 * so changing one leaves the other as it is.
 */
val Colors.declineColor: Color
    get() = Color(4292030255L)

val Colors.greenBackground: Color
    get() = Color(4279748812L)

val Colors.blueBackground: Color
    get() = Color(4285241589L)

val Colors.toastBackground: Color
    get() = Color(4278216156L)

val Colors.errorBackground: Color
    get() = Color(4294830570L)

val Colors.infoErrorCardBackground: Color
    get() = Color(872375653)

val Colors.inputError: Color
    get() = Color(4293265186L)

val Colors.infoCardBackground: Color
    get() = Color(4294506751L)

val Colors.backgroundSecondary: Color
    get() = Color(4294440951L)

val Colors.backgroundSecondaryDark: Color
    get() = Color(4293980400L)

val Colors.indicatorBackground: Color
    get() = Color(4293717228L)

val Colors.shimmer: Color
    get() = Color(4292006610L)

val Colors.primaryLite: Color
    get() = Color(4294960862L)

val Colors.InformationBackGroundNumberN: Color
    get() = Color(639788789)

val Colors.black200: Color
    get() = Color(4280427042L)

val Colors.tertiaryLight: Color
    get() = Color(4293259259L)

val Colors.themeAccentColor: Color
    get() = Color(4294674511L)

val Colors.themeOutlineColor: Color
    get() = Color(4281874488L)

val Colors.themeTextColorDefault: Color
    get() = Color(4278190080L)

val Colors.themeCardColor: Color
    get() = Color(4294967295L)

/**
 * Same literal as backgroundSecondaryDark, copied rather than referenced.
 */
val Colors.disabledBackground: Color
    get() = Color(4293980400L)

val Colors.themeTextColorNegative: Color
    get() = Color(4294967295L)

val Colors.title: Color
    get() = Color(4278190080L)

val Colors.description: Color
    get() = Color(4284900966L)

val Colors.yellow_canary: Color
    @Composable
    get() = Color(4294964173L)

val Colors.titleSecondary: Color
    get() = Color(4283716692L)

val Colors.titleGreenLight: Color
    @Composable
    get() = Color(4280068708L)

val Colors.primaryDark: Color
    get() = Color(4292289557L)

val Colors.subtitle2: Color
    get() = Color(4288387995L)

val Colors.divider: Color
    get() = Color(4294111986L)

/**
 * Delegates to onBackgroundLight, so editing that getter also changes this color.
 */
val Colors.buttonDisable: Color
    get() = onBackgroundLight

val Colors.buttonTextPrimary: Color
    get() = Color(4294967295L)

val Colors.titleTextColor: Color
    get() = Color(4278190080L)

/**
 * copy keeps onBackground's RGB and sets alpha to 0.1. On the palettes below, onBackground is the
 * black resource, so this gives that color at 10% opacity; disabledSubtitle does the same at 0.7.
 */
val Colors.border: Color
    get() = onBackground.copy(alpha = 0.1f)

val Colors.disabledSubtitle: Color
    get() = onBackground.copy(alpha = 0.7f)

val Colors.textSmooth: Color
    get() = Color(4289703855L)

/**
 * Follows subTitle2, which is declared further down; the order of top-level extensions doesn't
 * matter in Kotlin.
 */
val Colors.onButtonDisable: Color
    get() = subTitle2

val Colors.gray: Color
    @Composable
    get() = Color(4285164134L)

val Colors.subTitle: Color
    get() = Color(4283256141L)

val Colors.subTitle2: Color
    get() = Color(4290361785L)

val Colors.darkGrey: Color
    @Composable
    get() = Color(4288256409L)

val Colors.onBackgroundSecondary: Color
    get() = Color(4281545523L)

val Colors.onBackgroundSecondaryDark: Color
    get() = Color(4288387995L)

val Colors.greyPlate: Color
    /**
     * Picks one of two literals by the receiver's isLight flag, then returns the pick through
     * animate.
     */
    @Composable
    get() = Color(if (isLight) 4288124823L else 4278190080L).animate()

val Colors.onBackgroundLight: Color
    get() = Color(4293717228L)

val Colors.onSurfaceLight: Color
    get() = Color(4287532686L)

val Colors.disable: Color
    get() = Color(4288387995L)

val Colors.lightDisable: Color
    get() = Color(4292730333L)

/**
 * Same literal as themeAccentColor. In the same way, disable, invalid, subtitle2 and
 * onBackgroundSecondaryDark share one literal, and separator matches lightDisable. Each is its own
 * copy, so they must be edited together to stay equal.
 */
val Colors.accentActive: Color
    get() = Color(4294674511L)

val Colors.onButton: Color
    @Composable
    get() = (if (isLight) colorResource(R.color.white) else colorResource(R.color.white)).animate()

val Colors.inPrimaryColor: Color
    get() = Color(4294967295L)

val Colors.invalid: Color
    get() = Color(4288387995L)

val Colors.separator: Color
    get() = Color(4292730333L)

val Colors.textColorLight: Color
    @Composable
    get() = colorResource(R.color.white)

val Colors.teal_900: Color
    @Composable
    get() = Color(4293259260L)

val Colors.mapHighlightColor: Color
    get() = Color(419456476)

val Colors.mapHighlightBorderColor: Color
    get() = Color(2147509724L)

val Colors.textDisabledDarker: Color
    get() = Color(1711276032)

val Colors.textDisabledLighter: Color
    get() = Color(1721473947)

val Colors.confirmBackground: Color
    @Composable
    get() = Color(857516644)

val Colors.inverse: Color
    get() = Color(4294967295L)

val Colors.progressOrangeLight: Color
    @Composable
    get() = Color(4294938368L)

val Colors.transparentBlack: Color
    @Composable
    get() = Color(1073741824)

val Colors.transparentWhite: Color
    @Composable
    get() = Color(1090519039)

val Colors.primary20: Color
    /**
     * Reads the primary of the MaterialTheme currently in effect, not the receiver's primary. It
     * therefore ignores the Colors instance it is called on.
     */
    @Composable
    get() = MaterialTheme.colors.primary

val tapsiPackLightColors: Colors
    /**
     * Each slot is resolved by colorResource on every read, so the palette follows the resource
     * values of the current configuration. With isLight true, greyPlate and onButton take their
     * first branch.
     */
    @Composable
    get() = Colors(
        primary = colorResource(R.color.orange),
        primaryVariant = colorResource(R.color.orange_9900),
        secondary = colorResource(R.color.black_600),
        secondaryVariant = colorResource(R.color.gray_5500),
        background = colorResource(R.color.white),
        surface = colorResource(R.color.gray_6600),
        error = colorResource(R.color.red_200),
        onPrimary = colorResource(R.color.white),
        onSecondary = colorResource(R.color.white),
        onBackground = colorResource(R.color.black),
        onSurface = colorResource(R.color.black),
        onError = colorResource(R.color.white),
        isLight = true
    )

// Built on the light palette; only the error color differs from it.
val tapsiDarkColors: Colors
    /**
     * Passes every slot explicitly instead of relying on copy's defaults. Its error literal is the
     * same as declineColor's.
     */
    @Composable
    get() = tapsiPackLightColors.copy(
        primary = colorResource(R.color.orange),
        primaryVariant = colorResource(R.color.orange_9900),
        secondary = colorResource(R.color.black_600),
        secondaryVariant = colorResource(R.color.gray_5500),
        background = colorResource(R.color.white),
        surface = colorResource(R.color.gray_6600),
        error = Color(4292030255L),
        onPrimary = colorResource(R.color.white),
        onSecondary = colorResource(R.color.white),
        onBackground = colorResource(R.color.black),
        onSurface = colorResource(R.color.black),
        onError = colorResource(R.color.white),
        isLight = true
    )
