/*
 * Supplies the form text fields and small icon helpers used around them. The String overload of
 * OutlinedLabeledTextField wraps its placeholder and label strings in Text slots and hands off to
 * the slot overload, which picks theme colors and forwards everything to Material's
 * OutlinedTextField. RegularTextField is a lighter BasicTextField that caps input length, clears
 * focus on Done by default, and draws its own rounded box whose background animates with focus and
 * shows a placeholder while the text is blank. A String extension keeps only the leading digits of
 * a value.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getButtonDisable
import app.ui.theme.getDisabledBackground
import app.ui.theme.getInputBody
import app.ui.theme.getInputError
import app.ui.theme.getSubTitle
import app.ui.theme.getSubtitle2
import app.ui.theme.getTextInputPlaceholder


/**
 * The label defaults to the placeholder string, so one text serves as both unless a label is
 * passed. Each string becomes a lambda that is never null and simply emits nothing when its string
 * is null.
 */
@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: String? = placeholder,
    visualTransformation: VisualTransformation = LocalizedDigitsFilter,
    textStyle: TextStyle = LocalTextStyle.current,
    readOnly: Boolean = false,
    isError: Boolean = false,
) {
    OutlinedLabeledTextField(
        text = text,
        onValueChanges = onValueChanges,
        modifier = modifier,
        placeholder = { if (placeholder != null) Text(placeholder) },
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        label = { if (label != null) Text(label) },
        visualTransformation = visualTransformation,
        textStyle = textStyle,
        readOnly = readOnly,
        isError = isError,
    )
}

@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: (@Composable () -> Unit)? = placeholder,
    visualTransformation: VisualTransformation = LocalizedDigitsFilter,
    textStyle: TextStyle = LocalTextStyle.current,
    readOnly: Boolean = false,
    isError: Boolean = false,
) {
    // This color serves as the unfocused border: the error color when isError is set, otherwise
    // the disabled-button color. The unfocused label also switches to the error color, while the
    // focused border and focused label ignore isError.
    val disabledBg =
        (if (isError) getInputError(MaterialTheme.colors) else getButtonDisable(MaterialTheme.colors))
    OutlinedTextField(
        value = text,
        onValueChange = onValueChanges,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        maxLines = maxLines,
        textStyle = textStyle,
        readOnly = readOnly,
        trailingIcon = trailingIcon,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = getSubTitle(
                MaterialTheme.colors
            ),
            unfocusedBorderColor = disabledBg,
            focusedLabelColor = getSubtitle2(
                MaterialTheme.colors
            ),
            unfocusedLabelColor = (if (isError) getInputError(MaterialTheme.colors) else getSubtitle2(
                MaterialTheme.colors
            )),
        ),
        shape = MaterialTheme.shapes.medium
    )
}

/**
 * Bare text field with its own decoration, driven by a TextFieldValue so callers keep selection
 * and cursor state.
 */
@Composable
fun RegularTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = 100,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
) {

    val focusManager = LocalFocusManager.current
    // A caller's actions replace the default as a whole, so passing any KeyboardActions drops the
    // focus-clearing onDone.
    val actions =
        keyboardActions ?: KeyboardActions(onDone = { focusManager.clearFocus() })
    // The remembered interaction source is shared with BasicTextField, so the collected focus
    // state tracks this field and survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState().value

    BasicTextField(
        value = value,
        onValueChange = {
            if (it.text.length <= maxLength) onValueChange(it)
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = actions,
        interactionSource = interactionSource,
        modifier = modifier,
        maxLines = maxLines,
        textStyle = getInputBody(MaterialTheme.typography)
    ) {
        // A focused field uses the disabled-background color and an unfocused one uses the
        // secondary background.
        val color =
            if (focused) getDisabledBackground(MaterialTheme.colors)
            else getBackgroundSecondary(MaterialTheme.colors)

        // Animating the color gives a smooth fade between the two backgrounds whenever focus
        // changes.
        val colorAnimation by androidx.compose.animation.animateColorAsState(color)
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(colorAnimation)
                .padding(14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner field is drawn first and the placeholder after it, both aligned top-start
            // in the same Box, so the placeholder overlays the empty input.
            it()

            // The placeholder shows only while the text is blank, and whitespace-only text counts
            // as blank. The condition also requires a non-null placeholder, which the !! below
            // relies on.
            androidx.compose.animation.AnimatedVisibility(
                value.text.isBlank() && placeholder != null
            ) {
                Text(
                    text = placeholder!!,
                    style = getTextInputPlaceholder(MaterialTheme.typography),
                )
            }
        }
    }
}

//  ------------------------------------------------------------------
//  ----------------------   Common Components   ---------------------
//  ------------------------------------------------------------------
@Preview
@Composable
fun RegularTextFieldPrev() {
    // The callback ignores edits, so the preview always shows the fixed initial text.
    RegularTextField(value = TextFieldValue("salam"), onValueChange = {})
}

/**
 * Clickable trailing icon, 24dp wide with 16dp end padding and no content description.
 */
@Composable
fun TextFieldActionableImage(it: Painter, onIconClicked: () -> Unit) {
    Image(
        it,
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
            .width(24.dp)
            .clickable { onIconClicked() }
    )
}

/**
 * Same sizing as the clickable variant, but purely decorative.
 */
@Composable
fun TextFieldImage(it: Painter) {
    Image(
        painter = it,
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
            .width(24.dp)
    )
}

/**
 * Returns the prefix that comes before the first non-digit character. For example, "12a34" becomes
 * "12", "a1" becomes "", and an all-digit or empty string comes back unchanged. Char.isDigit
 * accepts Unicode decimal digits as well as ASCII ones.
 */
fun String.digitsOnly(): String {
    var text = this
    for (c in text.indices) {
        if (!text[c].isDigit()) {
            text = text.substring(0, c)
            break
        }
    }

    return text
}
