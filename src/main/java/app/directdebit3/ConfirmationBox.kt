/*
 * Shows a five-cell confirmation code entry: a row of digit cells draws the current code, and a
 * text field with no visible decoration, laid over the same area, captures keyboard input. The row
 * reports its measured size into shared state, and that size is given to the text field so touches
 * on the cells reach it and the caller's FocusRequester can focus it. Every edit goes straight to
 * onCodeUpdated, and the cells redraw only from the confirmationCode the caller passes back.
 */
package app.directdebit3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.toDp
import app.directdebit.ConfirmationBoxNumber
import app.ui.space.Space

@Composable
fun ConfirmationBox(
    focusRequester: FocusRequester,
    confirmationCode: String,
    onCodeUpdated: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Starts at zero, so the overlay field has no area until the row's first layout reports its
    // size.
    var componentSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Forcing left-to-right keeps the cell order matching the typed string even in right-to-left
    // locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // TopStart puts the field's origin on the row's origin, so the two cover the same area.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .onGloballyPositioned { componentSize = it.size },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LazyRow {
                    // There are always five cells whatever the code length, so characters past the
                    // fifth are never drawn.
                    items(5, key = { it }) {
                        // Null for cells past the end of the code: code "12" gives '1', '2', null,
                        // null, null.
                        val code = confirmationCode.getOrNull(it)
                        if (it > 0) {
                            Space(8.dp)
                        }
                        // The caption marks the next cell to fill: with code "12" only cell 2
                        // shows it, and with five or more characters none does.
                        ConfirmationBoxNumber(
                            char = code,
                            showCaption = confirmationCode.length == it
                        )
                    }
                }
            }
            // Uses the phone keypad, and any IME action, including Send, only clears focus rather
            // than submitting anything.
            BasicTextField(
                value = confirmationCode,
                onValueChange = onCodeUpdated,
                modifier = Modifier
                    .size(
                        width = componentSize.width.toDp(),
                        height = componentSize.height.toDp()
                    )
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(onAny = {
                    focusManager.clearFocus()
                }),
                // The field only captures input; the row above shows the digits
                decorationBox = {}
            )
        }
    }
}
