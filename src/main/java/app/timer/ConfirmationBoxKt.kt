package app.timer

import a1.Alignment
import a1.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import app.ui.layout.Arrangement
import app.ui.layout.Box
import app.ui.layout.Column
import app.ui.layout.Row
import app.ui.layout.padding
import app.ui.layout.size
import app.ui.layout.width
import d0.LazyRow
import d1.FocusRequester
import d1.focusRequester
import text.input.ImeAction
import text.input.KeyboardCapitalization
import text.input.KeyboardType
import i0.BasicTextField
import i0.KeyboardActions
import i0.KeyboardOptions
import material.MaterialTheme
import material.Text
import app.util2.numericChars
import m0.CompositionLocalProvider
import m0.getValue
import m0.mutableStateOf
import m0.remember
import m0.setValue
import app.compose.toDp
import r2.IntSize
import r2.LayoutDirection
import r2.dp
import t.AnimatedVisibility
import t1.onGloballyPositioned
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

    // Starts at zero, so the input and error text have no width until the row's first layout pass
    // reports its size.
    var size by remember { mutableStateOf(IntSize(0, 0)) }

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Forces left-to-right so digit order stays the same in right-to-left locales.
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
                        // 5 slots match the 5-character input limit; positions past the code's
                        // length get a null character.
                        items(5, key = { it }) { int ->
                            if (int > 0) {
                                Space(8.dp)
                            }

                            ConfirmationBoxNumber(
                                character = confirmationCode.getOrNull(int),
                                isLast = (int == confirmationCode.length),
                                enabled = showError
                            )
                        }
                    }
                }

                // Invisible input overlaid on the digit row: the empty decorationBox hides its
                // text, and it takes the row's measured size so a tap anywhere on the boxes
                // focuses it.
                BasicTextField(
                    value = confirmationCode,
                    onValueChange = { update ->
                        if (update.length <= 5) {
                            onCodeUpdated(update.numericChars)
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
