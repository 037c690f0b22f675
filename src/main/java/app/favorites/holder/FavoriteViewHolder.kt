/*
 * Supplies the three kinds of RecyclerView rows in a favorites list: a saved favorite showing
 * title, address, icon and a delete button, and two prompts for adding a home or a work place.
 * Each holder's bindView gets a view binding for its row through taggedHolder and sends taps to
 * callbacks given by the caller, keeping no state of its own beyond the view. The caller must
 * create the subclass that matches the row's layout, since each one binds a different binding
 * class to itemView.
 */
package app.favorites.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AddHomeFavoriteBinding
import app.ui.binding2.AddWorkFavoriteBinding
import app.ui.binding2.FavoriteItemBinding
import app.favorite2.FavoriteItem.RegularFavoriteItem
import taxi.tap30.SmartLocationIcon
import clicks.setSafeOnClickListener
import app.util2.load
import app.util2.taggedHolder

/**
 * Sealed, so a when over a FavoriteViewHolder can cover all three row kinds.
 */
sealed class FavoriteViewHolder(val v: View) :
    RecyclerView.ViewHolder(v) {

    class RegularFavoriteViewHolder(private val view: View) : FavoriteViewHolder(view) {

        fun bindView(
            favorite: RegularFavoriteItem,
            onRemoveFavoriteClicked: (RegularFavoriteItem) -> Unit,
            onFavoriteItemClicked: (RegularFavoriteItem) -> Unit
        ) {
            itemView
                .taggedHolder { FavoriteItemBinding.bind(itemView) }
                .run {
                    regularFavoriteItemTitle.setText(favorite.title)
                    regularFavoriteItemAddress.setText(favorite.address)
                    regularFavoriteItemIcon.load(favorite.icon)
                    // Both listeners are set again on every bind, so a recycled row reports the
                    // favorite it now shows.
                    regularFavoriteItemDelete.setSafeOnClickListener { onRemoveFavoriteClicked(favorite) }
                    itemView.setSafeOnClickListener { onFavoriteItemClicked(favorite) }
                }
        }
    }

    class AddHomeViewHolder(private val view: View) : FavoriteViewHolder(view) {

        fun bindView(
            onAddHomeClicked: () -> Unit
        ) {
            itemView
                .taggedHolder { AddHomeFavoriteBinding.bind(itemView) }
                .run {
                    // The icon comes from a fixed home URL rather than from item data, so this row
                    // needs no model.
                    addHomeFavoriteItemIcon.load(SmartLocationIcon.HOME.url)
                    // A tap on the row or on the image calls the same callback.
                    itemView.setSafeOnClickListener { onAddHomeClicked() }
                    addHomeFavoriteImage.setSafeOnClickListener { onAddHomeClicked() }
                }
        }
    }

    class AddWorkViewHolder(private val view: View) : FavoriteViewHolder(view) {

        fun bindView(
            onAddWorkClicked: () -> Unit
        ) {
            itemView
                .taggedHolder { AddWorkFavoriteBinding.bind(itemView) }
                .run {
                    // Same pattern as the home row, using the work icon.
                    addWorkFavoriteItemIcon.load(SmartLocationIcon.WORK.url)
                    itemView.setSafeOnClickListener { onAddWorkClicked() }
                    addWorkFavoriteImage.setSafeOnClickListener { onAddWorkClicked() }
                }
        }
    }
}
