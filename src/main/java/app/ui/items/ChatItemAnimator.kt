/*
 * Animates item additions in the chat list: an added holder whose adapter item is exactly a
 * RemoteChatMessageItem starts offset and eases back to its laid-out position over 300 ms, while
 * other adds, changes, moves and removals get no animation. The animator looks up the item in the
 * given adapter's list at the holder's adapter position, so it must be the adapter that feeds this
 * RecyclerView. Each add is reported done through dispatchAddFinished, either when the view
 * animation ends or at once.
 */
package app.ui.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import chat.di.ChatMessageAdapter
import app.chat.item.RemoteChatMessageItem
import recycler.ItemListAdapter

class ChatItemAnimator(val chatAdapter: ChatMessageAdapter) : SimpleItemAnimator() {

    // Only items of one message type slide in from the lower left; all other changes are not animated.
    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {

        // Only items whose class is exactly RemoteChatMessageItem get the slide-in. Every other add gets no
        // animation from this method.
        if (viewHolder is ItemListAdapter.ViewHolder && chatAdapter.items[viewHolder.adapterPosition]::class == RemoteChatMessageItem::class) {
            with(viewHolder) {
                // Offsets are in pixels, 150 down and 150 left; the ViewPropertyAnimator then
                // brings both back to 0 so the view ends where layout placed it.
                itemView.translationY = 150f
                itemView.translationX = -150f
                itemView
                    .animate()
                    .translationY(0f)
                    .translationX(0f)
                    .setInterpolator(DecelerateInterpolator(1f))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Reporting the add finished only when the animation ends tells
                            // RecyclerView when this holder's add is over.
                            dispatchAddFinished(viewHolder)
                        }
                    })
                    .start()
            }
        } else {
            // Non-matching adds are completed at once, with the view left untouched.
            dispatchAddFinished(viewHolder)
        }
        // False tells RecyclerView that no later runPendingAnimations call is needed, since any
        // animation has already been started here.
        return false
    }

    override fun runPendingAnimations() {

    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // Changes, moves and removals are not animated; each of these returns false.
        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        return false
    }

    override fun endAnimations() {

    }

    override fun animateRemove(holder: RecyclerView.ViewHolder)
            : Boolean {
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {

    }

    override fun isRunning(): Boolean {
        return false
    }


}
