/*
 * Wraps Typography style properties as top-level functions that take the Typography as an argument
 * and return the property's style unchanged.
 */
package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

// The styles of TypographyStyles.kt in the call form getMediumTitle(MaterialTheme.typography)
// that some screens use.

fun getMediumTitle(typography: Typography): TextStyle = typography.mediumTitle

fun getBottomSheetBodyLight(typography: Typography): TextStyle = typography.bottomSheetBodyLight

fun getJumboTitle(typography: Typography): TextStyle = typography.jumboTitle

fun getInputBody(typography: Typography): TextStyle = typography.inputBody

fun getBottomSheetTitle(typography: Typography): TextStyle = typography.bottomSheetTitle

fun getTextInputPlaceholder(typography: Typography): TextStyle = typography.textInputPlaceholder

fun getRegularTitle(typography: Typography): TextStyle = typography.regularTitle

fun getH1Bold(typography: Typography): TextStyle = typography.h1Bold
