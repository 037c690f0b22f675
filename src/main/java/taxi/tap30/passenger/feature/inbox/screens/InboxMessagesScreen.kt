/*
 * Shows the inbox message list by rendering the view model's message state into a swipe-refresh
 * recycler plus error and empty-state views. On each state emission, loading clears the error and
 * empty views and drives the spinner. Success fills the adapter, sets the unread header, hides the
 * error and toggles the empty view. Failure shows an error title. Pull-to-refresh and the error
 * button both ask the view model to refresh, and tapping a row navigates to its details by message
 * id.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.inbox.LayoutIds
import app.inbox.R
import app.inbox.databinding.InboxMessageItemBinding
import app.inbox.databinding.InboxMessagesBinding
import app.state.Loading
import app.state.Fail
import app.state.Success
import extensions.dp
import app.theme.getColorFromTheme
import app.util2.boldTypeFace
import app.util2.load
import app.util2.regularTypeFace
import app.util2.taggedHolder
import app.util2.toJalaliDateExpression
import app.util2.toLocaleDigits
import clicks.setSafeOnClickListener
import feature.inbox.ui.InboxNavigationDirections
import feature.inbox.viewmodel.InboxViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.inbox.InboxMessage

class InboxMessagesScreen : BaseFragment() {

    override val layoutId = LayoutIds.screen_inbox_messages

    private val viewModel by viewModel<InboxViewModel>()
    private val viewBinding by viewBound(InboxMessagesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, and its click callback navigates
        // with the tapped message's id.
        val messagesAdapter = MessagesAdapter(onMessageClicked = {
            findNavController().navigate(InboxNavigationDirections.inboxToDetails(it.id))
        })

        viewBinding.inboxToolbar.setNavigationOnClickListener {
            pressBackOnActivity()
        }
        // The empty views start hidden and appear only once a successful load returns an empty
        // list.
        viewBinding.setEmptyState(false)
        viewBinding.inboxMessagesRecycler.adapter = messagesAdapter
        viewBinding.inboxMessagesRecycler.layoutManager =
            LinearLayoutManager(context)

        viewBinding.inboxMessagesLoading.setOnRefreshListener {
            viewModel.refresh()
        }

        viewBinding.inboxMessageErrorButton.setSafeOnClickListener {
            viewModel.refresh()
        }

        // The loading state is applied first on every emission, so a Success or Fail emission also
        // stops the spinner before its own branch runs.
        viewModel.observe(viewLifecycleOwner) { vs ->
            viewBinding.setLoadingState(vs.messages is Loading)
            if (vs.messages is Success) {
                showMessages(messagesAdapter, vs.messages.data)
            }
            when (vs.messages) {
                is Fail -> {
                    // A failure without a title falls back to the generic unknown server error
                    // string.
                    showError(
                        vs.messages.title ?: getString(R.string.error_parser_server_unknown_error)
                    )
                }
                else -> Unit
            }

        }

    }

    private fun InboxMessagesBinding.hideError() {
        inboxMessageErrorTitle.isVisible = false
        inboxMessageErrorButton.isVisible = false
    }

    override fun showError(errorTitle: String) {
        viewBinding.inboxMessageErrorTitle.text = errorTitle
        viewBinding.inboxMessageErrorTitle.isVisible = true
        viewBinding.inboxMessageErrorButton.isVisible = true
    }

    private fun showMessages(messagesAdapter: MessagesAdapter, message: List<InboxMessage>) {
        messagesAdapter.setItemsAndNotify(message)
        // The unread count is read from the view model's current state rather than derived from
        // the list passed in. For example, a count of 3 is turned into locale digits inside the
        // unread title, while 0 leaves the header blank.
        val unreadCount = viewModel.currentState.unreadCount()
        viewBinding.unreadText.text = if (unreadCount > 0) {
            getString(R.string.inbox_unread_title, unreadCount.toLocaleDigits(false))
        } else {
            ""
        }
        viewBinding.hideError()
        // An empty list shows the icon, title and description together.
        viewBinding.setEmptyState(message.isEmpty())
    }


    private fun InboxMessagesBinding.setEmptyState(isEmpty: Boolean) {
        inboxMessagesEmptyIcon.isVisible = isEmpty
        inboxMessageEmptyTitle.isVisible = isEmpty
        inboxMessageEmptyDescription.isVisible = isEmpty
    }

    /**
     * Only the start of loading clears the error and empty views. When loading ends, they are left
     * for the Success or Fail branch to set.
     */
    private fun InboxMessagesBinding.setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            hideError()
            setEmptyState(false)
        }
        inboxMessagesLoading.isRefreshing = isLoading
    }


    class MessagesAdapter(
        val onMessageClicked: (InboxMessage) -> Unit
    ) : ItemListAdapter<InboxMessage>() {
        init {
            addLayout(AdapterLayoutSpec(InboxMessage::class, LayoutIds.inbox_message_item) { message ->
                val itemBinding = taggedHolder {
                    InboxMessageItemBinding.bind(this)
                }
                // One colour, picked by the seen flag, is used both as the read indicator's
                // background and as the tint of the important icon.
                val color = context.getColorFromTheme(
                    if (message.seen) R.color.colorLightDisable else R.color.colorTertiary2
                )
                itemBinding.inboxMessageReadIndicator.setBackgroundColor(color)
                // The thumbnail is loaded with a 5dp corner radius only when the message has one.
                message.thumbnail?.let {
                    itemBinding.inboxImage.load(it, radius = 5.dp)
                }
                itemBinding.messageImportantIndicator.isVisible = message.isImportant
                itemBinding.messageImportantIndicator.setColorFilter(color)
                itemBinding.messageTitle.text = message.title
                itemBinding.messageSubtitle.text = message.shortMessage
                itemBinding.messageDate.text = message.createdAt.toJalaliDateExpression()
                // Read status is shown by title weight as well as colour: regular for seen
                // messages and bold for unseen ones.
                if (message.seen) {
                    itemBinding.messageTitle.typeface = regularTypeFace(context)
                } else {
                    itemBinding.messageTitle.typeface = boldTypeFace(context)
                }
                itemBinding.inboxMessageItem.setSafeOnClickListener {
                    onMessageClicked(message)
                }
            })
        }
    }

}
