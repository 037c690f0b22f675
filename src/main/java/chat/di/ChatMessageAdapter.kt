/*
 * Builds the chat message list adapter by registering one row layout per chat item type and
 * supplying stable ids. A constructor flag picks between the new and the older set of self, remote
 * and unsent message layouts. Image, status and driver card layouts are registered in both cases.
 * Text message layouts receive a lookup of the previous item, so a row can be bound with its
 * predecessor in view. Unsent layouts forward retry clicks to the caller.
 */
package chat.di

import app.chat.item.ChatItem
import app.chat.item.ChatItemLayouts
import app.chat.item.ImageChatMessageItem
import app.chat.item.RemoteChatMessageItem
import app.chat.item.SelfChatMessageItem
import app.chat.item.StatusChatMessageItem
import app.chat.item.UnsentChatMessageItem
import app.chat.model.ChatMessage
import recycler.ItemListAdapter
import taxi.tapsi.chat.domain.Originator

/**
 * onRetryClicked is used only by the unsent message layouts, and useNewChatLayouts is read once,
 * in init.
 */
class ChatMessageAdapter(
    useNewChatLayouts: Boolean = false,
    onRetryClicked: (ChatMessage.Retry) -> Unit,
) : ItemListAdapter<ChatItem>() {

    init {
        // Each prevItemLookup reads the adapter's current items at bind time. It returns null for
        // the first row or for any index out of range; for example, position 0 gives index -1 and
        // so null.
        if (useNewChatLayouts) {
            addLayout(
                ChatItemLayouts.newSelfChatMessageItemLayout(
                    formatTime = ChatItemSupport.timeFormatter,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                )
            )
            addLayout(
                ChatItemLayouts.remoteChatMessageItemLayoutNew(
                    formatTime = ChatItemSupport.timeFormatter,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                )
            )
            addLayout(
                ChatItemLayouts.newUnsentChatMessageItemLayout(
                    formatTime = ChatItemSupport.timeFormatter,
                    onRetryClicked = onRetryClicked,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                ),
            )
        } else {
            addLayout(
                ChatItemLayouts.selfChatMessageItemLayout(
                    formatTime = ChatItemSupport.timeFormatter,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                )
            )
            addLayout(
                ChatItemLayouts.remoteChatMessageItemLayout(
                    formatTime = ChatItemSupport.timeFormatter,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                )
            )
            addLayout(
                ChatItemLayouts.unsentChatMessageItemLayout(
                    formatTime = ChatItemSupport.timeFormatter,
                    onRetryClicked = onRetryClicked,
                    prevItemLookup = { position ->
                        val index = position - 1
                        if (index in items.indices) items[index] else null
                    },
                ),
            )
        }
        // Image messages get the shared loader instead of a previous item lookup.
        addLayout(
            ChatItemLayouts.imageChatMessageItemLayout(
                formatTime = ChatItemSupport.timeFormatter,
                loadImage = ChatItemSupport.imageLoader,
            ),
        )
        addLayout(
            ChatItemLayouts.statusChatMessageItemLayout(
                formatTime = ChatItemSupport.timeFormatter,
            ),
        )

        addLayout(ChatItemSupport.driverCardLayout())
        // Stable ids must be enabled before the adapter gets observers, that is, before it is set
        // on a RecyclerView, or RecyclerView throws. The ids come from getItemId below.
        setHasStableIds(true)
    }

    /**
     * Returns the stable id for the row at position, so an unchanged message keeps its id across
     * list updates and RecyclerView can match its row.
     */
    override fun getItemId(position: Int): Long {
        // Throws IndexOutOfBoundsException if position is outside items.
        val item = items[position]
        // Self messages from a Self originator are keyed by clientId instead of the message id.
        // All other message items use the message id. Every id is a 32-bit hash widened to Long.
        // Items of any other type, such as the driver card, use their position, so their id
        // changes when rows are inserted above them.
        return when (item) {
            is SelfChatMessageItem -> when (val originator = item.chatMessage.originator) {
                is Originator.Self -> originator.clientId.hashCode().toLong()
                else -> item.chatMessage.id.hashCode().toLong()
            }

            is ImageChatMessageItem -> item.chatMessage.id.hashCode().toLong()
            is RemoteChatMessageItem -> item.chatMessage.id.hashCode().toLong()
            is StatusChatMessageItem -> item.chatMessage.id.hashCode().toLong()
            is UnsentChatMessageItem -> item.chatMessage.id.hashCode().toLong()
            else -> position.toLong()
        }
    }
}
