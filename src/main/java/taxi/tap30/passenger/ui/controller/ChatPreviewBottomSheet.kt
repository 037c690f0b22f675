/*
 * Shows a bottom sheet that previews recent chat messages for a room, with a row of suggested
 * replies, and animates the sheet's height to fit its content. Chat state from the room's view
 * model is debounced by 100 ms and then pushed into the message and suggestion adapters. The
 * message count and the submit layout's visibility go to the preview view model, and its
 * bottomSheetHeight is animated onto the layout and the BottomSheetBehavior. Tapping a suggestion
 * sends it, disables further input and dismisses the sheet once the message posts. The listener
 * receives slide progress, a request to open the full chat, and a dismiss call when the view is
 * destroyed.
 */
package taxi.tap30.passenger.ui.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.errors.valueAnimatorRunnable
import app.chat.adapter.toAdapterItems
import app.chat.model.ChatMessage
import app.chat.model.RoomIdUtils
import app.chat.model.SuggestedReply
import app.feature.FeatureFlags
import app.text2.getScreenSize
import clicks.setSafeOnClickListener
import app.ui.items.ChatItemAnimator
import extensions.dp
import app.util2.setHeight
import chat.di.ChatMessageAdapter
import chat.di.ChatPreviewViewModel
import chat.di.SuggestedReplyAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.ui.binding3.ChatPreviewLayoutBinding
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tapsi.passengers.R
import taxi.tapsi.viewmodel.VelbeTixViewModel

class ChatPreviewBottomSheet :
    BaseBottomSheetDialogFragment(
        R.layout.chat_preview_layout,
        R.style.BottomSheetDialogRoundedTap30
    ) {
    /**
     * Reads the "roomId" argument written by the companion invoke; the !! throws if the fragment
     * was created without it.
     */
    private val roomId: RoomIdUtils by lazy {
        RoomIdUtils(requireArguments().getString("roomId")!!)
    }
    private val viewBinding by viewBound { ChatPreviewLayoutBinding.bind(it) }
    /**
     * Kept so the end of the height animation can compare the last visible and last completely
     * visible positions.
     */
    private var layoutManager: LinearLayoutManager? = null
    private val previewViewModel: ChatPreviewViewModel by sharedViewModel()

    /**
     * The chat view model is built with this room id, so the lazy roomId is read on first access.
     */
    private val chatViewModel: VelbeTixViewModel by viewModel {
        parametersOf(roomId)
    }

    private val rideViewModel: RideViewModel by lazy {
        val sharedRideViewModel: RideViewModel by sharedViewModel()
        sharedRideViewModel
    }

    var chatPreviewBottomSheetListener: ChatPreviewBottomSheetListener? = null
    private var screenHeight = 0f
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var heightAnimator: ValueAnimator? = null

    private val heightAnimationDelay = 100L
    private var heightUpdateJob: Job? = null
    /**
     * Last ride status seen, so a layout pass is requested only when the status actually changes,
     * not on every ride state emission.
     */
    private var rideStatus: RideStatus? = null
    /**
     * Once set, later preview message updates are ignored, so the list stays as it was while the
     * sheet waits to dismiss.
     */
    private var isSuggestedReplySent = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val sheetDialog = dialog as BottomSheetDialog
        val behavior = sheetDialog.behavior
        // Starts not fitting contents; the height animator switches this to true once it sets
        // explicit heights.
        behavior.isFitToContents = false
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // Equals 1 + slideOffset, so an offset of 0 reports 1 and an offset of -0.25,
                // sliding toward hidden, reports 0.75.
                chatPreviewBottomSheetListener?.chatOpenPercentageChanged(1f - -1 * slideOffset)
            }
        })
        sheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog = sheetDialog
        rideViewModel.observe(viewLifecycleOwner) { newState ->
            if (rideStatus != newState.activeRide.data?.status) {
                requestLayoutOfView()
                rideStatus = newState.activeRide.data?.status
            }
        }

        // The window background carries the dim colour, and the system dim flag is cleared so the
        // two do not stack.
        val dimmColor = context?.resources?.getColor(R.color.dimm)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(dimmColor!!))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Paired with chatViewModel.viewDestroyed in notifyViewDestroyed when the view goes away.
        chatViewModel.chatViewCreated(fromHistory = false)
        screenHeight = getScreenSize(context?.resources)
        // The parent height must reach the preview view model before updateParentHeight below asks
        // it for a sheet height.
        previewViewModel.setParentHeight(screenHeight.toInt())
        val chatMessageAdapter =
            ChatMessageAdapter(
                useNewChatLayouts = FeatureFlags.previewChat.enabled,
                { chatMessage -> chatViewModel.resendMessage(chatMessage) }
            )
        viewBinding.close.setSafeOnClickListener { dismissAllowingStateLoss() }
        previewViewModel.observe(viewLifecycleOwner) { newState ->
            animateSheetHeight(newState.bottomSheetHeight)
        }
        // White fades to transparent upward over the suggested replies, and right to left over
        // their start edge.
        viewBinding.suggestedReplyShadowLayout.background =
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors =
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        Color.TRANSPARENT
                    )
            }
        viewBinding.suggestedReplyStartShadowLayout.background =
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT
                colors =
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        Color.TRANSPARENT
                    )
            }
        updateParentHeight()
        viewBinding.velbeTixList.adapter = chatMessageAdapter
        viewBinding.velbeTixList.setItemAnimator(ChatItemAnimator(chatMessageAdapter))
        viewBinding.velbeTixList.setHasFixedSize(true)
        // consumeTouch returns true for every event, so the user cannot scroll the list by hand.
        viewBinding.velbeTixList.setOnTouchListener { view, event -> consumeTouch(view, event) }
        layoutManager = LinearLayoutManager(context)
        viewBinding.velbeTixList.layoutManager = layoutManager
        viewBinding.keyboardIcon.setSafeOnClickListener {
            dismissAllowingStateLoss()
            chatPreviewBottomSheetListener?.openChatScreen()
        }
        val suggestedReplyAdapter =
            SuggestedReplyAdapter {
                // The list is disabled after the first tap, so only one suggested reply is sent
                // and only one posting observer is registered.
                val isEnabled = viewBinding.suggestedReplyList.isEnabled
                if (isEnabled.not()) return@SuggestedReplyAdapter
                chatViewModel.sendSuggestedReply(it)
                chatViewModel.postingMessageLiveData.observe(viewLifecycleOwner) {
                    if (it.data is ChatMessage.Chat) {
                        isSuggestedReplySent = true
                        // Waits 400 ms, the 300 ms height animation plus the 100 ms debounce,
                        // before dismissing.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                dismissAllowingStateLoss()
                            },
                            300 + heightAnimationDelay
                        )
                    }
                }
                viewBinding.keyboardIcon.alpha = 0.5f
                viewBinding.keyboardIcon.isEnabled = false
                viewBinding.suggestedReplyList.alpha = 0.5f
                viewBinding.suggestedReplyList.isEnabled = false
            }
        viewBinding.suggestedReplyList.adapter = suggestedReplyAdapter

        // Bursts of state within 100 ms collapse into one update using the last state; messages
        // are applied only when the list is non-empty and no suggestion has been sent.
        chatViewModel.observe(viewLifecycleOwner) { newState ->
            velbeTixStateDebounce {
                updateSuggestedReplies(
                    suggestedReplyAdapter,
                    newState.suggestedReplies
                )

                newState.previewMessages.data?.let {
                    if (it.size > 0) {
                        if (!isSuggestedReplySent) {
                            updateMessages(chatMessageAdapter, it)
                            updateParentHeight()
                        }
                    }
                }
            }
        }
    }

    // Runs the update after a delay; a newer call cancels the pending one.
    private fun velbeTixStateDebounce(
        delayMillis: Long = heightAnimationDelay,
        lifecycleScope: CoroutineScope = viewLifecycleOwner.lifecycleScope,
        onHeightUpdate: () -> Unit
    ) {
        // Cancelling the pending job means only the newest call's block runs; a call every 50 ms
        // would defer the update until the calls stop.
        heightUpdateJob?.cancel()
        heightUpdateJob =
            lifecycleScope.launch {
                delay(delayMillis)
                if (lifecycleScope.isActive) {
                    onHeightUpdate()
                }
            }
    }

    fun releaseResources() {
        notifyViewDestroyed()
        previewViewModel.viewDestroyed()
        // The job is not cancelled here; it runs in the view lifecycle scope, which androidx
        // cancels when the view is destroyed.
        heightUpdateJob = null
        cancelHeightAnimation()
    }

    private fun requestLayoutOfView() {
        view?.requestLayout()
    }

    private fun scrollToLatestMessage(layout: RecyclerView) {
        // Scrolls to the last index, so with five items it targets position 4; the adapter must
        // already be set.
        val messageCount = layout.adapter!!.itemCount
        layout.smoothScrollToPosition(messageCount - 1)
    }

    private fun cancelHeightAnimation() {
        heightAnimator?.cancel()
        heightAnimator = null
    }

    private fun updateParentHeight() {
        val chatState = chatViewModel.currentState
        // Falls back to one row when there is no message data; the preview view model's height
        // result is delivered through the observer that calls animateSheetHeight.
        val rowCount = chatState.previewMessages.data?.size ?: 1
        previewViewModel.updateHeight(rowCount, viewBinding.chatMessageSubmitLayout.isVisible)
    }

    private fun animateSheetHeight(
        sheetHeight: Int
    ) {
        // Converts the current pixel height to dp by dividing by density; 600 px at density 2
        // gives 300.
        val currentHeight: Float = viewBinding.chatBottomSheetLayout.height / Resources.getSystem().displayMetrics.density
        // A target at or above the screen height starts no animation and leaves any running one
        // alone; this also keeps the final halfExpandedRatio below 1.
        if (sheetHeight >= screenHeight) return
        cancelHeightAnimation()
        heightAnimator =
            valueAnimatorRunnable(currentHeight.toInt(), sheetHeight, 300L) {
                // Zero values are skipped so the sheet is never set to zero height mid-animation.
                if (it == 0) return@valueAnimatorRunnable
                viewBinding.chatBottomSheetLayout.setHeight(it.dp)
                val bottomSheetDialog = bottomSheetDialog ?: return@valueAnimatorRunnable
                bottomSheetDialog.behavior.peekHeight = it.dp
                bottomSheetDialog.behavior.isFitToContents = true
                // Offsets the expanded sheet by the remaining screen height; with a screen of 800
                // and a value of 300, the offset is 500 dp and the ratio 300/800 = 0.375.
                bottomSheetDialog.behavior.expandedOffset = (screenHeight - it).toInt().dp
                bottomSheetDialog.behavior.halfExpandedRatio = it / screenHeight
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        heightAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (heightAnimator != null || view != null) {
                    // If the last visible item is only partly shown, the two positions differ and
                    // the list scrolls to the newest message.
                    val lastCompletelyVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
                    if (lastCompletelyVisible != layoutManager?.findLastVisibleItemPosition()) {
                        scrollToLatestMessage(viewBinding.velbeTixList)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        heightAnimator?.start()
    }

    private fun updateMessages(
        adapter: ChatMessageAdapter,
        messages: List<ChatMessage>
    ) {
        // The driver's profile image is copied into each Chat message; other message types pass
        // through unchanged.
        val driverProfileUrl = rideViewModel.driverImageProfile.value?.data
        val previewMessages =
            messages
                .map {
                    if (it is ChatMessage.Chat) {
                        it.copy(driverImageUrl = driverProfileUrl)
                    } else {
                        it
                    }
                }.toAdapterItems()

        // Equal item lists skip the adapter update and the scroll, so repeated identical states
        // cause no redraw.
        if (previewMessages == adapter.items) return
        adapter.setItemsAndNotify(previewMessages)
        // Scrolls to the newest message only when the preview view model reports the sheet height
        // as limited.
        if (previewViewModel.isLimitedHeight()) {
            scrollToLatestMessage(viewBinding.velbeTixList)
        }
    }

    private fun updateSuggestedReplies(
        adapter: SuggestedReplyAdapter,
        suggestedReplies: List<SuggestedReply>
    ) {
        // An unchanged list is ignored; otherwise the shadow and the list are shown only when
        // suggestions exist, and the list returns to the first suggestion.
        if (suggestedReplies == adapter.items) return
        viewBinding.suggestedReplyShadowLayout.isVisible = suggestedReplies.isNotEmpty()
        adapter.setItemsAndNotify(suggestedReplies)
        viewBinding.suggestedReplyList.isVisible = suggestedReplies.isNotEmpty()
        viewBinding.suggestedReplyList.scrollToPosition(0)
    }

    override fun onDestroyView() {
        // Releasing first cancels the height animator and the chat view, so no callback runs
        // against a destroyed view; the listener is told to dismiss and then dropped.
        releaseResources()
        super.onDestroyView()
        chatPreviewBottomSheetListener?.dismiss()
        chatPreviewBottomSheetListener = null
    }

    private fun notifyViewDestroyed() {
        // With no context attached, the chat view model is not told the view was destroyed.
        context?.let { context ->
            chatViewModel.viewDestroyed(context)
        }
    }

    // The preview list only scrolls programmatically, so all touches are consumed.
    private fun consumeTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        return true
    }

    /**
     * Callbacks for the host: slide progress from onSlide, a request to open the full chat from
     * the keyboard icon, and dismissal from onDestroyView.
     */
    interface ChatPreviewBottomSheetListener {
        fun chatOpenPercentageChanged(openPercentage: Float)

        fun openChatScreen()

        fun dismiss()
    }

    companion object {
        /**
         * Lets callers write ChatPreviewBottomSheet(roomId, listener); the room id goes into the
         * arguments, while the listener is only assigned as a field.
         */
        operator fun invoke(
            roomId: RoomIdUtils,
            chatPreviewBottomSheetListener: ChatPreviewBottomSheetListener
        ): ChatPreviewBottomSheet {
            val chatPreviewBottomSheet = ChatPreviewBottomSheet()
            val bundle = Bundle()
            bundle.putString("roomId", roomId.value)
            chatPreviewBottomSheet.arguments = bundle
            chatPreviewBottomSheet.chatPreviewBottomSheetListener = chatPreviewBottomSheetListener
            return chatPreviewBottomSheet
        }
    }
}
