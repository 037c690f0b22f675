package ui.text.android

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified

/**
 * Applies the [SpanStyle] onto Android's [AndroidTextPaint].
 *
 * @param style the SpanStyle that is going to be applied.
 * @param resolveTypeface the callback used to lookup the Android Typeface by [FontFamily],
 * [FontWeight], [FontStyle], and [FontSynthesis].
 * @param density the current density
 *
 * @return SpanStyle holding the attributes that are not applied to the paint here.
 */
internal fun AndroidTextPaint.applySpanStyle(
    style: SpanStyle,
    resolveTypeface: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ) -> Typeface,
    density: Density
): SpanStyle {

    when {
        style.fontSize.isUnspecified -> {}
        style.fontSize.isSp -> textSize = with(density) { style.fontSize.toPx() }
        // An em size scales whatever textSize the paint already holds rather than setting an
        // absolute size. For example, 16px with 1.5em gives 24px.
        style.fontSize.isEm -> textSize *= style.fontSize.value
    }

    if (style.hasFontAttributes()) {
        // Unset weight and style fall back to Normal, and unset synthesis falls back to All. A
        // null fontFamily is passed on unchanged.
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }

    // When the list equals the current locale list, the paint's locale is left untouched.
    if (style.localeList != null && style.localeList != LocaleList.current) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TextLocalesApi24.setTextLocales(this, style.localeList)
        } else {
            // Before API 24 the paint holds a single locale, so only the first entry is used. An
            // empty list falls back to the current locale.
            textLocale = if (style.localeList.isEmpty())
                Locale.current.toJavaLocale()
            else
                style.localeList[0].toJavaLocale()
        }
    }
    if (style.letterSpacing.isEm) {
        letterSpacing = style.letterSpacing.value
    } else if (style.letterSpacing.isSp) {
        // sp letter spacing is not set on the paint; it is returned in the span style
    }

    if (!style.fontFeatureSettings.isNullOrEmpty()) {
        fontFeatureSettings = style.fontFeatureSettings!!
    }
    if (style.textGeometricTransform != null &&
        style.textGeometricTransform != TextGeometricTransform.None
    ) {
        // Scale multiplies and skew adds onto the paint's existing values, so applying the
        // transform twice compounds it.
        textScaleX *= style.textGeometricTransform.scaleX
        textSkewX += style.textGeometricTransform.skewX
    }
    setColor(style.color)
    setBrush(style.brush, Size.Unspecified)
    setShadow(style.shadow)

    setTextDecoration(style.textDecoration)

    // settings in span style but do not apply to Android text paint directly
    val newLetterSpacing = if (style.letterSpacing.type == TextUnitType.Sp &&
        style.letterSpacing.value != 0f
    ) {
        // Only nonzero sp spacing is returned. Em spacing is already on the paint, and zero needs
        // no span.
        style.letterSpacing
    } else {
        TextUnit.Unspecified
    }
    // A transparent background is treated as no background.
    val newBackground = if (style.background == Color.Transparent) {
        Color.Unspecified
    } else {
        style.background
    }
    // The returned style carries a baseline shift only when it actually shifts.
    val newBaselineShift = if (style.baselineShift == BaselineShift.None) {
        null
    } else {
        style.baselineShift
    }

    // flows to the span style
    return SpanStyle(
        letterSpacing = newLetterSpacing,
        baselineShift = newBaselineShift,
        background = newBackground
    )
}

/**
 * Size or synthesis alone does not trigger typeface resolution.
 */
internal fun SpanStyle.hasFontAttributes(): Boolean {
    return fontFamily != null || fontStyle != null || fontWeight != null
}
