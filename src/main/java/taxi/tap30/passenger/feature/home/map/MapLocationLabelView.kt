/*
 * Draws a map marker label: an icon inside a card, with the text shown either to the right or to
 * the left of the icon. Each new view fades in once it is built. setLabel sets the text, image,
 * colour and card shape. updatePosition then moves the view so the icon's centre sits on a screen
 * point, and switches the text to the other side of the icon near the screen edges. Alpha set on
 * the view is copied to its child views.
 */
package taxi.tap30.passenger.feature.home.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import extensions.dp
import ui.snap.ContextDrawables.getColorFromTheme
import app.resources7.ColorRes
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.ui.input.gone
import app.ui.input.visible

class MapLocationLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val imageView: ImageView
    private val rightLabel: TextView
    private val leftLabel: TextView
    private val cardView: MaterialCardView
    private val cardInnerLayout: View

    companion object {
        /**
         * Builds the view and applies setLabel, leaving setLabel's other options at their
         * defaults; the fade-in has already started in init.
         */
        fun create(
            context: Context,
            text: String,
            imageRes: Int,
            isActive: Boolean,
            isRounded: Boolean,
            color: Int? = null
        ) = MapLocationLabelView(context).apply {
            setLabel(text, imageRes, isActive, isRounded, color)
        }
    }

    /**
     * The children must be looked up before alpha is set below, because the overridden setAlpha
     * writes to them.
     */
    init {
        inflate(context, LayoutIds.view_map_location_label, this)
        rightLabel = findViewById<TextView>(ViewIds.labelRight)!!
        leftLabel = findViewById<TextView>(ViewIds.labelLeft)!!
        imageView = findViewById<ImageView>(ViewIds.labelImageView)!!
        cardView = findViewById<MaterialCardView>(ViewIds.cardView)!!
        cardInnerLayout = findViewById<View>(ViewIds.cardViewInnerLayout)!!
        // Forces left-to-right layout so the left and right labels keep their physical sides in
        // right-to-left locales.
        ViewCompat.setLayoutDirection(this, 0)
        alpha = 0f
        // The animator is not kept in a field; over 100 ms it moves alpha from 0 to 1, and each
        // frame applies the value through setAlpha.
        ValueAnimator.ofFloat(0f, 1f)
            .setDuration(100)
            .apply {
                addUpdateListener {
                        updateAlphaFromAnimator(this@MapLocationLabelView, it)
                }
            }
            .let {
                it.start()
            }

        // The text starts on the right of the icon; updatePosition reads this visibility to decide
        // which way to switch.
        rightLabel.visibility = View.VISIBLE
        leftLabel.visibility = View.GONE
    }

    private fun updateAlphaFromAnimator(view: MapLocationLabelView, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    /**
     * Copies the alpha to the icon, the card and both labels, so the fade also covers children
     * that keep their own alpha.
     */
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        imageView.alpha = alpha
        cardView.alpha = alpha
        leftLabel.alpha = alpha
        rightLabel.alpha = alpha
    }

    fun setLabel(
        text: String,
        @DrawableRes imageRes: Int,
        isActive: Boolean,
        isRounded: Boolean,
        @ColorInt color: Int?,
        drawable: Drawable? = null,
        scaleType: ImageView.ScaleType? = null,
        radius: Int? = null,
        isElevated: Boolean = true,
        hasPadding: Boolean = true
    ) {
        // Both labels get the same text, so switching sides later never needs the text to be set
        // again.
        rightLabel.text = text
        leftLabel.text = text

        // A given drawable takes the place of imageRes, which is then ignored.
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        } else {
            imageView.setImageResource(imageRes)
        }

        if (scaleType != null) {
            imageView.scaleType = scaleType
        }
        // When color is null, any colour filter set earlier stays on the icon.
        if (color != null) {
            imageView.setColorFilter(color)
        }
        imageView.visibility = View.VISIBLE

        // With hasPadding true the icon gets 4 dp of padding on every side; with false it gets
        // none.
        val pad = if (hasPadding) 4.dp else 0
        imageView.setPadding(pad, pad, pad, pad)
        cardView.setCardBackgroundColor(getColorFromTheme(context, ColorRes.colorBackground))
        // This only clears elevation; passing true does not bring back elevation cleared by an
        // earlier call.
        if (!isElevated) {
            cardView.cardElevation = 0f
        }
        // Before Lollipop the card is drawn flat and square, and the radius and isRounded
        // arguments are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cardView.radius = 0f
            cardView.maxCardElevation = 0f
            cardView.cardElevation = 0f
            cardView.preventCornerOverlap = false
            cardView.useCompatPadding = true
        } else {
            // An explicit radius wins; if radius is null, isRounded true gives 16 dp and false
            // gives 2 dp.
            cardView.radius = (radius ?: if (isRounded) 16.dp else 2.dp).toFloat()
        }
        invalidate()
    }

    /**
     * Only the card's inner layout takes clicks, and passing null makes it non-clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        cardInnerLayout.setOnClickListener(l)
        cardInnerLayout.isClickable = l != null
    }

    fun updatePosition(locationOnScreen: Point, @ColorInt color: Int? = null) {
        val isRight = rightLabel.visibility == View.VISIBLE
        val screenWidth = context.resources.displayMetrics.widthPixels - 8.dp
        // The x offset moves the icon's horizontal centre onto the point: for a point x of 900 px
        // with imageView.left 0 and width 60, x becomes 870.
        val widthPosition = Point(
            locationOnScreen.x - (imageView.left + imageView.width / 2),
            locationOnScreen.y - 16.dp
        )

        translationX = widthPosition.x.toFloat()
        translationY = widthPosition.y.toFloat()

        // Move the label to the other side of the icon when it would leave the screen
        if (isRight && widthPosition.x + rightLabel.width + imageView.width > screenWidth) {
            // With 8 dp at 24 px on a 1080 px screen, screenWidth is 1056; x 870 plus a 200 px
            // label plus a 60 px icon gives 1130, so the text moves to the left.
            rightLabel.gone()
            leftLabel.visible()
        } else if (!isRight && widthPosition.x - imageView.width < 8.dp) {
            // The text returns to the right once the left side would come within 8 dp of the
            // screen edge.
            rightLabel.visible()
            leftLabel.gone()
        }

        // The colour filter is applied only when a colour is passed, so a null keeps the current
        // tint.
        color?.run {
            imageView.setColorFilter(this)
        }
    }
}
