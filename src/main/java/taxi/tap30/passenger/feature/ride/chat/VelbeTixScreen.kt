/*
 * Shows a ride chat room and keeps it in sync with two view models. VelbeTixViewModel, keyed by
 * the room id from the navigation args, supplies messages, suggested replies and chat config. The
 * shared RideViewModel controls the call button and closes the screen when the ride leaves an
 * active state. onViewCreated wires the views and adapters, subscribes to both models, and then
 * calls chatViewCreated. Each state update rebuilds the message list with a driver card on top and
 * sets up message input once, when the config has loaded.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.adapter.toAdapterItems
import app.chat.model.ChatConfig
import app.chat.model.ChatMessage
import app.chat.model.RoomIdUtils
import app.chat.util.ChatMessageInput
import app.di.R
import app.feature.FeatureFlags
import app.util2.PhoneCallUtils
import app.util2.ScrollPagination
import chat.di.ChatMessageAdapter
import chat.di.VelbeTixArgs
import chat.di.ChatDriverCard
import chat.di.SuggestedReplyAdapter
import chat.di.SuggestedReplyListAdapter
import org.koin.core.parameter.parametersOf
import recycler.ItemListAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tapsi.viewmodel.VelbeTixViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.binding.VelbeTixBinding
import androidx.navigation.NavArgsLazy
import clicks.setSafeOnClickListener

class VelbeTixScreen : BaseFragment() {

    /**
     * Reading args before the fragment has arguments throws IllegalStateException instead of
     * returning empty args.
     */
    private val args: VelbeTixArgs by NavArgsLazy(VelbeTixArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The room id from args is passed as a Koin parameter, so args must be readable when this is
     * first accessed.
     */
    private val chatViewModel: VelbeTixViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, VelbeTixViewModel::class) { parametersOf(RoomIdUtils(args.roomId)) }
    }
    private val viewBinding by viewBound(VelbeTixBinding::bind)
    private val rideViewModel: RideViewModel by lazy {
        getSharedViewModel(null, RideViewModel::class, null)
    }
    /**
     * Config can load on many state updates, so this flag keeps ChatMessageInput from being set up
     * more than once.
     */
    private var chatSetupDone: Boolean = false

    override val layoutId: Int
        get() = R.layout.screen_ride_chat

    override val applyTopMargin: Boolean = false

    fun navigateBack() {
        // The keyboard is hidden before the back press, while this fragment's views still exist.
        hideKeyboard()
        pressBackOnActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told only when a context is still attached; with no context the call
        // is skipped.
        context?.let { chatViewModel.viewDestroyed(it) }
    }

    override fun onResume() {
        super.onResume()
        chatViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarText.text = requireContext().getString(R.string.chat_page_title, args.title)
        viewBinding.toolbar.setNavigationOnClickListener(::handleNavigationClick)

        val sendMessageButton = view.findViewById<ImageView>(R.id.chatMessageSendButton)!!
        // The send button starts disabled and greyed out with a zero-saturation colour matrix
        // until message input is set up.
        sendMessageButton.isEnabled = false
        val desaturatedColorMatrix = ColorMatrix().apply {
            setSaturation(0f)
        }
        sendMessageButton.colorFilter = ColorMatrixColorFilter(desaturatedColorMatrix)

        viewBinding.velbeTixCallButton.setSafeOnClickListener {
            PhoneCallUtils.makePhoneCall(requireContext(), args.phoneNumber)
        }

        // Tapping a message in the adapter asks the view model to resend that message.
        val chatAdapter = ChatMessageAdapter {
            chatViewModel.resendMessage(it)
        }

        with(viewBinding.velbeTixList) {
            setHasFixedSize(true)
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(this@VelbeTixScreen.context)
            itemAnimator = DefaultItemAnimator()
        }

        // Any layout change to the root view, such as the keyboard opening, triggers a jump toward
        // the last item.
        view.addOnLayoutChangeListener(::onLayoutChangeScrollToBottom)
        (viewBinding.velbeTixList.itemAnimator as SimpleItemAnimator).apply {
            // With change animations off and all durations at zero, frequent list rebuilds update
            // in place without flicker.
            supportsChangeAnimations = false
            addDuration = 0L
            removeDuration = 0L
            changeDuration = 0L
        }

        viewBinding.velbeTixList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The end check runs first, so if both ends are reached at once, as in a short
                // list, only reachedEndOfMessages fires.
                when {
                    ScrollPagination.hasReachedTheEnd(layoutManager, recyclerView) ->
                        chatViewModel.reachedEndOfMessages()
                    ScrollPagination.hasReachedTheBeginning(layoutManager, recyclerView) ->
                        chatViewModel.reachedBeginningOfMessages()
                }
            }
        })

        // The feature flag picks the adapter type; both types send the chosen reply and hide the
        // keyboard.
        val suggestedRepliesAdapter: RecyclerView.Adapter<ItemListAdapter.ViewHolder> = if (FeatureFlags.previewChat.enabled) {
            SuggestedReplyAdapter {
                chatViewModel.sendSuggestedReply(it)
                hideKeyboard()
            }
        } else {
            SuggestedReplyListAdapter {
                chatViewModel.sendSuggestedReply(it)
                hideKeyboard()
            }
        }

        with(viewBinding.suggestedReplyList) {
            adapter = suggestedRepliesAdapter
        }

        // An empty list is pushed first so the driver card shows before any state arrives.
        updateMessages(chatAdapter, emptyList())

        chatViewModel.subscribeOnView { state ->
            updateSuggestedReplies(suggestedRepliesAdapter, state)
            updateMessages(chatAdapter, state.messages.data ?: emptyList())

            // This runs on every state update once config is loaded, and setupMessageSubmit
            // ignores calls after the first.
            state.config.onLoad { setupMessageSubmit(view, it) }
        }

        // This is called after the subscription is in place, so the first state it produces is not
        // missed.
        chatViewModel.chatViewCreated(viewDidResume = true)

        rideViewModel.subscribeOnView { state ->
            viewBinding.velbeTixCallButton.visibility = if (state.isHearingImpaired) View.GONE else View.VISIBLE
            // Any of these four statuses means there is no ongoing ride to chat about, so the
            // screen closes.
            if (state.activeRide.data?.status in listOf(
                    RideStatus.DRIVER_NOT_FOUND,
                    RideStatus.FINDING_DRIVER,
                    RideStatus.FINISHED,
                    RideStatus.CANCELED
                )
            ) {
                navigateBack()
            }
        }

        // Draws a fade from the text field colour at the bottom to fully transparent at the top,
        // above the suggested replies.
        viewBinding.suggestedReplyShadowLayout.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            colors = intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorChatTextFieldBackground
                ), 0
            )
        }

        if (args.focusOnTypingEnabled) viewBinding.chatMessageSubmitLayout.requestFocus()
    }

    private fun handleNavigationClick(view: View) {
        navigateBack()
    }

    // Scrolls to the last message whenever the layout changes.
    private fun onLayoutChangeScrollToBottom(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Any null in this chain skips the scroll.
        viewBinding.velbeTixList?.adapter?.itemCount?.let {
            viewBinding.velbeTixList.smoothScrollToPosition(it - 1)
        }
    }

    private fun scrollListToBottomDelayed(list: RecyclerView) {
        // The 50 ms delay lets the adapter apply its new items first, and runCatching drops any
        // exception from the scroll, such as a null adapter.
        list.postDelayed({
            kotlin.runCatching {
                list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
            }
        }, 50L)
    }

    private fun setupMessageSubmit(view: View, chatConfig: ChatConfig) {
        if (chatSetupDone.not()) {
            val chatMessageInput = ChatMessageInput()
            chatMessageInput.setup(view.findViewById<View>(R.id.chatMessageSubmitLayout)!!, chatConfig.maxMessageLength) {
                chatViewModel.postMessage(it)
            }
            chatSetupDone = true
        }
    }

    // The ride header always comes first, followed by the messages.
    private fun updateMessages(chatAdapter: ChatMessageAdapter, messages: List<ChatMessage>) {
        // This is computed before the adapter is replaced. For example, an adapter holding 4 items
        // that receives 4 messages gives 5 != 4, so the list scrolls. If the message count is
        // unchanged, as when only a message's status changes, the list does not scroll.
        val newListSize = messages.size + 1 != chatAdapter.items.size
        chatAdapter.setItemsAndNotify(
            listOf(ChatDriverCard(args.title, args.description, rideViewModel.driverImageProfile.value?.data, args.plateNumber as DriverPlateNumber)) +
                messages.toAdapterItems()
        )
        if (newListSize) scrollListToBottomDelayed(viewBinding.velbeTixList)
    }

    private fun updateSuggestedReplies(suggestedReplyListAdapter: RecyclerView.Adapter<ItemListAdapter.ViewHolder>, state: VelbeTixViewModel.ChatState) {
        viewBinding.suggestedReplyShadowLayout.visibility = if (state.suggestedReplies.isNotEmpty()) View.VISIBLE else View.GONE
        // The parameter has the base adapter type, so a type check is needed to reach
        // setItemsAndNotify on either concrete adapter.
        if (suggestedReplyListAdapter is SuggestedReplyListAdapter) {
            suggestedReplyListAdapter.setItemsAndNotify(state.suggestedReplies)
        } else if (suggestedReplyListAdapter is SuggestedReplyAdapter) {
            suggestedReplyListAdapter.setItemsAndNotify(state.suggestedReplies)

        }
        // The list and its shadow layout are shown together only when there is at least one
        // suggested reply.
        viewBinding.suggestedReplyList.visibility = if (state.suggestedReplies.isEmpty()) View.GONE else View.VISIBLE
    }
}
