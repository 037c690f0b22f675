/*
 * Wraps colour extension functions on Colors as top-level functions that take the Colors as an
 * argument. Each one only forwards to the extension of the same name. No colour is computed or
 * stored here, so colour values are changed in the extensions.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable

// ColorExtensionsKt's colours in the call form getSeparator(MaterialTheme.colors) that some
// screens use.

@Composable
fun getButtonBorder(colors: Colors) = colors.getButtonBorder()

/**
 * colors.getSeparator() resolves to the extension, not to this function, because this function
 * takes no receiver; so these wrappers do not recurse.
 */
@Composable
fun getSeparator(colors: Colors) = colors.getSeparator()

@Composable
fun getBackgroundSecondary(colors: Colors) = colors.getBackgroundSecondary()

/**
 * getSubtitle2 and getSubTitle2 further down differ only in case and forward to different
 * extensions; keep them apart.
 */
@Composable
fun getSubtitle2(colors: Colors) = colors.getSubtitle2()

/**
 * Return types are inferred from the extensions, so changing an extension's return type also
 * changes this wrapper's.
 */
@Composable
fun getInputError(colors: Colors) = colors.getInputError()

@Composable
fun getSubTitle(colors: Colors) = colors.getSubTitle()

@Composable
fun getOnBackgroundLight(colors: Colors) = colors.getOnBackgroundLight()

@Composable
fun getButtonTextPrimary(colors: Colors) = colors.getButtonTextPrimary()

@Composable
fun getSuccess(colors: Colors) = colors.getSuccess()

@Composable
fun getSubTitle2(colors: Colors) = colors.getSubTitle2()

@Composable
fun getLightGray(colors: Colors) = colors.getLightGray()

@Composable
fun getTitleTextColor(colors: Colors) = colors.getTitleTextColor()

@Composable
fun getTitle2(colors: Colors) = colors.getTitle2()

@Composable
fun getSuccessLight(colors: Colors) = colors.getSuccessLight()

@Composable
fun getSuccessDark(colors: Colors) = colors.getSuccessDark()

@Composable
fun getSecondaryWarning(colors: Colors) = colors.getSecondaryWarning()

@Composable
fun getOnButton(colors: Colors) = colors.getOnButton()

@Composable
fun getOnBackgroundSecondaryDark(colors: Colors) = colors.getOnBackgroundSecondaryDark()

@Composable
fun getLightDisable(colors: Colors) = colors.getLightDisable()

@Composable
fun getInputBackgroundError(colors: Colors) = colors.getInputBackgroundError()

@Composable
fun getGray(colors: Colors) = colors.getGray()

@Composable
fun getErrorBackground(colors: Colors) = colors.getErrorBackground()

@Composable
fun getDisabledBackground(colors: Colors) = colors.getDisabledBackground()

@Composable
fun getDisableGray(colors: Colors) = colors.getDisableGray()

@Composable
fun getButtonDisable(colors: Colors) = colors.getButtonDisable()

@Composable
fun getBottomSheetBackground(colors: Colors) = colors.getBottomSheetBackground()
