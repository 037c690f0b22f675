/*
 * Provides shared text-input composables and one string helper. The string-based
 * OutlinedLabeledTextField turns its label and placeholder strings into Text composables and
 * passes everything to the composable-slot overload. That overload builds a Material
 * OutlinedTextField with the theme's medium shape and custom colours. RegularTextField is a themed
 * BasicTextField that caps the text length, animates its background on focus and shows its label
 * over the input while the text is blank. digitsOnly cuts a string at its first non-digit, and
 * TextFieldImage draws a fixed-width decorative icon.
 */
package app.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.pack.backgroundSecondary
import app.pack.buttonDisable
import app.pack.disabledBackground
import app.ui.theme.inputBody
import app.pack.inputError
import app.pack.subTitle
import app.pack.subtitle2
import app.ui.theme.textInputPlaceholder

/**
 * This is the string overload. A null label still produces a label lambda, one that emits nothing,
 * so that slot is never null when forwarded. Because placeholder defaults to label, passing only
 * label = "Name" puts "Name" in both slots of the overload below.
 */
@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelComposable: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    config: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.inputBody,
    maxLines: Int = Int.MAX_VALUE,
    placeholder: String? = label,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = false,
    readOnly: Boolean = false
) {

    // The slot overload passes enabled as the field's readOnly flag and isError as singleLine.
    // labelComposable fills the trailing icon. readOnly switches the unfocused border and label to
    // the inputError colour.
    OutlinedLabeledTextField(
        text = text,
        onValueChanges = onValueChanges,
        modifier = modifier,
        label = {
            label?.let {
                Text(text = it)
            }
        },
        labelComposable = labelComposable,
        keyboardOptions = keyboardOptions,
        config = config,
        textStyle = textStyle,
        isError = isError,
        maxLines = maxLines,
        placeHolder = {
            if (placeholder != null){
                // When placeholder is null, this slot's lambda emits nothing.
                Text(
                    text = placeholder
                )
            }
        },
        visualTransformation = visualTransformation,
        enabled = enabled,
        readOnly = readOnly
    )

}

// "label" is shown as the field's placeholder and "placeHolder" as its floating label.
@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable (() -> Unit))? = null,
    labelComposable: (@Composable (() -> Unit))? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    config: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = MaterialTheme.typography.inputBody,
    isError: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    placeHolder: (@Composable (() -> Unit))? = label,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = false,
    readOnly: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) = OutlinedTextField(
    value = text,
    onValueChange = onValueChanges,
    modifier = modifier,
    readOnly = enabled,
    textStyle = textStyle,
    label = placeHolder,
    placeholder = label,
    trailingIcon = labelComposable,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = config,
    singleLine = isError,
    maxLines = maxLines,
    interactionSource = interactionSource,
    shape = MaterialTheme.shapes.medium,
    colors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = MaterialTheme.colors.subTitle,
        unfocusedBorderColor = if (readOnly) MaterialTheme.colors.inputError else MaterialTheme.colors.buttonDisable,
        focusedLabelColor = MaterialTheme.colors.subtitle2,
        unfocusedLabelColor = if (readOnly) MaterialTheme.colors.inputError else MaterialTheme.colors.subtitle2
    )
)

// Keeps only the leading run of digits.
fun String.digitsOnly() = buildString {
    // Copies the receiver into the builder, so the scan and the cut below work on the builder's
    // content.
    append(this@digitsOnly)

    // indexOfFirst and length here resolve to the StringBuilder receiver of buildString.
    // Char.isDigit accepts any Unicode digit, not only ASCII 0-9.
    val nonDigitIndex = indexOfFirst { it.isDigit().not() }

    if (nonDigitIndex != -1) {
        // For "12a34" the index is 2, so deleteRange(2, 5) leaves "12". For "abc" the index is 0
        // and the result is empty. An all-digit or empty string gives -1 and comes back unchanged.
        deleteRange(nonDigitIndex, length)
    }
}

/**
 * This field draws no border and no floating label. The label string is used only as a placeholder
 * shown over the input.
 */
@Composable
fun RegularTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    maxLength: Int = 100,
    config: KeyboardActions = KeyboardActions(onDone = {}),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
) {
    // It is remembered so the same source survives recomposition. It is passed to BasicTextField
    // so that focus events reach collectIsFocusedAsState.
    val interactionSource = remember { MutableInteractionSource() }

    // Reading .value here subscribes this composable, so gaining or losing focus recomposes it and
    // swaps the background colour.
    val isFocused = interactionSource.collectIsFocusedAsState().value

    BasicTextField(value = value,
        modifier = modifier,
        textStyle = MaterialTheme.typography.inputBody,
        interactionSource = interactionSource,
        keyboardOptions = keyboardOptions,
        keyboardActions = config,
        // Changes that would go past maxLength characters are dropped.
        onValueChange = remember(maxLength, onValueChange) {
            {
                // With the default maxLength of 100 the text holds at most 100 characters. A longer
                // change, such as a paste, is rejected whole rather than cut.
                if (it.text.length <= maxLength) {
                    // An accepted value is passed on unchanged, with its selection and composition
                    // range.
                    onValueChange(it)
                }
            }
        },
        decorationBox = { innerTextField ->
                val backgroundColor = if (isFocused) MaterialTheme.colors.disabledBackground else MaterialTheme.colors.backgroundSecondary

                Box(
                    Modifier.clip(MaterialTheme.shapes.medium).background(animateColorAsState(backgroundColor).value).padding(14.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Box draws the label on top of the input text at the same top-start corner,
                    // and both sit inside the 14dp padding.
                    innerTextField()
                    // isBlank also counts whitespace-only text, so a value of "   " still shows
                    // the label. The label fades in and out rather than switching at once.
                    AnimatedVisibility(
                        visible = value.text.isBlank() && label != null
                    ) {
                        Text(label!!, style = MaterialTheme.typography.textInputPlaceholder)
                    }
                }

        })
}

/**
 * Renders the field with fixed non-blank text and no label, so the placeholder stays hidden. The
 * no-op handler discards every edit.
 */
@Composable
fun RegularTextFieldPrev() {
    RegularTextField(
        value = TextFieldValue("salam"),
        onValueChange = {}
    )
}

/**
 * Draws a decorative icon. The null contentDescription leaves it out of accessibility, and the
 * 16dp end padding spaces it from the content after it.
 */
@Composable
fun TextFieldImage(it: Painter) {
    Image(
        painter = it,
        contentDescription = null,
        modifier = Modifier.padding(end = 16.dp).width(24.dp)
    )
}
