/*
 * Shows a confirmation dialog for removing one favorite, with its title set in bold and in the
 * theme's title colour inside the description. The removal state and callbacks go to
 * FavoriteConfirmation.
 */
package favorite.remove

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.annotatedString
import app.favorite2.FavoriteItem
import app.resources6.StringIds
import app.state.Resource
import app.ui.theme.title
import favorite5.FavoriteConfirmation

@Composable
fun FavoriteRemoveDialog(
    removingLiveData: Resource<Unit>,
    favorite: FavoriteItem.RegularFavoriteItem?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onShownErrors: () -> Unit,
) {
    val bold = FontWeight.Bold
    // Applied only to the favorite's title that annotatedString puts into the description text.
    val style = SpanStyle(color = MaterialTheme.colors.title, fontWeight = bold)
    // favorite must be non-null whenever this dialog is composed, because a null value throws
    // here.
    val description =
        annotatedString(stringResource(StringIds.remove_favorite_description), favorite!!.title, style)

    // Cancel and a finished removal both call onClose.
    FavoriteConfirmation(
        title = stringResource(StringIds.remove_favorite_title),
        description = description,
        positiveText = stringResource(StringIds.favorite_delete_text),
        negativeText = stringResource(StringIds.dialog_cancel),
        removingState = removingLiveData,
        onAccept = onAccept,
        onClose = onClose,
        onFinished = onClose,
        onShownErrors = onShownErrors
    )
}
