/*
 * Renders a five-cell confirmation-code entry. A lazy row of ConfirmationBoxNumber cells displays
 * the code, and an invisible BasicTextField laid over the same Box takes the actual keyboard
 * input. The row's measured pixel size is kept in state and reused to size both the text field and
 * the error text, so touches on the cells reach the field. Edits go out through onCodeUpdated, and
 * the caller owns confirmationCode and passes the new value back in.
 */
package app.timer

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.util2.getNumericChars
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.toDp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.space.Space

@Composable
fun ConfirmationBox(
    focusRequester: FocusRequester,
    confirmationCode: String,
    showError: Boolean = false,
    errorText: String?,
    onCodeUpdated: (String) -> Unit
) {

    val focusManager = LocalFocusManager.current

    // Stays at zero until the row is first laid out, so the overlay field and the error text have
    // zero width on the first frame and take the row's size on the next recomposition.
    var size by remember { mutableStateOf(IntSize(0, 0)) }

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Forces left-to-right so the digit order and cell positions stay the same under
        // right-to-left locales.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .onGloballyPositioned {
                            size = it.size
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LazyRow {
                        // Each cell is keyed by its index, and getOrNull gives null for cells past
                        // the typed length. The line flag marks the next empty cell: with "12"
                        // that is index 2, and with five characters no cell gets it.
                        items(5, key = { it }) { index ->
                            if (index > 0) {
                                Space(8.dp)
                            }

                            ConfirmationBoxNumber(
                                number = confirmationCode.getOrNull(index),
                                line = (index == confirmationCode.length),
                                error = showError
                            )
                        }
                    }
                }

                // Declared after the Row inside the Box, so it is drawn on top of the cells. The
                // empty decorationBox hides its own text and cursor. Any IME action, Send
                // included, only clears focus and triggers no submit callback.
                BasicTextField(
                    value = confirmationCode,
                    onValueChange = { update ->
                        if (update.length <= 5) {
                            // An update longer than five characters is dropped whole rather than
                            // cut down. Shorter updates pass through getNumericChars before they
                            // reach the caller.
                            onCodeUpdated(update.getNumericChars())
                        }
                    },
                    modifier = Modifier
                        .size(size.width.toDp(), size.height.toDp())
                        .focusRequester(focusRequester),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrect = false,
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onAny = {
                            focusManager.clearFocus()
                        }
                    ),
                    decorationBox = {}
                )
            }
        }

        // Visibility follows showError alone, and a null errorText is shown as an empty Text.
        AnimatedVisibility(visible = showError) {
            Text(
                text = errorText ?: "",
                modifier = Modifier
                    .width(size.width.toDp())
                    .padding(start = 2.dp)
                    .align(Alignment.Start),
                color = MaterialTheme.colors.error
            )
        }
    }
}
