/*
 * Converts an AnnotatedString into an Android SpannableString for accessibility by copying its
 * text and turning each span style and text-to-speech annotation into platform spans over the same
 * ranges. The public overload only builds a font family resolver from a resource loader and
 * delegates to the internal one. applySpanStyle does the per-range work, mapping color, size,
 * weight and style, family, decorations, horizontal scale, locale and background to spans one
 * property at a time.
 */
package text.spans

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.Api28Impl
import androidx.compose.ui.text.platform.extensions.setBackground
import androidx.compose.ui.text.platform.extensions.setColor
import androidx.compose.ui.text.platform.extensions.setFontSize
import androidx.compose.ui.text.platform.extensions.setLocaleList
import androidx.compose.ui.text.platform.extensions.toSpan
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.NamedFontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import androidx.compose.ui.text.style.TextDecoration

public fun AnnotatedString.toAccessibilitySpannableString(
    density: Density,
    resourceLoader: Font.ResourceLoader,
): SpannableString =
    toAccessibilitySpannableString(
        density,
        createFontFamilyResolver(resourceLoader)
    )

internal fun AnnotatedString.toAccessibilitySpannableString(
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): SpannableString {
    val spannableString = SpannableString(text)

    // Font families are cleared before each style is applied, so from this caller only weight and
    // style reach the typeface, never a family span.
    spanStyles.forEach {
        val spanStyle = it.item
        applySpanStyle(
            spannableString,
            spanStyle.copy(fontFamily = null),
            it.start,
            it.end,
            density,
            fontFamilyResolver
        )
    }

    // TTS annotations over the whole text, 0 until length, are added after the styles, each
    // converted by toSpan.
    getTtsAnnotations(0, length).forEach {
        spannableString.setSpan(
            it.item.toSpan(),
            it.start,
            it.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}

/**
 * Every span set here uses SPAN_EXCLUSIVE_EXCLUSIVE over start until end, so text later inserted
 * at either edge does not take on the style.
 */
internal fun applySpanStyle(
    spannableString: SpannableString,
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
) {
    // Apply color
    spannableString.setColor(spanStyle.color, start, end)

    // Apply font size with the proper density
    spannableString.setFontSize(spanStyle.fontSize, density, start, end)

    // Apply style, weight, and family
    if (spanStyle.fontWeight != null || spanStyle.fontStyle != null) {
        // When only one of weight and style is set, the other defaults to Normal; for example Bold
        // with no style resolves to Bold plus Normal before mapping to a typeface style.
        val resolvedWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val resolvedStyle = spanStyle.fontStyle ?: FontStyle.Normal
        val typefaceStyle = getAndroidTypefaceStyle(resolvedWeight, resolvedStyle)
        spannableString.setSpan(StyleSpan(typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spanStyle.fontFamily?.let {
        // A named family is applied by name through TypefaceSpan; other families must be resolved
        // to a Typeface, which is done only on API 28 and above, so below that they get no family
        // span.
        if (it is NamedFontFamily) {
            spannableString.setSpan(
                TypefaceSpan(it.name),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Spans with a resolved typeface are only set from API 28 on
            val resolvedFontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
            // Synthesis defaults to All when unset, and the resolved value is cast to Typeface.
            val typeface = fontFamilyResolver.resolve(
                it,
                fontSynthesis = resolvedFontSynthesis
            ).value as Typeface
            spannableString.setSpan(
                Api28Impl.createTypefaceSpan(typeface),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Apply text decorations
    spanStyle.textDecoration?.let { textDecoration ->
        if (textDecoration.contains(TextDecoration.Underline)) {
            // Underline and line-through are checked separately, so a combined decoration yields
            // both spans.
            spannableString.setSpan(
                UnderlineSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (textDecoration.contains(TextDecoration.LineThrough)) {
            spannableString.setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Only the horizontal scale of the geometric transform is used; nothing is set when the
    // transform or its scaleX is null.
    spanStyle.textGeometricTransform?.scaleX?.let {
        spannableString.setSpan(
            ScaleXSpan(it),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    spannableString.setLocaleList(spanStyle.localeList, start, end)

    spanStyle.background.let {
        spannableString.setBackground(it, start, end)
    }
}
