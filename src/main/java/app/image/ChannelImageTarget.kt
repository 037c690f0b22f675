/*
 * Turns a Glide load into states sent on a coroutine channel. A load start sends Started, and a
 * clear sends Cleared. A failure sends Failed with the error drawable and the last stored
 * exception. Clear and failure also close the channel, and success leaves onResourceReady empty.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * A non-positive width or height becomes Int.MIN_VALUE, which is Glide's original-size marker. For
 * example, IntSize(0, 300) requests the original width and a height of 300.
 */
internal class ChannelImageTarget(
    size: IntSize,
    private val producerScope: ProducerScope<SocketStateHolder>,
) : CustomTarget<Any>(
    size.width.takeIf { it > 0 } ?: Int.MIN_VALUE,
    size.height.takeIf { it > 0 } ?: Int.MIN_VALUE,
) {

    private var error: Throwable? = null

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        producerScope.trySendBlocking(SocketStateHolder.Started)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        producerScope.trySendBlocking(SocketStateHolder.Cleared)
        producerScope.channel.close()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // error is null here unless updateFailException ran before this callback.
        producerScope.trySendBlocking(SocketStateHolder.Failed(errorDrawable, error))
        producerScope.channel.close()
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
    }

    fun updateFailException(exception: Throwable?) {
        this.error = exception
    }
}
