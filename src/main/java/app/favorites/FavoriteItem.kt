/*
 * Renders one favorite as a flat, bordered card. Tapping the card reports the item through
 * onClick, and the collapsed summary's expand control reports it through onSelected. The caller
 * owns selection by passing selectedId. When that id matches this item, an animated row of action
 * buttons slides in below the summary, and a feature flag decides whether the edit button is
 * included.
 */
package app.favorites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem.RegularFavoriteItem
import app.feature.FeatureFlags
import app.resourceids.DrawableIds
import app.resources6.StringIds
import app.ui.theme.border

/**
 * The opt-in is needed because the clickable Card overload used below is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteItem(
    selectedId: Int?,
    favoriteItem: RegularFavoriteItem,
    onClick: (RegularFavoriteItem) -> Unit,
    onRemove: (RegularFavoriteItem) -> Unit,
    onEdit: (RegularFavoriteItem) -> Unit,
    onSelected: (RegularFavoriteItem) -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    val border = BorderStroke(0.5.dp, color = MaterialTheme.colors.border)
    val backgroundColor = MaterialTheme.colors.background
    val horizontalRowArrangement = Arrangement.Start
    val verticalRowArrangement = Alignment.Top
    val spacerWidth = 8.dp
    // Zero elevation leaves the thin border as the only visual edge of the card.
    Card(
        onClick = { onClick(favoriteItem) },
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = 0.dp
    ) {
        // The explicit null check means a null selectedId never counts as a match. For example,
        // selectedId 5 selects only the item with id 5, and null selects none.
        val selected = (selectedId != null) && (selectedId == favoriteItem.id)
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Expanding does not flip any local state. It only calls onSelected, so the buttons
            // appear only after the caller passes this item's id back as selectedId.
            CollapsedFavoriteCard(favoriteItem, onExpandedClicked = { onSelected(favoriteItem) })
            // Action buttons are shown only for the currently selected item
            AnimatedVisibility(selected) {
                Row(
                    horizontalArrangement = horizontalRowArrangement,
                    verticalAlignment = verticalRowArrangement
                ) {
                    // When the flag is off, the spacer is skipped too, so the delete button sits
                    // flush at the start.
                    if (FeatureFlags.favoriteEdit.enabled) {
                        FavoriteActionButton(
                            onEdit, favoriteItem,
                            stringResource(StringIds.favorite_edit_text),
                            DrawableIds.ic_edit_fav
                        )
                        Spacer(modifier = Modifier.size(spacerWidth))
                    }
                    // Delete is offered whenever the row is visible, regardless of the flag.
                    FavoriteActionButton(
                        onRemove, favoriteItem,
                        stringResource(StringIds.favorite_delete_text),
                        DrawableIds.ic_delete
                    )

                }
            }
        }
    }
}
