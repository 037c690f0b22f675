/*
 * Builds the confirmation dialog for a duplicated favorite and passes the caller's accept and
 * close callbacks to FavoriteConfirmation. The description comes from annotatedString, which gets
 * the change-description text, the favorite's title and a bold span style.
 */
package favorite5

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.annotatedString
import app.resources6.StringIds
import app.state.IdleState
import app.ui.theme.title
import taxi.tap30.Favorite

@Composable
fun DuplicateFavoriteScreen(
    favorite: Favorite?,
    onDuplicateAccept: () -> Unit,
    onDuplicateClose: () -> Unit,
) {
    // MaterialTheme.colors can only be read during composition, so the span style is built here in
    // the body and not held as a constant.
    val boldTitle =
        SpanStyle(fontWeight = FontWeight.Bold, color = MaterialTheme.colors.title)
    val description = annotatedString(
        stringResource(StringIds.change_favorite_description),
        favorite!!.title,
        boldTitle,
    )
    // The removing state is fixed to IdleState and the finish and error callbacks do nothing, so
    // only accept and close reach the caller.
    FavoriteConfirmation(
        title = stringResource(StringIds.duplicated_favorite_title),
        description = description,
        positiveText = stringResource(StringIds.favorite_change_text),
        negativeText = stringResource(StringIds.dialog_cancel),
        removingState = IdleState,
        onAccept = onDuplicateAccept,
        onClose = onDuplicateClose,
        onFinished = {},
        onShownErrors = {},
    )
}
