/*
 * Shared helpers for chat list rows: a formatter that turns an epoch Long into a Jalali time
 * string, an image loader lambda, and the adapter layout spec that binds a driver card row.
 */
package chat.di

import android.widget.ImageView
import app.di.DrawableRes
import app.di.LayoutRes
import app.util2.load
import app.util2.makeCompatible
import app.util2.taggedHolder
import app.util2.toJalaliTimeExpression
import recycler.AdapterLayoutSpec
import taxi.tap30.passenger.domain.entity.TimeEpoch
import ui.binding.ChatDriverCardBinding

object ChatItemSupport {
    val timeFormatter: (Long) -> String = {
        toJalaliTimeExpression(TimeEpoch(it))
    }

    val imageLoader: (ImageView, String) -> Unit = { imageView, url ->
        imageView.load(url)
    }

    /**
     * Binds a ChatDriverCard row, where the receiver is the item view. With no driver image path
     * the default account icon is set directly; otherwise the image loads with that icon as its
     * placeholder.
     */
    fun driverCardLayout() = AdapterLayoutSpec(
        itemClass = ChatDriverCard::class,
        layoutRes = LayoutRes.item_chat_driver_card,
        onBind = { item: ChatDriverCard, _: Int ->
            val itemView = this
            val binding = itemView.taggedHolder { ChatDriverCardBinding.bind(itemView) }
            binding.chatDriverCard.makeCompatible()
            item.driverImage?.let { imagePath ->
                binding.driverImage.load(
                    imagePath,
                    placeholderRes = DrawableRes.ic_account_circle_black
                )
            } ?: binding.driverImage.setImageResource(DrawableRes.ic_account_circle_black)
            binding.driverTitle.text = item.title
            binding.driverDescription.text = item.description
            binding.driverPlate.setData(item.plateNumber)
        }
    )


}
