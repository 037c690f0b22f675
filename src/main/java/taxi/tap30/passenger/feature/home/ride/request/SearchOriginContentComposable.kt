/*
 * Emits spacing, and in one case a search icon, that depend on the search box's expansion state.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.home.preview.ExpansionState
import app.resources7.DrawableResources
import app.resources7.StringResources

@Composable
internal fun SearchOriginContentComposable(searchBoxState: ExpansionState) {
    // When collapsed, a search icon sits between 14 dp and 8 dp spaces, 22 dp of spacing in all,
    // and the icon's description reuses the origin search hint.
    if (searchBoxState == ExpansionState.Collapsed) {
        Space(14.dp)
        Image(
            painter = painterResource(DrawableResources.ic_search_new),
            contentDescription = stringResource(StringResources.search_origin_hint_text)
        )
        Space(8.dp)
    } else {
        // Any other state emits only a 16 dp space and no icon.
        Space(16.dp)
    }
}
