/*
 * Supplies an ImageView update callback that leaves the view unchanged.
 */
package app.compose

import android.widget.ImageView
import kotlin.Function1

object NoOpImageViewUpdate : Function1<ImageView, Unit> {
    override fun invoke(imageView: ImageView) = Unit
}
