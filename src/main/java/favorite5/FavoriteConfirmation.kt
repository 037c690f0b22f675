/*
 * Builds a bottom-sheet confirmation prompt: a title, a description and a pair of accept and
 * reject buttons that react to the state of an ongoing action. FavoriteConfirmation watches a
 * Resource value. While it is Loading, the reject button is hidden and the accept button shows
 * loading. On Success it calls onFinished. BottomSheetDialog draws a full-screen backdrop and
 * slides a BottomSheet up when it first appears. A touch on the backdrop slides the sheet down and
 * calls onDismiss 50 ms later.
 */
package favorite5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.animation.BottomSheetHandle
import app.animation.OutlinedPrimaryButton
import app.animation.PrimaryButton
import app.snackbar.showErrors
import kotlinx.coroutines.delay
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.pack.backdrop
import app.ui.theme.bottomSheet
import app.ui.theme.bottomSheetBodyLight
import app.ui.theme.bottomSheetTitle
import app.compose.slideDown
import app.compose.slideUp
import app.compose.touchable

/**
 * The two buttons split the row equally through weight 1f. hideReject hides the reject button and
 * turns the accept button into a disabled loading button. isLoading instead disables the reject
 * button and hides the accept button and the spacer. For example, hideReject=true with
 * isLoading=false leaves only a loading accept button.
 */
@Composable
fun ConfirmationButtons(
    acceptTitle: String,
    rejectTitle: String,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    modifier: Modifier = Modifier,
    hideReject: Boolean = false,
    isLoading: Boolean = false
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        AnimatedVisibility(
            visible = !hideReject,
            modifier = Modifier.weight(1f)
        ) {
            OutlinedPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                loading = isLoading,
                onClick = onReject
            ) {
                Text(rejectTitle)
            }
        }

        // The gap shows only when both buttons are visible, so a lone button has no stray spacing.
        AnimatedVisibility(!hideReject && !isLoading) {
            Spacer(Modifier.size(5.dp))
        }

        AnimatedVisibility(
            visible = !isLoading,
            modifier = Modifier.weight(1f)
        ) {
            // Enabled and loading here follow hideReject, not isLoading, so the accept button
            // spins exactly while the reject button is hidden.
            PrimaryButton(modifier = Modifier.fillMaxWidth(), enabled = !hideReject, loading = hideReject, onClick = onAccept) {
                Text(acceptTitle)
            }
        }
    }
}

@Composable
fun FavoriteConfirmation(
    title: String,
    description: AnnotatedString,
    positiveText: String,
    negativeText: String,
    removingState: Resource<Unit>,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onFinished: () -> Unit,
    onShownErrors: () -> Unit
) {
    // Keyed on removingState, so the effect restarts whenever the value changes to an unequal one,
    // and onFinished runs once per such Success.
    LaunchedEffect(removingState) {
        if (removingState is Success)
            onFinished()
    }

    // Loading counts as in progress. It hides the reject button and puts the accept button into
    // loading.
    val inProgress = removingState is Loading

    Column(
        modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Text(text = title, style = MaterialTheme.typography.bottomSheetTitle)

        Spacer(Modifier.size(4.dp))

        Text(text = description, style = MaterialTheme.typography.bottomSheetBodyLight)

        Spacer(Modifier.size(24.dp))

        // isLoading is not passed and stays false, so the in-progress look comes entirely through
        // hideReject.
        ConfirmationButtons(
            acceptTitle = positiveText,
            rejectTitle = negativeText,
            onAccept = onAccept,
            onReject = onClose,
            modifier = Modifier.fillMaxWidth(),
            hideReject = inProgress
        )

        removingState.showErrors(onShownErrors)
    }
}

/**
 * The modifier goes to the inner Column, not the Surface, so caller padding or alignment adds to
 * the fixed 16 dp inset.
 */
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.bottomSheet,
        color = MaterialTheme.colors.background,
        elevation = 4.dp
    ) {
        Column(
            modifier = modifier.padding(16.dp)
        ) {
            content()
        }
    }
}

@Composable
fun BottomSheetDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    key: Any?,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starting closed gives AnimatedVisibility a false-to-true change, so the sheet slides in
    // instead of appearing at once.
    var open by remember { mutableStateOf(false) }

    // Reset whenever the key changes.
    var dismissRequested by remember(key) { mutableStateOf(false) }

    // The effect exists only after a dismissal request. Since dismissRequested resets on a new
    // key, a new key drops the pending request.
    if (dismissRequested) {
        LaunchedEffect(key) {
            open = false
            // Gives the slideDown exit 50 ms to start before onDismiss runs.
            delay(50)
            onDismiss()
        }
    }

    Surface(
        modifier = modifier.fillMaxSize().touchable {
            dismissRequested = true
        },
        color = MaterialTheme.colors.backdrop
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The Unit key runs this once on entering composition, which flips open and plays
            // slideUp.
            LaunchedEffect(Unit) {
                open = true
            }
            AnimatedVisibility(
                visible = open,
                enter = slideUp(),
                exit = slideDown()
            ) {
                BottomSheet(modifier = Modifier.align(Alignment.BottomCenter), content = content)
            }
        }
    }
}
