/*
 * Builds the binding specs for the chat rows, one per row type and layout resource. Self, remote
 * and unsent rows, each in two layouts, share textLayout: it writes the text and time through
 * bindText, then sets the top padding from the row above. Unsent rows also wire their retry view.
 * Image and status rows bind directly and get no run spacing.
 */
package app.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import clicks.setSafeOnClickListener
import recycler.AdapterLayoutSpec
import taxi.tapsi.passengers.R
import kotlin.reflect.KClass

/**
 * The rows of the chat list. A message right under another row of its kind continues that run and
 * gets less space above it (prevItemLookup gives the row above a position, or null).
 */
object ChatItemLayouts {
    private const val RUN_START_SPACE_DP = 12
    private const val RUN_SPACE_DP = 2

    fun selfChatMessageItemLayout(formatTime: (Long) -> String, prevItemLookup: (Int) -> ChatItem?) =
        textLayout(SelfChatMessageItem::class, R.layout.item_chat_self_message, formatTime, prevItemLookup) { it.chatMessage }

    fun newSelfChatMessageItemLayout(formatTime: (Long) -> String, prevItemLookup: (Int) -> ChatItem?) =
        textLayout(SelfChatMessageItem::class, R.layout.item_chat_self_message_new, formatTime, prevItemLookup) { it.chatMessage }

    fun remoteChatMessageItemLayout(formatTime: (Long) -> String, prevItemLookup: (Int) -> ChatItem?) =
        textLayout(RemoteChatMessageItem::class, R.layout.item_chat_remote_message, formatTime, prevItemLookup) { it.chatMessage }

    fun remoteChatMessageItemLayoutNew(formatTime: (Long) -> String, prevItemLookup: (Int) -> ChatItem?) =
        textLayout(RemoteChatMessageItem::class, R.layout.item_chat_remote_message_new, formatTime, prevItemLookup) { it.chatMessage }

    fun unsentChatMessageItemLayout(
        formatTime: (Long) -> String,
        onRetryClicked: (ChatMessage.Retry) -> Unit,
        prevItemLookup: (Int) -> ChatItem?,
    ) = unsentLayout(R.layout.item_chat_unsent_message, formatTime, onRetryClicked, prevItemLookup)

    fun newUnsentChatMessageItemLayout(
        formatTime: (Long) -> String,
        onRetryClicked: (ChatMessage.Retry) -> Unit,
        prevItemLookup: (Int) -> ChatItem?,
    ) = unsentLayout(R.layout.item_chat_unsent_message_new, formatTime, onRetryClicked, prevItemLookup)

    /**
     * Takes no prevItemLookup, so image rows keep the top padding their layout gives them.
     * loadImage receives the image view and the body's url only when the body is an Image.
     */
    fun imageChatMessageItemLayout(formatTime: (Long) -> String, loadImage: (ImageView, String) -> Unit) =
        AdapterLayoutSpec(ImageChatMessageItem::class, R.layout.item_chat_image_message) { item: ImageChatMessageItem, _: Int ->
            val message = item.chatMessage
            (message.body as? MessageContent.Image)?.let { loadImage(requireViewById(this, R.id.chatMessageImage), it.url) }
            requireViewById<TextView>(this, R.id.chatMessageTime).text = formatTime(message.createdAt)
        }

    fun statusChatMessageItemLayout(formatTime: (Long) -> String) =
        AdapterLayoutSpec(StatusChatMessageItem::class, R.layout.item_chat_status_message) { item: StatusChatMessageItem, _: Int ->
            bindText(item.chatMessage, formatTime)
        }

    /**
     * The retry view hands back the Retry message of the row being bound. The final lambda picks
     * that row's message for bindText.
     */
    private fun unsentLayout(
        layout: Int,
        formatTime: (Long) -> String,
        onRetryClicked: (ChatMessage.Retry) -> Unit,
        prevItemLookup: (Int) -> ChatItem?,
    ) = textLayout(UnsentChatMessageItem::class, layout, formatTime, prevItemLookup, bindMore = { item ->
        requireViewById<View>(this, R.id.chatMessageRetry).setSafeOnClickListener { onRetryClicked(item.chatMessage) }
    }) { it.chatMessage }

    private fun <T : ChatItem> textLayout(
        itemClass: KClass<T>,
        layout: Int,
        formatTime: (Long) -> String,
        prevItemLookup: (Int) -> ChatItem?,
        bindMore: View.(T) -> Unit = {},
        message: (T) -> ChatMessage,
    ) = AdapterLayoutSpec(itemClass, layout) { item: T, position: Int ->
        bindText(message(item), formatTime)
        // True only when a row above exists and has the same ChatItem class. At position 0 the
        // lookup gives null, and == true turns that into false, so the first row starts a run. A
        // self row under a remote row also starts a new run.
        val continuesRun = prevItemLookup(position)?.let { it::class == item::class } == true
        // At density 2.625, a continuing row gets 2 × 2.625 = 5.25, cut to 5 px; a run start gets
        // 12 × 2.625 = 31.5, cut to 31 px.
        val space = (if (continuesRun) RUN_SPACE_DP else RUN_START_SPACE_DP) * resources.displayMetrics.density
        // Only the top padding changes, and it is set on every bind, so a reused row doesn't keep
        // its earlier item's spacing.
        setPadding(paddingLeft, space.toInt(), paddingRight, paddingBottom)
        bindMore(item)
    }

    /**
     * Both views must exist in the layout: requireViewById throws IllegalArgumentException when an
     * id is missing.
     */
    private fun View.bindText(message: ChatMessage, formatTime: (Long) -> String) {
        // An Image body shown as text uses link, and falls back to url when link is null.
        requireViewById<TextView>(this, R.id.chatMessageText).text = when (val body = message.body) {
            is MessageContent.Text -> body.content
            is MessageContent.Image -> body.link ?: body.url
        }
        requireViewById<TextView>(this, R.id.chatMessageTime).text = formatTime(message.createdAt)
    }
}
