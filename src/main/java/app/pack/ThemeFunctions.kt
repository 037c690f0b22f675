/*
 * Exposes this package's custom Colors and Shapes extension properties as composable functions
 * that take the theme object. Each function only reads and returns one property, so all the lookup
 * logic lives in those extensions.
 */
package app.pack

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

// The colours and shapes of this package in the call form getSeparator(MaterialTheme.colors) that
// some screens use.

@Composable
fun getBackgroundSecondary(colors: Colors) = colors.backgroundSecondary

@Composable
fun getBlack200(colors: Colors) = colors.black200

/**
 * This is one of the three shape getters here, along with getFab and getSmallButton; the rest read
 * Colors.
 */
@Composable
fun getBottomSheet(shapes: Shapes) = shapes.bottomSheet

@Composable
fun getFab(shapes: Shapes) = shapes.fab

@Composable
fun getDisable(colors: Colors) = colors.disable

@Composable
fun getDisabledSubtitle(colors: Colors) = colors.disabledSubtitle

@Composable
fun getErrorColor(colors: Colors) = colors.errorColor

@Composable
fun getInputError(colors: Colors) = colors.inputError

@Composable
fun getOnBackgroundLight(colors: Colors) = colors.onBackgroundLight

@Composable
fun getOnBackgroundSecondary(colors: Colors) = colors.onBackgroundSecondary

@Composable
fun getSeparator(colors: Colors) = colors.separator

@Composable
fun getSmallButton(shapes: Shapes) = shapes.smallButton

@Composable
fun getSubTitle(colors: Colors) = colors.subTitle

@Composable
fun getSubtitle2(colors: Colors) = colors.subtitle2

/**
 * The function is named after the teal_900 property as it stands.
 */
@Composable
fun getTeal_900(colors: Colors) = colors.teal_900

@Composable
fun getTransparentBlack(colors: Colors) = colors.transparentBlack
