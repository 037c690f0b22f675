/*
 * Every property here is a getter, so a new TextStyle is built from the receiver on each read and
 * nothing is cached. Some styles derive from others here, such as disabledMediumTitle from
 * mediumTitle and boldBottomSheetTitle from bottomSheetTitle, so changing a base style changes the
 * styles built on it. Several return a Material style unchanged (subtitleLarge, subtitle4,
 * cardBody, smallBody, inputBody, body1Colored and the four button names), so they track the theme
 * exactly.
 */
package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's named text styles, each built from a Material style of the receiver so that it keeps
// the theme's font family.

private val disabledText = Color(0xFF9E9E9E)
/**
 * Used only by titleTertiary; the grey above serves all the disabled styles and the input
 * placeholder.
 */
private val tertiaryTitleText = Color(0xFF222222)

val Typography.h1Bold: TextStyle
    get() = h5.copy(fontWeight = FontWeight.Bold)

val Typography.bigBoldTitle: TextStyle
    get() = h4.copy(fontWeight = FontWeight.Bold)

/**
 * Gives the same result as jumboTitle below: both are h6 in bold.
 */
val Typography.h3TextStyle: TextStyle
    get() = h6.copy(fontWeight = FontWeight.Bold)

val Typography.jumboTitle: TextStyle
    get() = h6.copy(fontWeight = FontWeight.Bold)

val Typography.mediumJumboTitle: TextStyle
    get() = h6.copy(fontWeight = FontWeight.Medium)

val Typography.mediumTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Medium)

val Typography.regularTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Normal)

/**
 * Keeps mediumTitle's Medium weight and changes only the colour to the shared grey.
 */
val Typography.disabledMediumTitle: TextStyle
    get() = mediumTitle.copy(color = disabledText)

val Typography.disabledRegularTitle: TextStyle
    get() = regularTitle.copy(color = disabledText)

val Typography.disabledSubtitle: TextStyle
    get() = subtitle2.copy(color = disabledText)

val Typography.bannerTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Bold)

val Typography.subtitleLarge: TextStyle
    get() = subtitle1

val Typography.subtitle4: TextStyle
    get() = caption

/**
 * The 18 sp size replaces h6's own size whatever the theme sets, and boldBottomSheetTitle inherits
 * this size.
 */
val Typography.bottomSheetTitle: TextStyle
    get() = h6.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium)

/**
 * Built on bottomSheetTitle, so it is 18 sp and differs only by the Bold weight.
 */
val Typography.boldBottomSheetTitle: TextStyle
    get() = bottomSheetTitle.copy(fontWeight = FontWeight.Bold)

val Typography.bottomSheetBodyLight: TextStyle
    get() = body2.copy(fontWeight = FontWeight.Light)

val Typography.boldTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Bold)

/**
 * Normal-weight subtitle1, as regularTitle builds it, with the dark tertiary colour.
 */
val Typography.titleTertiary: TextStyle
    get() = regularTitle.copy(color = tertiaryTitleText)

val Typography.cardTitle: TextStyle
    get() = subtitle2.copy(fontWeight = FontWeight.Bold)

val Typography.cardBody: TextStyle
    get() = caption

val Typography.smallBody: TextStyle
    get() = caption

val Typography.bodyActionable: TextStyle
    get() = body2.copy(fontWeight = FontWeight.Medium)

val Typography.bodyActionableBold: TextStyle
    get() = body2.copy(fontWeight = FontWeight.Bold)

val Typography.body1Colored: TextStyle
    get() = body1

val Typography.inputBody: TextStyle
    get() = body2

/**
 * Uses the same grey as the disabled title styles, applied to body2.
 */
val Typography.textInputPlaceholder: TextStyle
    get() = body2.copy(color = disabledText)

val Typography.primaryTextButton: TextStyle
    get() = button

val Typography.buttonText: TextStyle
    get() = button

val Typography.buttonMediumTextStyle: TextStyle
    get() = button

val Typography.outlineButtonTextStyle: TextStyle
    get() = button
