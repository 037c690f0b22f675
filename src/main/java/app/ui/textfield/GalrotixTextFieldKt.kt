/*
 * Draws a labelled, outlined, multi-line text input whose colors, enabled flag, error flag and
 * caption all come from one TextFieldState. GalrotixTextField first builds optional slot lambdas
 * for the leading icon, trailing icon and placeholder. It then stacks a label, the Material
 * OutlinedTextField and a caption in a column. The caller owns the text: the field shows value and
 * reports edits through onValueChange without storing them. In the Error state the caption shows
 * the state's message in place of supportingText, and the border takes the state's border color.
 */
package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import app.compose.conditional
import app.theme.AppTheme
import app.ui.space.Space

/**
 * The label is drawn as a separate Text above the field, so OutlinedTextField gets label = null
 * and the label never floats into the border; the same label is reused as the leading icon's
 * content description. With singleLine false and maxLines Int.MAX_VALUE, the field grows for any
 * number of lines.
 */
@Composable
fun GalrotixTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    state: TextFieldState = TextFieldState.Enabled,
    placeholder: String? = null,
    leadingIcon: TextFieldLeading? = null,
    trailingIcon: TextFieldSlot? = null,
    textAlign: TextAlign = TextAlign.Start,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.paddings.padding12, horizontal = AppTheme.paddings.padding20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each builder returns null when its input is null, so OutlinedTextField then draws no
        // icon or placeholder for that slot.
        val leadingIconSlot = createLeadingIcon(leadingIcon = leadingIcon, contentDescription = label)
        val trailingIconSlot = createTrailingIcon(trailingIcon = trailingIcon, state = state)
        val placeholderSlot = createPlaceholder(placeHolder = placeholder, colors = state.getColors())

        LabelSection(label = label)

        // Enabled is false only for Disabled and isError is true only for Error; every other state
        // looks enabled and error-free apart from what its colors supply.
        OutlinedTextField(
            value = value,
            textStyle = AppTheme.typography.body.medium.copy(
                color = state.getColors().textColor,
                textDirection = TextDirection.ContentOrLtr,
                textAlign = textAlign,
            ),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = placeholderSlot,
            label = null,
            enabled = state !is TextFieldState.Disabled,
            leadingIcon = leadingIconSlot,
            isError = state is TextFieldState.Error,
            trailingIcon = trailingIconSlot,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = state.getColors().backgroundColor,
                cursorColor = AppTheme.colors.surface.accent,
                errorCursorColor = AppTheme.colors.surface.accent,
                trailingIconColor = getIconTint(trailingIcon),
                focusedBorderColor = AppTheme.colors.border.inversePrimary,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = state.getColors().borderColor,
                placeholderColor = state.getColors().placeHolderColor,
            ),
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = Int.MAX_VALUE,
        )

        StatusSection(
            state = state, colors = state.getColors(),
            supportingText = supportingText
        )
    }
}

/**
 * StatusSection picks the caption text: for Error it uses state.message, and for any other state
 * it uses supportingText. Both cases use captionColor. For example, an Enabled state with
 * supportingText null draws nothing below the field.
 */
@Composable
internal fun StatusSection(
    state: TextFieldState,
    colors: TextFieldColors,
    supportingText: String?,
) {
    when (state) {
        is TextFieldState.Error -> CaptionSection(
            text = state.message,
            color = colors.captionColor
        )

        else -> CaptionSection(
            text = supportingText,
            color = colors.captionColor
        )
    }
}

/**
 * CaptionSection draws the 8-step spacer and the text only when text is non-null, so a missing
 * caption leaves no gap.
 */
@Composable
internal fun CaptionSection(
    text: String?,
    color: Color
) {
    text?.let {
        Space(AppTheme.paddings.padding8)
        Text(
            text = it,
            color = color,
            style = AppTheme.typography.body.small
        )
    }
}

/**
 * A null label yields neither the text nor its trailing spacer, so the field then sits directly at
 * the column's top padding.
 */
@Composable
private fun LabelSection(label: String?) {
    if (label != null) {
        Text(
            label,
            style = AppTheme.typography.label.medium,
        )
        Space(AppTheme.paddings.padding8)
    }
}

/**
 * The icon's tint falls back to content.primary when the icon has none. Its content description is
 * the label, or an empty string when there is no label.
 */
@Composable
private fun createLeadingIcon(
    leadingIcon: TextFieldLeading?,
    contentDescription: String?
): (@Composable () -> Unit)? {
    return leadingIcon?.let { it ->
        {
            Icon(
                painter = rememberVectorPainter(image = it.icon.galrotixIconItem),
                contentDescription = contentDescription.orEmpty(),
                tint = it.icon.tint ?: AppTheme.colors.content.primary
            )
        }
    }
}

/**
 * createPlaceholder is not itself composable; it returns a lambda that OutlinedTextField runs
 * later during composition, which is where the AppTheme typography is read, while colors is
 * captured when the lambda is built.
 */
private fun createPlaceholder(
    placeHolder: String?,
    colors: TextFieldColors
): (@Composable () -> Unit)? {
    return placeHolder?.let {
        {
            Text(
                it,
                style = AppTheme.typography.body.medium.copy(
                    color = colors.placeHolderColor
                )
            )
        }
    }
}

@Composable
private fun getIconTint(trailingIcon: TextFieldSlot?): Color = when (trailingIcon) {
    is TextFieldSlot.TextFieldIcon -> trailingIcon.icon.tint ?: AppTheme.colors.content.primary
    else -> AppTheme.colors.content.primary
}

/**
 * A TextFieldIcon gets a circular clip and a click handler calling its onClick; these are handed
 * to conditional with the condition that the state is not Disabled. A TextFieldSupportingText
 * becomes small text that defaults to the tertiary color. Any other TextFieldSlot subtype still
 * yields a non-null slot, but that slot draws nothing.
 */
@Composable
private fun createTrailingIcon(
    trailingIcon: TextFieldSlot?,
    state: TextFieldState
): (@Composable () -> Unit)? {
    return trailingIcon?.let { it ->
        {
            when (it) {
                is TextFieldSlot.TextFieldIcon -> Icon(
                    imageVector = it.icon.galrotixIconItem,
                    contentDescription = "",
                    modifier = Modifier
                        .conditional(
                            condition = state !is TextFieldState.Disabled,
                            modifier = Modifier
                                .clip(AppTheme.shapes.circle)
                                .clickable {
                                    it.onClick()
                                }
                        ),
                    tint = it.icon.tint ?: AppTheme.colors.content.primary
                )

                is TextFieldSlot.TextFieldSupportingText -> Text(
                    text = it.text,
                    color = it.textColor ?: AppTheme.colors.content.tertiary,
                    style = AppTheme.typography.body.small
                )

                else -> Unit
            }
        }
    }
}
