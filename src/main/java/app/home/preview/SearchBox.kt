/*
 * Renders a search bar that switches between a tappable summary row and an editable text field,
 * with a voice search button always shown to its right. SearchBox picks the inner content from
 * ExpansionState. When collapsed, it shows CollapsedSearchBox and makes the whole rounded pill
 * clickable. When expanded, it shows SearchTextField and then moves keyboard focus into it through
 * a shared FocusRequester. SearchTextField keeps its own TextFieldValue so the cursor survives
 * recomposition, and it copies the caller's value in only under set conditions. CityChips is a
 * separate small chip-styled label that can be clicked.
 */
package app.home.preview

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.safeClickable
import app.compose.touchable
import app.resources7.StringResources
import app.ui.space.Space
import androidx.compose.material.MaterialTheme
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.inputBody
import app.ui.theme.mediumTitle
import app.ui.theme.searchLightBack
import app.ui.theme.textInputPlaceholder
import app.ui.theme.titleTertiary
import kotlinx.coroutines.delay
import nearby.viewmodel.SearchFieldType

/**
 * box have search text and mic button
 *
 * @param modifier: [Modifier] of the box
 * @param onSearchBoxClicked: invoke when searchBox is clicked
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    value: String,
    startContent: @Composable () -> Unit,
    selectedLocationTitle: String,
    searchTextState: SearchFieldType,
    onValueChange: (String) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchBoxState: ExpansionState,
    keyboardActions: KeyboardActions = KeyboardActions(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Remembered so the same requester instance is both attached to the text field and later asked
    // for focus by the effect below.
    val focusRequester = remember { FocusRequester() }

    // Keyed on searchBoxState, so the effect restarts on every state change. The short delay lets
    // the newly composed SearchTextField attach its focusRequester modifier before requestFocus
    // runs, because Compose rejects focus requests on an unattached requester.
    LaunchedEffect(key1 = searchBoxState) {
        if (searchBoxState == ExpansionState.Expanded) {
            delay(50L)
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Takes all width left over after the 8 dp spacer and the 52 dp voice button, and is
        // clipped to the medium theme shape so the background follows the rounded outline.
        Row(
            modifier =
            Modifier
                .weight(1f)
                .clip(MaterialTheme.shapes.medium)
                .background(color = MaterialTheme.colors.searchLightBack)
                .then(
                    if (searchBoxState == ExpansionState.Collapsed) {
                        // A click handler is added only while collapsed. Once expanded, taps reach
                        // the text field instead of re-firing onSearchBoxClicked.
                        Modifier.touchable(onClick = onSearchBoxClicked)
                    } else Modifier
                )
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Any state other than Expanded or Collapsed leaves the pill empty, while the spacer
            // and the voice button still render.
            when (searchBoxState) {
                ExpansionState.Expanded -> {
                    SearchTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .padding(
                                vertical = 16.dp,
                            ),
                        value = value,
                        onValueChange = onValueChange,
                        keyboardActions = keyboardActions,
                        interactionSource = interactionSource,
                        startContent = startContent,
                    )
                }
                ExpansionState.Collapsed -> {
                    CollapsedSearchBox(
                        modifier = Modifier.fillMaxWidth(),
                        selectedLocationTitle = selectedLocationTitle,
                        startContent = startContent,
                        searchTextState = searchTextState,
                    )
                }
                else -> {}
            }
        }
        // Spacer and voice button sit outside the state switch, so voice search stays reachable in
        // every state.
        Space(8.dp)
        VoiceSearchButton(
            modifier = Modifier.size(52.dp),
            onClicked = { onVoiceSearchClicked() },
        )

    }
}

/**
 * Preview of the collapsed state with an empty title and the placeholder text style, inside a
 * column that animates size changes.
 */
@Preview(showBackground = true)
@Composable
fun SearchBoxPreview() {
    PassengerPreview {
        Column(
            modifier = Modifier
                .padding(22.dp)
                .animateContentSize()
        ) {
            SearchBox(
                value = "",
                onValueChange = { _ -> },
                selectedLocationTitle = "",
                startContent = {},
                searchTextState = SearchFieldType.PLACE_HOLDER,
                searchBoxState = ExpansionState.Collapsed,
                onSearchBoxClicked = {},
                onVoiceSearchClicked = {}
            )
        }
    }
}

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = stringResource(StringResources.search_placeholder),
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    startContent: @Composable (() -> Unit),
) {
    // Holds the full editing state (text, selection, composition) locally, because the caller
    // passes only a plain String. It starts empty, with the cursor at 0.
    val textFieldState = remember { mutableStateOf(TextFieldValue()) }

    // Copies the caller's value in only when it is non-empty and differs from the shown text. For
    // example, if the caller sets "Park" while the field shows "Par", the field becomes "Park"
    // with the cursor at 4. An empty value never replaces what the field shows.
    LaunchedEffect(value) {
        if (value.isNotEmpty() && value != textFieldState.value.text) {
            textFieldState.value = textFieldValueOf(value)
        }
    }

    // Emitted into the caller's Row before the text field, so it sits to the field's left.
    startContent()

    BasicTextField(
        modifier = modifier,
        value = textFieldState.value,
        singleLine = true,
        onValueChange = {
            textFieldState.value = it

            if (value != it.text) {
                // Forwarded only when the text itself changed. Cursor moves and selection changes
                // update local state but do not call back.
                onValueChange(it.text)
            }
        },
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        textStyle = MaterialTheme.typography.inputBody,
        decorationBox = { innerTextField ->
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The real editable text is drawn first, and the placeholder row is stacked over
                // it at the top start.
                innerTextField()

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Reads the local state, not the caller's value, so the placeholder hides as
                    // soon as a character is typed.
                    if (textFieldState.value.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = MaterialTheme.typography.textInputPlaceholder,
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun CollapsedSearchBox(
    modifier: Modifier = Modifier,
    selectedLocationTitle: String,
    startContent: @Composable (() -> Unit),
    searchTextState: SearchFieldType,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        startContent()

        Text(
            modifier = Modifier
                .padding(
                    vertical = 16.dp,
                ),
            text = selectedLocationTitle,
            style =
            if (searchTextState == SearchFieldType.PLACE_HOLDER) {
                // Placeholder state uses the button style. Any other SearchFieldType uses the
                // input placeholder style.
                MaterialTheme.typography.button
            } else {
                MaterialTheme.typography.textInputPlaceholder
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// Text value with the cursor and composition placed at the end of the text
fun textFieldValueOf(text: String): TextFieldValue =
    TextFieldValue(
        text = text,
        selection = TextRange(text.length),
        composition = TextRange(text.length),
    )

/**
 * A single-line label styled as a chip, with a faint tinted background that animates size changes
 * when the text changes.
 */
@Composable
fun CityChips(
    city: String?,
    showIcon: Boolean,
    onChipsClick: () -> Unit,
) {
    // The colour is set on the text style itself, so it applies whether or not the chip is
    // clickable.
    val textStyle: TextStyle = MaterialTheme.typography.mediumTitle.copy(color = MaterialTheme.colors.boldTitle)

    // A null city shows as an empty chip. Clicks are enabled only when showIcon is true, and the
    // click area includes the padding because safeClickable comes before background and padding.
    Text(
        text = city ?: "",
        style = textStyle,
        modifier =
        Modifier
            .safeClickable(
                enabled = showIcon,
                onClick = { onChipsClick() },
            )
            .background(
                color = MaterialTheme.colors.titleTertiary.copy(alpha = 0.08f),
                shape = MaterialTheme.shapes.small,
            )
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp,
            )
            .animateContentSize(),
    )
}
