/*
 * Previews NoFavorite inside PassengerPreview with a no-op add-favorite callback and a plain
 * Modifier.
 */
package superapp.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.PassengerPreview

@Composable
fun NofavoritesPreview() {
    PassengerPreview {
        NoFavorite(
            addFavoriteClicked = {},
            modifier = Modifier,
        )
    }
}
