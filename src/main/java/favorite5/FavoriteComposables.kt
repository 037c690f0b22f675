/*
 * Holds ready-made composable lambdas: the label of the favorite submit button, and an
 * add-favorite screen composed with the Other address type and a Fail state.
 */
package favorite5

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources6.StringIds
import app.state.Fail
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType

object FavoriteComposables {
    // Label of the favorite submit button.
    internal val submitButtonLabel: @Composable () -> Unit = {
        Text(stringResource(StringIds.select_favorite_submit_text))
    }

    // Add-favorite screen shown in a failed state.
    internal val failedAddFavoriteScreen: @Composable () -> Unit = {
        AddFavoriteScreen(
            AddressType.Other,
            Fail(Exception(), "\u0633\u0644\u0627\u0645"),
            { _, _, _ -> },
            {},
        )
    }
}
