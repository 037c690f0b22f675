/*
 * Adapter that shows in-ride news entries: one layout spec binds each InRideNews into the item
 * layout by loading its image with Glide and filling the title, link text and description, then
 * hands that entry's link URL to the constructor callback when its container is tapped.
 */
package ride.news

import clicks.setSafeOnClickListener
import app.util2.taggedHolder
import com.bumptech.glide.Glide
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import ride.R
import taxi.tap30.passenger.domain.entity.InRideNews
import ui.binding.RideNewsItemBinding

class InRideNewsItem(
    private val onNewsClicked: (link: String) -> Unit
) : ItemListAdapter<InRideNews>() {
    init {
        addLayout(
            AdapterLayoutSpec(InRideNews::class, R.layout.layout_in_ride_news_item) { news ->
                val viewBinding = taggedHolder { RideNewsItemBinding.bind(this) }
                Glide.with(context)
                    .load(news.imageUrl)
                    .into(viewBinding.rideNewsImage)
                viewBinding.rideNewsTitle.text = news.title
                viewBinding.rideNewsMoreInfoText.text = news.linkText
                viewBinding.rideNewsDescription.text = news.description

                // Each bind sets the handler from the news passed to that bind, so the URL sent
                // matches the row's current data.
                viewBinding.rideNewsContainer.setSafeOnClickListener {
                    onNewsClicked.invoke(news.linkUrl)
                }
            }
        )
    }
}
