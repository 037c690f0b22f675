/*
 * Shows home-page items as announcement rows built from one layout, and passes an item's link URL
 * to the given callback, either when its row is tapped or when the item is looked up by id.
 */
package app.ui.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util2.inflate
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tapsi.passengers.R

class AnnouncementAdapter(
    private val homePageItem: List<HomePageItem>,
    private val onAnnouncementClicked: (String) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = homePageItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is AnnouncementViewHolder -> holder.bind(homePageItem[position], onAnnouncementClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        AnnouncementViewHolder(parent.inflate(R.layout.item_home_announcement_page))

    class AnnouncementViewHolder(itemView: View) : ViewHolder(itemView) {
        fun bind(homePageItem: HomePageItem, callback: (String) -> Unit) {
            // A tap does nothing if the item has no link or the link has no URL.
            itemView.setOnClickListener { homePageItem.link?.url?.let(callback) }
        }
    }

    fun onItemClickedWithDeepLink(id: String) {
        // Only the first item with a matching id is used; an unknown id calls nothing.
        homePageItem.find { it.id == id }?.link?.url?.let(onAnnouncementClicked)
    }
}
