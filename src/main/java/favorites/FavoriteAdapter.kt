/*
 * Shows FavoriteItem rows in a RecyclerView. updateAdapter replaces the whole list, each item's
 * FavoriteViewType picks its layout and holder, and binding hands each holder the callbacks its
 * row needs; regular rows also receive their item.
 */
package favorites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorite2.FavoriteItem
import app.favorite2.FavoriteViewType
import app.favorites.holder.FavoriteViewHolder
import app.resources7.LayoutIds

/**
 * Rows of a favourite list: add home, add work, and the saved favourites, in the order given to
 * [updateAdapter].
 */
class FavoriteAdapter(
    private val onAddHomeClicked: () -> Unit,
    private val onAddWorkClicked: () -> Unit,
    private val onRemoveFavoriteClicked: (FavoriteItem.RegularFavoriteItem) -> Unit,
    private val onFavoriteItemClicked: (FavoriteItem.RegularFavoriteItem) -> Unit,
) : RecyclerView.Adapter<FavoriteViewHolder>() {

    private val items = mutableListOf<FavoriteItem>()

    /**
     * Replaces the list and refreshes every row instead of working out the differences, which is
     * why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(favorites: List<FavoriteItem>) {
        items.clear()
        items.addAll(favorites)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder maps it back through
     * entries, so both sides rely on the same entry order.
     */
    override fun getItemViewType(position: Int): Int = items[position].favoriteViewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (FavoriteViewType.entries[viewType]) {
            FavoriteViewType.ADD_HOME ->
                FavoriteViewHolder.AddHomeViewHolder(inflater.inflate(LayoutIds.favoirteitem_addhome, parent, false))
            FavoriteViewType.ADD_WORK ->
                FavoriteViewHolder.AddWorkViewHolder(inflater.inflate(LayoutIds.favoirteitem_addwork, parent, false))
            FavoriteViewType.REGULAR ->
                FavoriteViewHolder.RegularFavoriteViewHolder(inflater.inflate(LayoutIds.favoirteitem_other, parent, false))
        }
    }

    /**
     * The holder's class decides how it is bound. A RegularFavoriteViewHolder casts its item to
     * RegularFavoriteItem, and that cast throws ClassCastException if a REGULAR row holds another
     * FavoriteItem subtype.
     */
    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        when (holder) {
            is FavoriteViewHolder.AddHomeViewHolder -> holder.bindView(onAddHomeClicked)
            is FavoriteViewHolder.AddWorkViewHolder -> holder.bindView(onAddWorkClicked)
            is FavoriteViewHolder.RegularFavoriteViewHolder -> holder.bindView(
                items[position] as FavoriteItem.RegularFavoriteItem,
                onRemoveFavoriteClicked,
                onFavoriteItemClicked
            )
        }
    }
}
