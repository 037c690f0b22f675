/*
 * Lists suggested replies as buttons, with stable ids taken from each reply's id, and passes the
 * tapped reply to the onSelected callback.
 */
package chat.di

import android.view.View
import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import app.chat.model.SuggestedReply
import app.di.LayoutRes
import app.util2.makeCompatible
import app.util2.taggedHolder
import clicks.setSafeOnClickListener
import ui.binding.SuggestedReplyBinding

class SuggestedReplyAdapter(onSelected: (SuggestedReply) -> Unit) : EasyBindingAdapter<SuggestedReply>() {

    init {
        // Set before any observer is registered, as RecyclerView requires.
        setHasStableIds(true)
        addLayout(createSuggestedReplyLayout(onSelected))
    }

    /**
     * The id is the reply id's hash widened to Long.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    /**
     * The click listener is set on each bind, so a recycled button reports the reply it now shows.
     */
    fun createSuggestedReplyLayout(onSelected: (SuggestedReply) -> Unit) =
        BindingAdapterItemLayout(
            SuggestedReply::class,
            LayoutRes.chat_preview_suggested_reply,
            { SuggestedReplyBinding.bind(it) },
            handler = { itemView: View, item: SuggestedReply, _: Int ->
                val binding = itemView.taggedHolder { SuggestedReplyBinding.bind(itemView) }
                binding.suggestedReplyButton.makeCompatible()
                binding.suggestedReplyTitle.text = item.content
                binding.suggestedReplyButton.setSafeOnClickListener {
                    onSelected(item)
                }
            }
        )
}
