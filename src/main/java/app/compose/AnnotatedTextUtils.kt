/*
 * Builds AnnotatedStrings that put a value into a "%s" placeholder and style the inserted text,
 * and converts between pixels and dp using the current composition's density. Both substitution
 * functions follow one rule: indexOf finds the first "%s", replace swaps every occurrence, and
 * only the first inserted copy is styled.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp

fun String.annotated(): AnnotatedString {
    return AnnotatedString(this)
}

/**
 * Replaces "%s" in [text] with [replacement] and applies [spanStyle] to the inserted part.
 */
@Composable
fun annotatedString(
    text: String,
    replacement: String,
    spanStyle: SpanStyle
): AnnotatedString {

    // Example: "Hi %s!" with "Ana" gives "Hi Ana!" styled from 3 to 6. Without "%s" the text comes
    // back unstyled.
    val replacementStartLocation = text.indexOf("%s")

    return buildAnnotatedString {
        append(text.replace("%s", replacement))
        if (replacementStartLocation >= 0) addStyle(
            style = spanStyle,
            start = replacementStartLocation,
            end = replacement.length + replacementStartLocation
        )
    }
}

fun AnnotatedString.Builder.appendReplacedString(
    text: String,
    replacementString: String,
    spanStyle: SpanStyle
) {
    val replacementStartLocation = text.indexOf("%s")

    if (replacementStartLocation >= 0) {
        // Offset by what the builder already holds: with 5 chars appended and "%s" at 3, the style
        // starts at 8.
        val start = length + replacementStartLocation
        append(text.replace("%s", replacementString))
        addStyle(
            style = spanStyle,
            start = start,
            end = replacementString.length + start
        )
    } else {
        append(text)
    }
}

@Composable
fun Int.toDp(): Dp {
    // Reading LocalDensity limits these to composition. The Int receiver is taken as pixels.
    val density = LocalDensity.current
    return with(density) {
        toDp()
    }
}

@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) {
        toPx()
    }
}

@Composable
fun Float.toDp(): Dp {
    val density = LocalDensity.current
    return with(density) {
        toDp()
    }
}
