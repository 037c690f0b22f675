/*
 * Exposes the Colors get functions as extension properties. Each getter calls the get function
 * with the matching name on its own receiver, so it reads the same colour value that function
 * returns. The properties have no backing field and recompute on each read. The getters are
 * @Composable, so these properties can be read only during composition.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable

// The colours of ColorExtensionsKt's get functions, in the property form that callers in other
// packages import (MaterialTheme.colors.subTitle).

val Colors.buttonBorder
    /**
     * The call has an implicit Colors receiver, so it resolves to the extension function; the
     * one-argument wrappers need an argument and cannot match it.
     */
    @Composable get() = getButtonBorder()

val Colors.separator
    @Composable get() = getSeparator()

val Colors.subTitle
    @Composable get() = getSubTitle()

val Colors.inputError
    @Composable get() = getInputError()

val Colors.inverse
    /**
     * This property and the next two have no one-argument counterpart in ColorFunctions.kt.
     */
    @Composable get() = getInverse()

val Colors.boldTitle
    @Composable get() = getBoldTitle()

val Colors.title
    @Composable get() = getTitle()

val Colors.backgroundSecondary
    @Composable get() = getBackgroundSecondary()

/**
 * subTitle and subTitle2 forward to getSubTitle and getSubTitle2, while subtitle2 forwards to
 * getSubtitle2; the names differ only in case, so a change must pick the matching one.
 */
val Colors.subtitle2
    @Composable get() = getSubtitle2()

val Colors.buttonTextPrimary
    @Composable get() = getButtonTextPrimary()

val Colors.information
    @Composable get() = getInformation()

val Colors.title2
    @Composable get() = getTitle2()

val Colors.onButton
    @Composable get() = getOnButton()

val Colors.onBackgroundLight
    @Composable get() = getOnBackgroundLight()

val Colors.lightGray
    @Composable get() = getLightGray()

val Colors.gray
    @Composable get() = getGray()

val Colors.disableGray
    @Composable get() = getDisableGray()

val Colors.subTitle2
    @Composable get() = getSubTitle2()

val Colors.success
    @Composable get() = getSuccess()

val Colors.subtitle3
    @Composable get() = getSubtitle3()

val Colors.searchLightBack
    @Composable get() = getSearchLightBack()

val Colors.inputBackgroundError
    @Composable get() = getInputBackgroundError()

val Colors.disabledBackground
    @Composable get() = getDisabledBackground()

val Colors.contentButton
    @Composable get() = getContentButton()

val Colors.buttonDisable
    @Composable get() = getButtonDisable()

val Colors.textDisabledLighter
    @Composable get() = getTextDisabledLighter()

/**
 * onButtonDisable, buttonDisable and disableGray call three separate functions, so each colour can
 * differ.
 */
val Colors.onButtonDisable
    @Composable get() = getOnButtonDisable()

val Colors.disabledSubtitle
    @Composable get() = getDisabledSubtitle()

val Colors.buttonBackgroundLight
    @Composable get() = getButtonBackgroundLight()

val Colors.brushStart
    @Composable get() = getBrushStart()

val Colors.brushEnd
    @Composable get() = getBrushEnd()

/**
 * backgroundButton and buttonBackgroundLight call separate functions; similar names do not mean a
 * shared value.
 */
val Colors.backgroundButton
    @Composable get() = getBackgroundButton()

val Colors.warningYellow
    @Composable get() = getWarningYellow()

val Colors.titleTertiary
    @Composable get() = getTitleTertiary()

/**
 * success, successStatus, successLight, successDark and successAlert each call their own function;
 * none is derived from another here.
 */
val Colors.successStatus
    @Composable get() = getSuccessStatus()

val Colors.successLight
    @Composable get() = getSuccessLight()

val Colors.successDark
    @Composable get() = getSuccessDark()

val Colors.successAlert
    @Composable get() = getSuccessAlert()

val Colors.progressLight
    @Composable get() = getProgressLight()

val Colors.progressBar
    @Composable get() = getProgressBar()

val Colors.primaryLite
    @Composable get() = getPrimaryLite()

val Colors.onSuccess
    @Composable get() = getOnSuccess()

val Colors.onBackgroundSecondaryDark
    @Composable get() = getOnBackgroundSecondaryDark()

val Colors.onBackgroundSecondary
    @Composable get() = getOnBackgroundSecondary()

val Colors.noColor
    @Composable get() = getNoColor()

val Colors.informationLight
    @Composable get() = getInformationLight()

val Colors.grayArrow
    @Composable get() = getGrayArrow()

val Colors.errorState
    @Composable get() = getErrorState()

val Colors.errorBackground
    @Composable get() = getErrorBackground()

val Colors.dividerLight
    @Composable get() = getDividerLight()

val Colors.dimmedDisabledGrayText
    @Composable get() = getDimmedDisabledGrayText()

val Colors.defaultBorder
    @Composable get() = getDefaultBorder()

val Colors.darkGray
    @Composable get() = getDarkGray()

val Colors.contactBackground
    @Composable get() = getContactBackground()

val Colors.colorTertiaryLight
    @Composable get() = getColorTertiaryLight()

val Colors.colorTertiaryContent
    @Composable get() = getColorTertiaryContent()

val Colors.border
    @Composable get() = getBorder()

val Colors.alertBackground
    @Composable get() = getAlertBackground()

// The arrow of a table cell that leads to another screen.
val Colors.tableCellDirection
    /**
     * Reads getGrayArrow, the same function grayArrow uses, so changing that colour changes both
     * properties.
     */
    @Composable get() = getGrayArrow()
