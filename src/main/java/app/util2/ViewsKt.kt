/*
 * Provides Kotlin extension helpers for Android views, images, fonts, runnables and points, shared
 * by the rest of the app. Most helpers act directly on the receiver view's visibility, layout
 * params, typeface or drawable, so they must be called on the main thread like any view change.
 * The two collapse and expand animations share one pattern: they measure the view's full size in
 * one direction, force that dimension to zero, then let a ValueAnimator write each frame's size
 * back through the applyAnimatedSize helpers. Image loading goes through Glide, with options added
 * to a request builder before into() starts the load.
 */
package app.util2

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import io.github.inflationx.calligraphy3.TypefaceUtils
import resources.R

/**
 * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. Drawables with no
 * intrinsic size, such as a plain color that reports -1, fall back to a 1x1 bitmap, so the result
 * is never empty.
 */
fun Drawable.toBitmap(): Bitmap {
    val bitmap: Bitmap = if (this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
        Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
        )
    } else {
        Bitmap.createBitmap(
                this.intrinsicWidth,
                this.intrinsicHeight,
                Bitmap.Config.ARGB_8888
        )
    }

    val canvas = Canvas(bitmap)

    // Bounds must match the canvas, or the drawable draws at whatever bounds it already had and
    // may be clipped or offset.
    this.setBounds(
            0,
            0,
            canvas.width,
            canvas.height
    )

    this.draw(canvas)

    return bitmap
}


fun View.isRtl(): Boolean {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}


/**
 * Builds a new Runnable that runs the receiver first and then the lambda; neither original is
 * changed.
 */
operator fun Runnable.plus(other: () -> Unit): Runnable = Runnable {
    this.run()
    other()
}

operator fun Runnable.invoke() {
    run()
}

fun boldTypeFace(context: Context): Typeface {
    return TypefaceUtils.load(context.assets, "fonts/Dana-Bold.ttf")
}

fun regularTypeFace(context: Context): Typeface {
    return TypefaceUtils.load(context.assets, "fonts/Dana-Regular.ttf")
}

/**
 * Always installs a vertical LinearLayoutManager; fixedSize only helps when the adapter's contents
 * never change the view's own size.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.setUpAsLinear(fixedSize: Boolean = false, adapter: RecyclerView.Adapter<T>) {
    this.setHasFixedSize(fixedSize)
    this.layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

fun View.show() {
    visibility = View.VISIBLE
}


/**
 * Picks a font asset by language code: "ar", "fa" and "iw" share one family, "en" another, and
 * null or any other code uses the path stored in the font_regular string resource.
 */
fun TextView.regularFont(context: Context = this.context, language: String? = null) {
    typeface = TypefaceUtils.load(
        context.assets,
        when (language) {
            "ar", "fa", "iw" -> {
                "fonts/Dana-Regular.ttf"
            }
            "en" -> {
                "fonts/Roboto_Regular.ttf"
            }
            else -> {
                context.getString(R.string.font_regular)
            }
        }
    )
}

fun TextView.mediumFont(context: Context = this.context, language: String? = null) {
    typeface = TypefaceUtils.load(
        context.assets,
        when (language) {
            "ar", "fa", "iw" -> {
                "fonts/Dana-Medium.ttf"
            }
            "en" -> {
                "fonts/Roboto_Medium.ttf"
            }
            else -> {
                context.getString(R.string.font_medium)
            }
        }
    )
}

fun RadioButton.toggleCheckState() {
    isChecked = !isChecked
}

/**
 * The cast is unchecked, so asking for the wrong LayoutParams subtype fails only where the
 * callback uses a member of T, not here. Reassigning the params afterwards makes the view lay out
 * again with the changes.
 */
fun <T : ViewGroup.LayoutParams> View.applyLayout(callback: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val layoutParams: T = layoutParams as T
    callback(layoutParams)
    this.layoutParams = layoutParams
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible : Boolean){
    if(visible){
        show()
    }else{
        hide()
    }
}


/**
 * Resolves a theme attribute, following references, and uses its raw data value as the filter
 * color, so attrRes should name a color attribute.
 */
fun ImageView.setTintColor(attrRes: Int) {
    setColorFilter(
            TypedValue().apply {
                context.theme.resolveAttribute(
                        attrRes,
                        this,
                        true
                )
            }.data
    )
}

/**
 * Collapses the view to zero height (or width when vertical is false) over 200 ms. A view that is
 * already GONE returns at once and endListener is not called; an INVISIBLE view is made visible
 * and still animates. Visibility is never set to GONE here, so the view stays VISIBLE with zero
 * size unless endListener hides it.
 */
fun View.goneAnimation(vertical: Boolean = true, endListener: () -> Unit) {
    if (visibility == View.GONE) {
        return
    }

    // Measure the view to get its full size in the animated direction
    visibility = View.VISIBLE
    // Vertical mode keeps the current width exactly and lets height grow freely, so measuredHeight
    // is the full content height; horizontal mode does the reverse.
    measure(
        if (vertical)
            View.MeasureSpec.makeMeasureSpec(
                this.width,
                View.MeasureSpec.EXACTLY
            )
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        if (vertical)
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else
            View.MeasureSpec.makeMeasureSpec(
                this.height,
                View.MeasureSpec.EXACTLY
            )
    )

    // Holds the full size in the animated direction, which is the width in horizontal mode despite
    // the name.
    val height = if (vertical) measuredHeight else measuredWidth

    // The other dimension is pinned to its measured value so it does not change while the animated
    // one shrinks.
    layoutParams.apply {
        if (vertical) {
            this.height = 0
            this.width = measuredWidth
        } else {
            this.width = 0
            this.height = measuredHeight
        }
        layoutParams = this
    }

    // Animates from the full size down to 0, e.g. 300 to 0 px; every frame writes its value into
    // the layout params.
    ValueAnimator.ofInt(
        height,
        0
    ).apply {
        duration = 200L
        addUpdateListener {
            applyAnimatedSize(
                this@goneAnimation,
                vertical,
                it
            )
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                endListener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        start()
    }
}

/**
 * Expands a hidden view from zero to its measured size over 200 ms. An already VISIBLE view
 * returns without calling endListener. In vertical mode the measure uses the current width, which
 * is 0 for a view that has not yet been laid out.
 */
fun View.visibleAnimation(vertical: Boolean = true, endListener: () -> Unit) {
    if (visibility == View.VISIBLE) {
        return
    }

    // Measure the view to get its full size in the animated direction
    visibility = View.VISIBLE
    measure(
        if (vertical)
            View.MeasureSpec.makeMeasureSpec(
                this.width,
                View.MeasureSpec.EXACTLY
            )
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        if (vertical)
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else
            View.MeasureSpec.makeMeasureSpec(
                this.height,
                View.MeasureSpec.EXACTLY
            )
    )

    val height = if (vertical) measuredHeight else measuredWidth

    layoutParams.apply {
        if (vertical) {
            this.height = 0
        } else {
            this.width = 0
        }
        layoutParams = this
    }

    ValueAnimator.ofInt(
        0,
        height
    ).apply {
        duration = 200L
        addUpdateListener {
            applyVisibleAnimatedSize(
                this@visibleAnimation,
                vertical,
                it
            )
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                endListener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        start()
    }
}

/**
 * Copies the animator's current Int value into the height or width and reassigns the params so the
 * change is laid out.
 */
fun applyAnimatedSize(view: View, vertical: Boolean, animator: ValueAnimator) {
    view.layoutParams.apply {
        if (vertical) {
            height = animator.animatedValue as Int
        } else {
            width = animator.animatedValue as Int
        }
        view.layoutParams = this
    }
    view.invalidate()
}

fun applyVisibleAnimatedSize(view: View, vertical: Boolean, animator: ValueAnimator) {
    view.layoutParams.apply {
        if (vertical) {
            height = animator.animatedValue as Int
        } else {
            width = animator.animatedValue as Int
        }
        view.layoutParams = this
    }
    view.invalidate()
}

/**
 * Calls action when the scroll view, moving down, reaches the bottom of its last child and the
 * recycler's last item is on screen. Example: 5 visible items starting at position 15 of 20 gives
 * 5 + 15 >= 20, so action runs. The recycler must use a LinearLayoutManager or the cast throws.
 */
fun NestedScrollView.addLoadMoreForLinearRecyclerViewLayoutManager(
    action: () -> Unit,
    recyclerView: RecyclerView
) {
    // scrollY > oldScrollY limits the check to downward scrolls, so scrolling back up at the
    // bottom does not trigger another load.
    setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
        if (v.getChildAt(v.childCount - 1) != null &&
            scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
            scrollY > oldScrollY
        ) {
            val visibleItemCount: Int = recyclerView.layoutManager?.childCount ?: 0
            val totalItemCount: Int = recyclerView.layoutManager?.itemCount ?: 0
            val firstVisibleItemPosition: Int =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                action.invoke()
            }
        }
    }
}

/**
 * Loads url as a bitmap into this view. A radius adds center crop and rounded corners; circular
 * draws through its own target, at size or the original size, and skips the placeholder, error,
 * cache and callback options; any other load gets those options and reports through onSuccess and
 * onError.
 */
fun ImageView.load(
    url: String,
    size: Int? = null,
    diskCache: Boolean = false,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    circular: Boolean = false,
    radius: Int? = null,
    dontAnimate: Boolean? = null,
    onSuccess: () -> Unit = {},
    onError: (Exception?) -> Unit = {}
) {
    var glide = Glide.with(context)
        .asBitmap()
        .load(url)
    if (radius != null) {
        glide = glide.apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(
                    radius
                )
            )
        )
    }
    if (circular) {
        // Circular images are drawn by the target itself, without the listener
        glide.centerCrop().into(object : CustomTarget<Bitmap>(
            size ?: Target.SIZE_ORIGINAL,
            size ?: Target.SIZE_ORIGINAL
        ) {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Wraps the bitmap in a circular rounded drawable so it is clipped to a circle on
                // draw.
                setImageDrawable(
                    RoundedBitmapDrawableFactory.create(
                        context.resources,
                        resource
                    ).also { drawable ->
                        drawable.isCircular = true
                    }
                )
            }

            // Clearing the drawable when Glide releases the bitmap keeps the view from drawing a
            // recycled bitmap.
            override fun onLoadCleared(placeholder: Drawable?) {
                setImageDrawable(null)
            }
        })
    } else {
        if (diskCache) {
            glide.diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
        }
        if (placeholderRes != null) {
            glide.placeholder(placeholderRes)
        }
        if (errorRes != null) {
            glide.error(errorRes)
        }
    }
    if (dontAnimate == true) {
        glide = glide.dontAnimate()
    }
    if (!circular) {
        // Each callback returns false so Glide still delivers the bitmap, or the error drawable,
        // to the view after onSuccess or onError runs.
        glide.listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                onError(e)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }

        }).into(this)
    }
}

/**
 * Returns the view's top-left corner in screen coordinates as a Point.
 */
@SuppressLint("Range")
fun View.getLocationOnScreen() = intArrayOf(0, 0).apply {
    getLocationOnScreen(this)
}.let {
    Point(it[0], it[1])!!
}!!

fun ImageView.loadImage(
    url: String = "",
    placeholder: Int,
) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}

fun ImageView.loadCircular(
    url: String,
    width: Int? = null,
    height: Int? = null
) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .circleCrop()
        .into(this)
}

/**
 * Decodes the Base64 text into bytes and has Glide load those bytes; the placeholder is set only
 * when given. Base64.decode throws IllegalArgumentException on malformed input before any load
 * starts.
 */
fun ImageView.loadBase64(
    base64: String,
    @DrawableRes
    placeholder: Int? = null
) {
    Base64.decode(base64, Base64.DEFAULT)
            .let {
                Glide.with(context)
                        .asBitmap()
                        .let {
                            placeholder?.let { _ ->
                                it.placeholder(placeholder)
                            } ?: it
                        }
                        .load(it)
            }
            .into(this)
}

/**
 * A saturation of 0 turns the color matrix into a luminance-only transform, so the image draws in
 * shades of gray.
 */
fun ImageView.applyGrayScale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    colorFilter = filter
}

/**
 * Sets the button icon when the drawable is ready and clears it when Glide releases the resource.
 */
fun MaterialButton.loadIcon(url: String) {
    Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                ) {
                    icon = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    icon = null
                }

            })
}

/**
 * Below API 21 removes card elevation and turns on compat padding; on newer versions the card is
 * left as it is.
 */
fun MaterialCardView.makeCompatible() {
    if (Build.VERSION.SDK_INT < 21) {
        this.maxCardElevation = 0F
        this.cardElevation = 0F
        this.useCompatPadding = true
        this.preventCornerOverlap = false
    }
}

/**
 * Contexts can wrap other contexts several layers deep, so each baseContext is checked until an
 * Activity is found or a non-wrapper context ends the walk with null.
 */
fun View.getActivity(): Activity? { // Walks up the context wrappers to find the hosting activity
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Composes two Runnables, running the receiver before other.
 */
operator fun Runnable.plus(other: Runnable): Runnable = Runnable {
    this.run()
    other.run()
}

/**
 * x and y come from getX and getY, which include any translation, not only the layout position.
 */
fun View.getViewBounds(): ViewBounds {
    return ViewBounds(
            x = x,
            y = y,
            width = width,
            height = height
    )
}

/**
 * Returns 0f when the parent is not a View, for example when the view is the root of a window or
 * detached.
 */
fun View.getParentHeight(): Float {
    return (parent as? View)?.let { view -> view.height.toFloat() } ?: 0f
}

fun View.getParentWidth(): Float {
    return (parent as? View)?.let { view -> view.width.toFloat() } ?: 0f
}

/**
 * attachToRoot is false, so the parent only supplies layout params and the caller must add the
 * view.
 */
fun inflate(
        parent: ViewGroup,
        layout: Int
): View = LayoutInflater.from(parent.context).inflate(
        layout,
        parent,
        false
)

/**
 * Returns the view's tag as T, or creates one with factory and stores it as the tag so later calls
 * reuse it. The cast is unchecked, so any non-null tag is returned as T whatever its real type.
 */
fun <T> View.taggedHolder(factory: () -> (T)): T =
        (tag ?: null).let { currentTag ->
            @Suppress(
                    "UNCHECKED_CAST"
            ) currentTag as? T
        } ?: factory().apply {
            this@taggedHolder.tag = this
        }

operator fun Point.minus(point: Point) = Point(
        this.x - point.x,
        this.y - point.y
)

operator fun Point.plus(point: Point) = Point(
        this.x + point.x,
        this.y + point.y
)

operator fun Point.unaryMinus() = Point(
        -this.x,
        -this.y
)

/**
 * Each product is truncated toward zero, e.g. (3, -3) * 0.5 gives (1, -1).
 */
operator fun Point.times(double: Double) = Point(
        (this.x * double).toInt(),
        (this.y * double).toInt()
)

operator fun Point.times(int: Int) = Point(
        this.x * int,
        this.y * int
)

/**
 * Puts the delay first so a trailing lambda can follow; the lambda is wrapped in a Runnable and
 * posted to this handler's queue.
 */
fun Handler.postDelayed(duration: Long, callback: () -> Unit) {
    this.postDelayed(
            { callback() },
            duration
    )
}

/**
 * INVISIBLE keeps the view's layout space, unlike hide, which uses GONE.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = when (invisible) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

fun View.setWidth(width: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

/**
 * Reassigning the same params object is what makes the view request a new layout; only changing
 * the field would not.
 */
fun View.setHeight(height: Int) {
    layoutParams.height = height
    layoutParams = layoutParams
    invalidate()
}
