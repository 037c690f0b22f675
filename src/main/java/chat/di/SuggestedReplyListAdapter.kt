package chat.di

import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import app.chat.model.SuggestedReply
import clicks.setSafeOnClickListener
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tapsi.passengers.R

/** The chat screen's suggested replies as a plain list; a tap reports the reply through onSelected. */
class SuggestedReplyListAdapter(onSelected: (SuggestedReply) -> Unit) : ItemListAdapter<SuggestedReply>() {
    init {
        addLayout(
            AdapterLayoutSpec(SuggestedReply::class, R.layout.item_suggested_reply) { item: SuggestedReply ->
                requireViewById<TextView>(this, R.id.suggestedReplyText).text = item.content
                setSafeOnClickListener { onSelected(item) }
            }
        )
    }
}
