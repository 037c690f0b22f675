/*
 * Each getter returns the style property of the same name, so it is rebuilt from the receiver's
 * Material styles on every call and follows any change made there.
 */
package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// The call form (typography.getMediumTitle()) some screens use for the styles of
// TypographyStyles.kt.

fun Typography.getMediumTitle(): TextStyle = mediumTitle

fun Typography.getInputBody(): TextStyle = inputBody

fun Typography.getH1Bold(): TextStyle = h1Bold

fun Typography.getSubtitleLarge(): TextStyle = subtitleLarge

fun Typography.getBoldBottomSheetTitle(): TextStyle = boldBottomSheetTitle

fun Typography.getBodyActionable(): TextStyle = bodyActionable

fun Typography.getCardTitle(): TextStyle = cardTitle

fun Typography.getTitleTertiary(): TextStyle = titleTertiary

/**
 * Unlike the getters above, this has no named property behind it: it is the theme's button style
 * with only the size set to 12 sp, so weight, family and colour come from the theme.
 */
fun Typography.getSmallButtonTextStyle(): TextStyle = button.copy(fontSize = 12.sp)
