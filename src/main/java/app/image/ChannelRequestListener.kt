/*
 * Reports a Glide request's outcome on a coroutine channel. On failure it only hands the exception
 * to failException and returns false, so Glide still calls the target's onLoadFailed. On success
 * it sends Success with the resource and the mapped data source, then closes the channel.
 */
package app.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ChannelRequestListener(
    private val producerScope: ProducerScope<SocketStateHolder>,
    private val failException: (Throwable?) -> Unit,
) : RequestListener<Any> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Any>?,
        anyCached: Boolean
    ): Boolean {
        failException(exception)
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource,
        dataResource: Boolean,
    ): Boolean {
        producerScope.trySendBlocking(
            SocketStateHolder.Success(
                resource,
                DataSourceMapper.map(dataSource)
            )
        )
        producerScope.channel.close()
        // Returning true tells Glide the result is handled, so the target's onResourceReady is not
        // called.
        return true
    }
}
