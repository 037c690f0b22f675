/*
 * Maps named UI colour roles onto values through extension functions on Material `Colors`, and
 * builds the light and dark `Colors` schemes those roles hang off. Some getters resolve an Android
 * colour resource with `colorResource`, which makes them composable and tied to the current
 * configuration. Most others return a fixed ARGB literal and ignore the receiver, so they give the
 * same value whichever scheme they are called on. A few read the receiver's `primary` or
 * `onBackground`, or the ambient `MaterialTheme.colors`, and so follow the active scheme.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.resources8.R

@Composable
@ReadOnlyComposable
fun Colors.getPrimaryRipple(): Color = colorResource(id = R.color.primaryRipple)

@Composable
@ReadOnlyComposable
fun Colors.getBackgroundSecondary(): Color = colorResource(R.color.backgroundSecondary)

@Composable
@ReadOnlyComposable
fun Colors.getColorTertiaryLight(): Color = colorResource(R.color.colorTertiaryLight)

@Composable
@ReadOnlyComposable
fun Colors.getColorTertiaryContent(): Color =
    colorResource(R.color.colorTertiaryContent)

@Composable
@ReadOnlyComposable
fun Colors.getLightGray(): Color = colorResource(R.color.lightGray)

@Composable
@ReadOnlyComposable
fun Colors.getSubTitle(): Color = colorResource(R.color.subTitle)

@Composable
@ReadOnlyComposable
fun Colors.getSubTitle2(): Color = colorResource(R.color.subTitle2)

@Composable
@ReadOnlyComposable
fun Colors.getTitle2(): Color = colorResource(R.color.title2)

/**
 * Delegates to `getOnButton`, so changing that getter also changes the success content colour.
 */
@Composable
@ReadOnlyComposable
fun Colors.getOnSuccess(): Color = getOnButton()

@Composable
@ReadOnlyComposable
fun Colors.getContentButton(): Color = colorResource(R.color.contentButton)

@Composable
@ReadOnlyComposable
fun Colors.getTextColorSecondary(): Color = colorResource(R.color.ui_white)

/**
 * `getTextColorLight`, `getOnButton` and `getAdventureBackgroundColor` all resolve
 * `R.color.white`, while `getTextColorSecondary` uses a separate `ui_white` resource. The two ids
 * can therefore be changed independently.
 */
@Composable
@ReadOnlyComposable
fun Colors.getTextColorLight(): Color = colorResource(R.color.white)

@Composable
@ReadOnlyComposable
fun Colors.getTextSecondary(): Color = colorResource(R.color.textLightGray)

@Composable
@ReadOnlyComposable
fun Colors.getInputFocused(): Color = colorResource(R.color.white_focused)

@Composable
@ReadOnlyComposable
fun Colors.getOnButton(): Color = colorResource(R.color.white)

@Composable
@ReadOnlyComposable
fun Colors.getButtonTextPrimary(): Color = colorResource(R.color.colorButtonTextPrimary)

@Composable
@ReadOnlyComposable
fun Colors.getSuccessAlert(): Color = colorResource(R.color.green)

@Composable
@ReadOnlyComposable
fun Colors.getEditTextBoxColor() = colorResource(R.color.colorEditTextBox)

@Composable
@ReadOnlyComposable
fun Colors.getDefaultTint(): Color = colorResource(R.color.black)

@Composable
@ReadOnlyComposable
fun Colors.getAdventureBackgroundColor(): Color =
    colorResource(R.color.white)

@Composable
@ReadOnlyComposable
fun Colors.getGrayArrow(): Color = colorResource(R.color.grayArrow)

@Composable
@ReadOnlyComposable
fun Colors.getGreyishBrown(): Color = colorResource(R.color.textSecondary)

@Composable
@ReadOnlyComposable
fun Colors.getInverseRipple(): Color = colorResource(R.color.inverseRipple)

@Composable
fun Colors.getAdventureItemSplitterColor(): Color =
    colorResource(R.color.splitterLightGray)

@Composable
@ReadOnlyComposable
fun Colors.getBlueNotificationColor(): Color = colorResource(R.color.tooltip_background)

/**
 * Returns a fixed literal, so composition adds nothing here beyond limiting callers to composable
 * code. The value equals `getSeparator` and `getLightDisable`, but each is a separate literal.
 */
@Composable
fun Colors.getDefaultBorder(): Color = Color(0xFFDDDDDD)

/**
 * Plain getters can be called outside composition. Each `Color(Long)` literal is ARGB with alpha
 * in the top byte, so `0x44000000` is black with partial alpha.
 */
fun Colors.getBottomSheetBackground() = Color(0x44000000)

/**
 * Reads the ambient `MaterialTheme.colors` rather than the receiver, so calling it on some other
 * `Colors` instance still returns the theme currently provided. `getPrimary20` below behaves the
 * same way.
 */
@Composable
fun Colors.getAccent(): Color = MaterialTheme.colors.primary

fun Colors.getAccentActive(): Color = Color(0xFFFB884F)

fun Colors.getPrimaryLite(): Color = Color(0xFFFFE6DE)

fun Colors.getPrimaryDark(): Color = Color(0xFFD72415)

fun Colors.getBrushStart(): Color = Color(0xFF0058C4)

fun Colors.getBrushEnd(): Color = Color(0xFF0E71EA)

fun Colors.getSeparator(): Color = Color(0xFFDDDDDD)

fun Colors.getBackdrop(): Color = Color(0x33323B4B)

fun Colors.getTitleSecondary(): Color = Color(0xFF545454)

/**
 * Follows the receiver's `onBackground`. For the light scheme (opaque black) this yields black at
 * 70% opacity; for the dark scheme (white) it yields white at 70%.
 */
fun Colors.getDisabledSubtitle(): Color =
    onBackground.copy(alpha = 0.7f)

fun Colors.getWarningYellow(): Color = Color(0xFFFFF3CD)

@Composable
fun Colors.getPrimary20(): Color = MaterialTheme.colors.primary

/**
 * Same receiver-relative rule as `getDisabledSubtitle`, but at 10% alpha: a faint black line on
 * the light scheme and a faint white line on the dark one.
 */
fun Colors.getBorder(): Color = onBackground.copy(alpha = 0.1f)

/**
 * Builds the light Material scheme from colour resources. `primary` and `primaryVariant` share one
 * resource, and so do `background` and `surface`; `onError` reuses the `onPrimary` resource.
 */
@Composable
fun getTapsiLightColors(): Colors {
    return Colors(
        primary = colorResource(id = R.color.colorPrimary),
        primaryVariant = colorResource(id = R.color.colorPrimary),
        secondary = colorResource(id = R.color.colorSecondary),
        secondaryVariant = colorResource(id = R.color.colorTertiary),
        background = colorResource(id = R.color.colorBackground),
        surface = colorResource(id = R.color.colorBackground),
        error = colorResource(id = R.color.colorError),
        onPrimary = colorResource(id = R.color.colorOnPrimary),
        onSecondary = colorResource(id = R.color.colorOnSecondary),
        onBackground = Color(0, 0, 0),
        onSurface = Color(0, 0, 0),
        onError = colorResource(id = R.color.colorOnPrimary),
        isLight = true
    )
}

/**
 * Derives the dark scheme by copying the light one. Values that come from resources may still
 * differ at runtime, because `colorResource` resolves against the current configuration.
 */
@Composable
fun getTapsiDarkColors(): Colors {
    // Every parameter of `copy` is overridden here, so none of the light scheme's values survive;
    // changing a light-scheme entry does not affect the dark scheme.
    return getTapsiLightColors().copy(
        primary = colorResource(id = R.color.colorPrimary),
        primaryVariant = colorResource(id = R.color.colorPrimary),
        secondary = colorResource(id = R.color.colorSecondary),
        secondaryVariant = colorResource(id = R.color.colorTertiary),
        background = Color(0xFF4C3A51),
        surface = Color(0xFF4C3A51),
        error = Color(0xFFEF5968),
        onPrimary = Color.Black,
        onSecondary = colorResource(id = R.color.colorOnSecondary),
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.White,
        isLight = false
    )
}

fun Colors.getTextSmooth(): Color = Color(0xFFAFAFAF)

fun Colors.getCircleAnimationDark(): Color = Color(0xFFCCE1FA)

fun Colors.getDivider(): Color = Color(0xFFF2F2F2)

fun Colors.getDividerLight(): Color = Color(0xFFECEDEF)

fun Colors.getUncheckedTrackColor(): Color = Color(0x42221F1F)

fun Colors.getUncheckedThumbColor() = Color(0xFFF1F1F1)

/**
 * The only switch colour taken from the receiver; the thumb and unchecked track colours are fixed
 * literals.
 */
fun Colors.getCheckedTrackColor(): Color = primary

fun Colors.getCheckedThumbColor() = Color(0xFFF1F1F1)

fun Colors.getNoColor() = Color(0x00FFFFFF)

fun Colors.getDisableGray() = Color(0xFF9B9B9B)

fun Colors.getLightDisable(): Color = Color(0xFFDDDDDD)

/**
 * Delegates to `getOnBackgroundLight`, so both roles move together when that literal changes.
 */
fun Colors.getButtonDisable(): Color = getOnBackgroundLight()

fun Colors.getDisabledButton(): Color = Color(0xFFB9B9B9)

fun Colors.getButtonBorder(): Color = Color(0xFF222222)

fun Colors.getGray(): Color = Color(0xFF6D6D6D)

fun Colors.getDarkGray(): Color = Color(0xFF4D4D4D)

fun Colors.getBackgroundButton(): Color = Color(0xFFE5EFFC)

fun Colors.getButtonBackgroundLight(): Color = Color(0xFFF2F7FD)

fun Colors.getGrayDisabledBackground(): Color = Color(0xFFB9B9B9)

fun Colors.getThemeOutlineColor(): Color = Color(0xFF383838)

fun Colors.getTextDisabledLighter(): Color = Color(0x669B9B9B)

fun Colors.getTextDisabledDarker(): Color = Color(0x66000000)

fun Colors.getDimColor(): Color = Color(0x80FFFFFF)

fun Colors.getInverse(): Color = Color(0xFFFFFFFF)

fun Colors.getShadow(): Color = Color(0x19000000)

fun Colors.getAlertBackground(): Color = Color(0xCCFDE9EA)

fun Colors.getTertiaryLight(): Color = Color(0xFFE5EFFB)

/**
 * Uses the same resource that both scheme builders assign to `secondaryVariant`.
 */
@Composable
fun Colors.getTertiary(): Color = colorResource(id = R.color.colorTertiary)

fun Colors.getTertiary2(): Color = Color(0xFF0065DC)

@Composable
fun Colors.getPrimaryBackground(): Color =
    colorResource(id = R.color.orangeTranslucent)

fun Colors.getSearchLightBack(): Color = Color(0xFFF1F1F1)

@Composable
fun Colors.getOnButtonDisable(): Color = colorResource(id = R.color.subTitle2)

@Composable
fun Colors.getSubtitle3(): Color = colorResource(id = R.color.subtitle3)

/**
 * Fixed literal, independent of the resource-backed `getSubTitle2` above, despite the similar
 * name.
 */
fun Colors.getSubtitle2(): Color = Color(0xFF9B9B9B)

fun Colors.getShimmer(): Color = Color(0x34000000)

fun Colors.getLoadingBackground(): Color = Color(0x99FFFFFF)

fun Colors.getErrorBackground(): Color = Color(0xFFFDE9EA)

fun Colors.getInputError(): Color = Color(0xFFE60722)

fun Colors.getInputOnError(): Color = Color(0xFFFEF9F9)

fun Colors.getInputBackgroundError(): Color = Color(0xFFFCE6E8)

fun Colors.getErrorState(): Color = Color(0xFFFEF6F8)

fun Colors.getSecondaryWarning(): Color = Color(0xFFFEF9E5)

fun Colors.getInvalid(): Color = Color(0xFF9B9B9B)

fun Colors.getMapHighlightColor() = Color(0x190065DC)

fun Colors.getMapHighlightBorderColor() = Color(0x800065DC)

/**
 * Resolves the same resource that both schemes use for `primary`, but directly, so it does not
 * follow a receiver whose `primary` differs.
 */
@Composable
fun Colors.getChatMessageThemeColor(): Color = colorResource(R.color.colorPrimary)

@Composable
fun Colors.getTooltip(): Color = colorResource(R.color.tooltip_background)

fun Colors.getThemeCardColor(): Color = Color(0xFFFFFFFF)

fun Colors.getThemeAccentColor(): Color = Color(0xFFFB884F)

fun Colors.getThemeTextColorNegative(): Color = Color(0xFFFFFFFF)

fun Colors.getThemeTextColorDefault(): Color = Color(0xFF000000)

fun Colors.getContactBackground(): Color = Color(0xCCFFFFFF)

fun Colors.getInformation(): Color = Color(0xFF0067E4)

fun Colors.getInformationLight(): Color = Color(0x190067E4)

/**
 * The success family (base, light, dark, status) are unrelated literals; none is derived from
 * another by alpha.
 */
fun Colors.getSuccess(): Color = Color(0xFF47BB82)

fun Colors.getSuccessLight(): Color = Color(0xFFE5F7EC)

fun Colors.getSuccessDark(): Color = Color(0xFF00B241)

fun Colors.getSuccessStatus(): Color = Color(0xFFECF5EB)

fun Colors.getDimmedDisabledGrayText(): Color = Color(0xFFCCCCCC)

fun Colors.getProgressBar(): Color = Color(0xF00858C3)

fun Colors.getProgressLight(): Color = Color(0xFF84DBFF)

fun Colors.getDisabledBackground(): Color = Color(0xFFF0F0F0)

fun Colors.getBackgroundSecondaryDark(): Color = Color(0xFFF0F0F0)

fun Colors.getDescription(): Color = Color(0xFF666666)

fun Colors.getBoldTitle(): Color = Color(0xFF222222)

fun Colors.getTitleTertiary(): Color = Color(0xFF222222)

fun Colors.getOnBackgroundLight(): Color = Color(0xFFECECEC)

fun Colors.getOnBackgroundSecondary(): Color = Color(0xFF333333)

fun Colors.getOnBackgroundSecondaryDark(): Color = Color(0xFF9B9B9B)

fun Colors.getGreyPlate(): Color = Color(0xFF979797)

/**
 * `getTitle`, `getTitleTextColor` and `getThemeTextColorDefault` hold the same opaque black as
 * separate literals, so callers of one are unaffected if another changes.
 */
fun Colors.getTitle(): Color = Color(0xFF000000)

fun Colors.getTitleTextColor(): Color = Color(0xFF000000)
